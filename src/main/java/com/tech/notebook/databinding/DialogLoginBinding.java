/*
 * Gives typed access to the views of the dialog_login layout. inflate builds the layout and hands
 * its top view to bind, and bind can also be called on a view built elsewhere. bind looks up each
 * required child by id and throws if one is absent rather than returning a partial object, so
 * every field of a returned instance is set.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoiseImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llLoginSubmit;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout root;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoiseImg,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llLoginSubmit,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivChoiseImg = ivChoiseImg;
    this.ivClose = ivClose;
    this.llLoginSubmit = llLoginSubmit;
    this.llPrivacy = llPrivacy;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes have no container to be turned into
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The view is added below only when attachToParent is true,
    // and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first id that was not
    // found and skips the remaining lookups.
    missingId: {
      id = R.id.ivChoiseImg;
      ImageView ivChoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLoginSubmit;
      BLLinearLayout llLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSubmit == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      // root is rootView itself, so it needs no lookup. This cast throws ClassCastException if the
      // top view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogLoginBinding((LinearLayout) rootView, ivChoiseImg, ivClose, llLoginSubmit,
          llPrivacy, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
