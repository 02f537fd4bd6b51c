/*
 * Binds the shop sticker title item layout, whose root is a BLLinearLayout holding the ivTitleVip
 * image and the tvTitleName label. bind resolves ivTitleVip, then tvTitleName, and builds the
 * holder only when both exist, so every public field is non-null once an instance is returned. The
 * two inflate overloads differ only in whether a parent supplies layout params and receives the
 * view.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class FragmentShopStickerTitleItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivTitleVip;

  @NonNull
  public final TextView tvTitleName;

  private FragmentShopStickerTitleItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivTitleVip, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivTitleVip = ivTitleVip;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopStickerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopStickerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root rather than the parent;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_sticker_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopStickerTitleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTitleVip;
      ImageView ivTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleVip == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLLinearLayout, so bind must
      // receive the root of this layout, not one of its children.
      return new FragmentShopStickerTitleItemBinding((BLLinearLayout) rootView, ivTitleVip,
          tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
