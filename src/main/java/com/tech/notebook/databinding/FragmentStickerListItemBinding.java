/*
 * Binds the sticker list item layout, a LinearLayout root containing the ivContentImg image and
 * the tvVipView label. bind resolves ivContentImg before tvVipView and creates the holder only
 * when both exist. inflate only produces the view tree and, on request, adds it to a parent before
 * binding.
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

public final class FragmentStickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final TextView tvVipView;

  private FragmentStickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContentImg, @NonNull TextView tvVipView) {
    this.rootView = rootView;
    this.ivContentImg = ivContentImg;
    this.tvVipView = tvVipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params; attaching is done by
    // addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivContentImg;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.tvVipView;
      TextView tvVipView = ViewBindings.findChildViewById(rootView, id);
      if (tvVipView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if rootView is not this layout's root.
      return new FragmentStickerListItemBinding((LinearLayout) rootView, ivContentImg, tvVipView);
    }
    // id still holds the failed lookup; when ivContentImg is missing, tvVipView is never checked
    // and only ivContentImg is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
