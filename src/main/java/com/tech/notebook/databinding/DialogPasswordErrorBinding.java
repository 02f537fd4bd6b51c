/*
 * Binds the dialog_password_error layout: a FrameLayout root with two TextViews, tvCancel and
 * tvRetrieve. bind resolves both by id and throws a NullPointerException naming the first one not
 * found. inflate builds the layout and delegates to bind.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

/**
 * 密码错误
 */
public final class DialogPasswordErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetrieve;

  private DialogPasswordErrorBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvRetrieve) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRetrieve = tvRetrieve;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, which is the top view of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. Attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_password_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failed lookups a single exit to the exception code after it.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRetrieve;
      TextView tvRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieve == null) {
        break missingId;
      }

      return new DialogPasswordErrorBinding((FrameLayout) rootView, tvCancel, tvRetrieve);
    }
    // Example: if tvRetrieve is absent, id is R.id.tvRetrieve and the message becomes the prefix
    // followed by a name of the form package:id/tvRetrieve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
