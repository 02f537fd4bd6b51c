/*
 * Binds the vip_menu_item_view layout: a LinearLayout root with an ImageView and a name TextView.
 * bind checks ivItemImg and then tvName, and the first missing one decides the id reported in the
 * NullPointerException. The constructor only receives views that were found.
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

public final class VipMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvName;

  private VipMenuItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterward keeps the return value as the
    // inflated root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.vip_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMenuItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivItemImg;
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrong root type raises ClassCastException
      // rather than the missing-view error.
      return new VipMenuItemViewBinding((LinearLayout) rootView, ivItemImg, tvName);
    }
    // If both children are missing, only ivItemImg is reported, since the lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
