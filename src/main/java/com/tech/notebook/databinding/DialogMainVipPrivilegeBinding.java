/*
 * Binds the views of the dialog_main_vip_privilege layout: an ImageView, two TextViews and the
 * root LinearLayout. Instances are made only through inflate or bind. bind either finds every
 * required child or throws, so a returned object never holds a null field.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class DialogMainVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNOShow;

  @NonNull
  public final TextView tvSubmit;

  private DialogMainVipPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancle, @NonNull LinearLayout root, @NonNull TextView tvNOShow,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.root = root;
    this.tvNOShow = tvNOShow;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater can build the root's layout params from it, even though
    // attaching is left to the code below.
    View root = inflater.inflate(R.layout.dialog_main_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.ivCancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      // The root is taken between lookups because it is rootView cast, not a child. It is exposed
      // both as root and through getRoot().
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvNOShow;
      TextView tvNOShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNOShow == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogMainVipPrivilegeBinding((LinearLayout) rootView, ivCancle, root, tvNOShow,
          tvSubmit);
    }
    // Example: with tvNOShow absent, id holds R.id.tvNOShow and the exception message ends in a
    // name of the form package:id/tvNOShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
