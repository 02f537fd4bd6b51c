/*
 * Binds the bind-email dialog layout, a FrameLayout root with an email field, a close icon and a
 * send label, to typed final fields. Either inflate overload inflates the layout and passes it to
 * bind. bind looks up etEmail, ivClose and tvSend in that order. It builds the binding only when
 * all three are found, and otherwise throws a NullPointerException naming the first missing view.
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

public final class DialogBindEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSend;

  /**
   * Private; bind calls it only once every lookup has succeeded.
   */
  private DialogBindEmailBinding(@NonNull FrameLayout rootView, @NonNull EditText etEmail,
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
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params, so the returned root is the dialog's own
    // FrameLayout.
    View root = inflater.inflate(R.layout.dialog_bind_email, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // For example, if etEmail is present but ivClose is not, id holds R.id.ivClose at the break,
    // and tvSend is skipped.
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

      // The root must be a FrameLayout. Any other root type throws ClassCastException here.
      return new DialogBindEmailBinding((FrameLayout) rootView, etEmail, ivClose, tvSend);
    }
    // Reached only through a break; maps the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
