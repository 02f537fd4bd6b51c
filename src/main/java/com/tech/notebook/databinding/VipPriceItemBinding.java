/*
 * Binds the vip_price_item layout: a FrameLayout root around an ImageView, a LinearLayout
 * background and four TextViews. inflate builds the tree and delegates to bind, which resolves the
 * six children in a fixed order and constructs the binding only when all are present. Each public
 * field is final and non-null for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class VipPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it is reachable only from bind once all six lookups have returned views.
   */
  private VipPriceItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTip,
      @NonNull LinearLayout llItemBg, @NonNull TextView tvDayNum, @NonNull TextView tvPriceName,
      @NonNull TextView tvPriceTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.llItemBg = llItemBg;
    this.tvDayNum = tvDayNum;
    this.tvPriceName = tvPriceName;
    this.tvPriceTip = tvPriceTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root. The conditional
    // addView below attaches it when asked, and throws NullPointerException if parent is null
    // then.
    View root = inflater.inflate(R.layout.vip_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: ivTip is checked first and tvTitle
      // last.
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llItemBg;
      LinearLayout llItemBg = ViewBindings.findChildViewById(rootView, id);
      if (llItemBg == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvPriceName;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all the lookups.
      return new VipPriceItemBinding((FrameLayout) rootView, ivTip, llItemBg, tvDayNum,
          tvPriceName, tvPriceTip, tvTitle);
    }
    // id holds the failed lookup. For example, if tvDayNum and tvTitle are both absent, the
    // message names tvDayNum because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
