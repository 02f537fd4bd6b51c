/*
 * Binds the fragment_shop_main layout: a FrameLayout root holding three FrameLayout tabs, a back
 * image, a FrameLayout container and a status bar view. inflate produces a detached tree and
 * attaches it if asked, then bind resolves the six ids in order before building the immutable
 * holder.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class FragmentShopMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgTabLayout;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final FrameLayout shopContainer;

  /**
   * Plain View type, so any view class under R.id.statusBarView is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final FrameLayout stickerTabLayout;

  @NonNull
  public final FrameLayout templateTabLayout;

  private FragmentShopMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgTabLayout,
      @NonNull ImageView ivBackImg, @NonNull FrameLayout shopContainer,
      @NonNull View statusBarView, @NonNull FrameLayout stickerTabLayout,
      @NonNull FrameLayout templateTabLayout) {
    this.rootView = rootView;
    this.bgTabLayout = bgTabLayout;
    this.ivBackImg = ivBackImg;
    this.shopContainer = shopContainer;
    this.statusBarView = statusBarView;
    this.stickerTabLayout = stickerTabLayout;
    this.templateTabLayout = templateTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params from a container are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; addView below does the attaching, and a
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bgTabLayout, ivBackImg, shopContainer, statusBarView, stickerTabLayout,
    // templateTabLayout; the first that returns null ends the block with its id kept for the
    // message.
    missingId: {
      id = R.id.bgTabLayout;
      FrameLayout bgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgTabLayout == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.shopContainer;
      FrameLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stickerTabLayout;
      FrameLayout stickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabLayout == null) {
        break missingId;
      }

      id = R.id.templateTabLayout;
      FrameLayout templateTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateTabLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; a root that is not a FrameLayout fails
      // the cast.
      return new FragmentShopMainBinding((FrameLayout) rootView, bgTabLayout, ivBackImg,
          shopContainer, statusBarView, stickerTabLayout, templateTabLayout);
    }
    // Turns the stored id into its resource name; for example, a missing shopContainer gives a
    // message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
