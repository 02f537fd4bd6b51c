/*
 * Gives direct access to the eight views of R.layout.activity_shop_sticker_detail_layout: a
 * FrameLayout, four ImageViews, a RecyclerView, a plain View and a TextView. inflate inflates that
 * layout and passes the root to bind. bind looks up the eight ids one after another and either
 * builds the binding or throws naming the first id it could not find. No state changes after
 * construction.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class ActivityShopStickerDetailLayoutBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStickerBanner;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * This binding only stores the reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStickerList;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Called only from bind, once all eight lookups have returned non-null.
   */
  private ActivityShopStickerDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVip, @NonNull ImageView ivBackImg, @NonNull ImageView ivLike,
      @NonNull ImageView ivStickerBanner, @NonNull ImageView ivSubmit,
      @NonNull RecyclerView rvStickerList, @NonNull View statusBarView,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.ivBackImg = ivBackImg;
    this.ivLike = ivLike;
    this.ivStickerBanner = ivStickerBanner;
    this.ivSubmit = ivSubmit;
    this.rvStickerList = rvStickerList;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes its layout params from the XML alone and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityShopStickerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopStickerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_sticker_detail_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in the fixed order below, and the first null leaves the labeled block
   * with id still set to it. For example, if ivLike and tvTitleName are both absent, the error
   * names ivLike only.
   */
  @NonNull
  public static ActivityShopStickerDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flVip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivStickerBanner;
      ImageView ivStickerBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerBanner == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.rvStickerList;
      RecyclerView rvStickerList = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerList == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ActivityShopStickerDetailLayoutBinding((LinearLayout) rootView, flVip, ivBackImg,
          ivLike, ivStickerBanner, ivSubmit, rvStickerList, statusBarView, tvTitleName);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
