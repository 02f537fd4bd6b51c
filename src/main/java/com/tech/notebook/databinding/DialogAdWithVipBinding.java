/*
 * Binds the ad-with-VIP dialog layout, a LinearLayout root with four child views, to typed final
 * fields. Either inflate overload inflates the layout and hands the tree to bind. bind finds
 * ivBuyVIP, ivOpenAd, tvContentName and tvTitleName in that order. It builds the binding only when
 * all four exist, and otherwise throws a NullPointerException naming the first missing one.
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

public final class DialogAdWithVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBuyVIP;

  @NonNull
  public final ImageView ivOpenAd;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so only bind creates instances, after each lookup has returned a non-null view.
   */
  private DialogAdWithVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBuyVIP,
      @NonNull ImageView ivOpenAd, @NonNull TextView tvContentName, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBuyVIP = ivBuyVIP;
    this.ivOpenAd = ivOpenAd;
    this.tvContentName = tvContentName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdWithVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdWithVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params. Attaching happens below, so the
    // returned tree's root is the dialog layout itself.
    View root = inflater.inflate(R.layout.dialog_ad_with_vip, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdWithVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // For example, if ivOpenAd is absent, id holds R.id.ivOpenAd at the break, and tvContentName
    // and tvTitleName are never looked up.
    missingId: {
      id = R.id.ivBuyVIP;
      ImageView ivBuyVIP = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyVIP == null) {
        break missingId;
      }

      id = R.id.ivOpenAd;
      ImageView ivOpenAd = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAd == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // four lookups passed.
      return new DialogAdWithVipBinding((LinearLayout) rootView, ivBuyVIP, ivOpenAd, tvContentName,
          tvTitleName);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
