/*
 * Binds the VIP center screen layout to typed fields, so callers can reach its sixteen child views
 * and its root without looking them up by hand. Both inflate overloads build the view tree and
 * then call bind. A caller holding a tree it inflated itself can call bind directly. bind looks up
 * each child by id in a fixed order and passes them, with the root, to the private constructor. If
 * any child is absent, no instance is made and a NullPointerException names that id, so every
 * field of a finished binding is non-null. The fields are final, so a binding always describes the
 * one tree it was built from.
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

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class ActivityVipcenterViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The field is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flServiceView;

  @NonNull
  public final FrameLayout flUserAgreeView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivVipBtnTip;

  @NonNull
  public final LinearLayout llSubmitBtn;

  @NonNull
  public final BLLinearLayout llVipReducView;

  @NonNull
  public final RecyclerView rvMenuView;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBuyView;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvMemberContent;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrive;

  @NonNull
  public final TextView tvTipName;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind. bind calls it only after every lookup returned a
   * view.
   */
  private ActivityVipcenterViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flServiceView, @NonNull FrameLayout flUserAgreeView,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivVipBtnTip,
      @NonNull LinearLayout llSubmitBtn, @NonNull BLLinearLayout llVipReducView,
      @NonNull RecyclerView rvMenuView, @NonNull RecyclerView rvVipPrice, @NonNull View statusBarView,
      @NonNull TextView tvBuyView, @NonNull TextView tvDayNum, @NonNull TextView tvMemberContent,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrive, @NonNull TextView tvTipName,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.flServiceView = flServiceView;
    this.flUserAgreeView = flUserAgreeView;
    this.ivBackImg = ivBackImg;
    this.ivVipBtnTip = ivVipBtnTip;
    this.llSubmitBtn = llSubmitBtn;
    this.llVipReducView = llVipReducView;
    this.rvMenuView = rvMenuView;
    this.rvVipPrice = rvVipPrice;
    this.statusBarView = statusBarView;
    this.tvBuyView = tvBuyView;
    this.tvDayNum = tvDayNum;
    this.tvMemberContent = tvMemberContent;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrive = tvPrive;
    this.tvTipName = tvTipName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipcenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params can be generated for the root. A caller
    // who adds the root to a container later must supply its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipcenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. This makes the parent serve only to build
    // layout params, and it makes inflate return the layout's own root rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_vipcenter_view, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. Calling with a null parent and attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipcenterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The lookups run in field order, so only the first absent view is reported. For example, if
    // both tvDayNum and tvTitleName are missing, the break at tvDayNum leaves R.id.tvDayNum in id,
    // and tvTitleName is never searched.
    missingId: {
      id = R.id.flServiceView;
      FrameLayout flServiceView = ViewBindings.findChildViewById(rootView, id);
      if (flServiceView == null) {
        break missingId;
      }

      id = R.id.flUserAgreeView;
      FrameLayout flUserAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (flUserAgreeView == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivVipBtnTip;
      ImageView ivVipBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBtnTip == null) {
        break missingId;
      }

      id = R.id.llSubmitBtn;
      LinearLayout llSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitBtn == null) {
        break missingId;
      }

      id = R.id.llVipReducView;
      BLLinearLayout llVipReducView = ViewBindings.findChildViewById(rootView, id);
      if (llVipReducView == null) {
        break missingId;
      }

      id = R.id.rvMenuView;
      RecyclerView rvMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuView == null) {
        break missingId;
      }

      id = R.id.rvVipPrice;
      RecyclerView rvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPrice == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvBuyView;
      TextView tvBuyView = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyView == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvMemberContent;
      TextView tvMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberContent == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrive;
      TextView tvPrive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrive == null) {
        break missingId;
      }

      id = R.id.tvTipName;
      TextView tvTipName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast is reached only after all sixteen lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityVipcenterViewBinding((LinearLayout) rootView, flServiceView,
          flUserAgreeView, ivBackImg, ivVipBtnTip, llSubmitBtn, llVipReducView, rvMenuView,
          rvVipPrice, statusBarView, tvBuyView, tvDayNum, tvMemberContent, tvOriginalPrice,
          tvPrive, tvTipName, tvTitleName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
