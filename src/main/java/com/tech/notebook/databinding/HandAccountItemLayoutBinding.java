/*
 * Binds the hand account item layout: a LinearLayout root holding the FrameLayout flContent, four
 * ImageViews and four TextViews. bind resolves all nine children in a fixed order, leaving id on
 * the first one absent so the exception can name it, and builds the holder only after every lookup
 * succeeds. inflate creates the view tree, optionally adds it to a parent, and then calls bind, so
 * both entry points apply the same checks.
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

public final class HandAccountItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivItembutton;

  @NonNull
  public final ImageView ivSetImg;

  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final TextView tvItemTypeName;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeNum;

  @NonNull
  public final TextView tvTypeTitleName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which is what
   * makes all nine fields non-null.
   */
  private HandAccountItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivItemBg, @NonNull ImageView ivItembutton,
      @NonNull ImageView ivSetImg, @NonNull ImageView ivShareImg, @NonNull TextView tvItemTypeName,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeNum,
      @NonNull TextView tvTypeTitleName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivItemBg = ivItemBg;
    this.ivItembutton = ivItembutton;
    this.ivSetImg = ivSetImg;
    this.ivShareImg = ivShareImg;
    this.tvItemTypeName = tvItemTypeName;
    this.tvTypeName = tvTypeName;
    this.tvTypeNum = tvTypeNum;
    this.tvTypeTitleName = tvTypeTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandAccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; addView below attaches it
    // only on request, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.hand_account_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandAccountItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is flContent, ivItemBg, ivItembutton, ivSetImg, ivShareImg, tvItemTypeName,
    // tvTypeName, tvTypeNum, tvTypeTitleName. If the fourth and ninth were both missing, the block
    // exits at ivSetImg and only that id is reported.
    missingId: {
      id = R.id.flContent;
      // The cast to the declared type happens at assignment, so a view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivItemBg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.ivItembutton;
      ImageView ivItembutton = ViewBindings.findChildViewById(rootView, id);
      if (ivItembutton == null) {
        break missingId;
      }

      id = R.id.ivSetImg;
      ImageView ivSetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetImg == null) {
        break missingId;
      }

      id = R.id.ivShareImg;
      ImageView ivShareImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg == null) {
        break missingId;
      }

      id = R.id.tvItemTypeName;
      TextView tvItemTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeName == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tvTypeNum;
      TextView tvTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNum == null) {
        break missingId;
      }

      id = R.id.tvTypeTitleName;
      TextView tvTypeTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so passing any other view type throws
      // ClassCastException even when every child was found.
      return new HandAccountItemLayoutBinding((LinearLayout) rootView, flContent, ivItemBg,
          ivItembutton, ivSetImg, ivShareImg, tvItemTypeName, tvTypeName, tvTypeNum,
          tvTypeTitleName);
    }
    // Reached only via a break, so id is always set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
