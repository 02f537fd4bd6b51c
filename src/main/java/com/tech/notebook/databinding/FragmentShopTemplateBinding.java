/*
 * Binds the shop template layout: a BLFrameLayout root with the images ivBg, ivLike and ivTemVip,
 * the LinearLayout llLike, and the labels tvBookCoverName and tvLikeCount. inflate creates the
 * tree and passes its root to bind. bind looks up all six children in a fixed order and stops at
 * the first one missing. The resulting object only keeps these references, so callers set images
 * and text on its fields with no further lookups.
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

import com.noober.background.view.BLFrameLayout;
import com.tech.notebook.R;

public final class FragmentShopTemplateBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTemVip;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvBookCoverName;

  @NonNull
  public final TextView tvLikeCount;

  private FragmentShopTemplateBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLike, @NonNull ImageView ivTemVip, @NonNull LinearLayout llLike,
      @NonNull TextView tvBookCoverName, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLike = ivLike;
    this.ivTemVip = ivTemVip;
    this.llLike = llLike;
    this.tvBookCoverName = tvBookCoverName;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; the addView below
    // attaches it only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order: ivBg, ivLike, ivTemVip, llLike, tvBookCoverName,
    // tvLikeCount. If both llLike and tvLikeCount were absent, id would hold llLike at the break,
    // so only llLike is named in the exception and later ids are never checked.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTemVip;
      ImageView ivTemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTemVip == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tvBookCoverName;
      TextView tvBookCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCoverName == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      return new FragmentShopTemplateBinding((BLFrameLayout) rootView, ivBg, ivLike, ivTemVip,
          llLike, tvBookCoverName, tvLikeCount);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for a
    // readable message; it relies on the id existing in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
