/*
 * Binds the fragment_shop_sticker_list_item layout, a BLFrameLayout root with images, a like
 * panel, a nested RecyclerView and two labels. bind takes the root itself as flRoot instead of
 * looking it up, then resolves eight child ids in order. inflate builds the tree detached,
 * attaches it if asked and then calls bind. rootView and flRoot are given the same object, so
 * getRoot() and flRoot always refer to one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.tech.notebook.R;

public final class FragmentShopStickerListItemBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  /**
   * Same object as rootView; public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final BLFrameLayout flRoot;

  @NonNull
  public final ImageView ivGain;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLike;

  /**
   * bind only finds this nested list; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvItemImg;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  private FragmentShopStickerListItemBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLFrameLayout flRoot, @NonNull ImageView ivGain, @NonNull ImageView ivLike,
      @NonNull ImageView ivSubmit, @NonNull ImageView ivVip, @NonNull LinearLayout llLike,
      @NonNull RecyclerView rvItemImg, @NonNull TextView tvLikeCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivGain = ivGain;
    this.ivLike = ivLike;
    this.ivSubmit = ivSubmit;
    this.ivVip = ivVip;
    this.llLike = llLike;
    this.rvItemImg = rvItemImg;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopStickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopStickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent because attachToRoot is false, and the cast in
    // bind relies on that; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_shop_sticker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopStickerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a BLFrameLayout throws
      // ClassCastException rather than the missing-view exception, even if child ids are also
      // absent.
      BLFrameLayout flRoot = (BLFrameLayout) rootView;

      // From here each lookup records its id before searching; if the first null is tvLikeCount,
      // after six successes, id stays at R.id.tvLikeCount for the message below.
      id = R.id.ivGain;
      ImageView ivGain = ViewBindings.findChildViewById(rootView, id);
      if (ivGain == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.rvItemImg;
      RecyclerView rvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (rvItemImg == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside flRoot, so both constructor arguments
      // are the same view.
      return new FragmentShopStickerListItemBinding((BLFrameLayout) rootView, flRoot, ivGain, ivLike,
          ivSubmit, ivVip, llLike, rvItemImg, tvLikeCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
