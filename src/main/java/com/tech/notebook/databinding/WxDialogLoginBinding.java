/*
 * Binds the wx_dialog_login layout: a FrameLayout root, two ImageViews, a BLLinearLayout and a
 * LinearLayout. bind resolves the four children in order, then reuses the root as the root field,
 * so rootView and root are the same FrameLayout. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class WxDialogLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChoiseImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llLoginSubmit;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it equals getRoot().
   */
  @NonNull
  public final FrameLayout root;

  private WxDialogLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChoiseImg,
      @NonNull ImageView ivClose, @NonNull BLLinearLayout llLoginSubmit,
      @NonNull LinearLayout llPrivacy, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ivChoiseImg = ivChoiseImg;
    this.ivClose = ivClose;
    this.llLoginSubmit = llLoginSubmit;
    this.llPrivacy = llPrivacy;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the root when requested, and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.wx_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxDialogLoginBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error message.
    int id;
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

      // Casting happens after all four lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when every child was found.
      FrameLayout root = (FrameLayout) rootView;

      // The same cast object goes in as both rootView and root.
      return new WxDialogLoginBinding((FrameLayout) rootView, ivChoiseImg, ivClose, llLoginSubmit,
          llPrivacy, root);
    }
    // Only the first missing id, in the order ivChoiseImg, ivClose, llLoginSubmit, llPrivacy, is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
