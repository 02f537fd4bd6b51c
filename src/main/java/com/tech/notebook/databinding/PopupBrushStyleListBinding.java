/*
 * Binds the popup_brush_style_list layout, whose root is a BLConstraintLayout holding two required
 * ImageViews. inflate builds the layout and passes the root to bind. bind looks up the two
 * children and exposes the root twice, as getRoot and as rootLayout, both referring to the same
 * object. It throws on the first missing child.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.tech.notebook.R;

public final class PopupBrushStyleListBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivStyleView;

  @NonNull
  public final BLConstraintLayout rootLayout;

  @NonNull
  public final ImageView tvVipView;

  /**
   * Private, so instances only come from bind once both images have been found.
   */
  private PopupBrushStyleListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivStyleView, @NonNull BLConstraintLayout rootLayout,
      @NonNull ImageView tvVipView) {
    this.rootView = rootView;
    this.ivStyleView = ivStyleView;
    this.rootLayout = rootLayout;
    this.tvVipView = tvVipView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static PopupBrushStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_brush_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushStyleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivStyleView is missing, the break skips the root cast and the tvVipView lookup, leaving
      // id at R.id.ivStyleView.
      id = R.id.ivStyleView;
      ImageView ivStyleView = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleView == null) {
        break missingId;
      }

      // The root view itself serves as rootLayout
      BLConstraintLayout rootLayout = (BLConstraintLayout) rootView;

      // rootLayout is not looked up because findChildViewById searches only descendants and would
      // not match the root's own ID; if the root is not a BLConstraintLayout, the cast just above
      // throws ClassCastException before this lookup runs.
      id = R.id.tvVipView;
      ImageView tvVipView = ViewBindings.findChildViewById(rootView, id);
      if (tvVipView == null) {
        break missingId;
      }

      return new PopupBrushStyleListBinding((BLConstraintLayout) rootView, ivStyleView, rootLayout,
          tvVipView);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
