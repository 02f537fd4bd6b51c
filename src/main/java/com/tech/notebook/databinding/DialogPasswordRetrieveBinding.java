/*
 * Binds the dialog_password_retrieve layout, a FrameLayout holding an EditText etEmail, an
 * ImageView ivClose and a TextView tvSend. inflate creates the views and forwards them to bind.
 * bind locates the three children by id and throws a NullPointerException naming the first one
 * absent.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

/**
 * 密码找回
 */
public final class DialogPasswordRetrieveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id etEmail must be an EditText or a subclass of it. Otherwise the assignment
   * from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSend;

  private DialogPasswordRetrieveBinding(@NonNull FrameLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivClose, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_retrieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordRetrieveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go etEmail, ivClose, tvSend, and any null leaves the block with id set to that
    // view's id.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong top view type surfaces only after all three
      // children were found.
      return new DialogPasswordRetrieveBinding((FrameLayout) rootView, etEmail, ivClose, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
