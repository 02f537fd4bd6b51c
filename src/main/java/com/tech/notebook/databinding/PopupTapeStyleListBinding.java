/*
 * Binds the popup_tape_style_list layout, a BLConstraintLayout root that also serves as the
 * rootLayout field, plus two ImageViews. bind looks up ivStyleView, casts the root, then looks up
 * tvVipView, so the cast sits between the two lookups.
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

public final class PopupTapeStyleListBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivStyleView;

  /**
   * Same object as rootView. It is not looked up by id but taken from the root itself.
   */
  @NonNull
  public final BLConstraintLayout rootLayout;

  @NonNull
  public final ImageView tvVipView;

  private PopupTapeStyleListBinding(@NonNull BLConstraintLayout rootView,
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
  public static PopupTapeStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTapeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_tape_style_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTapeStyleListBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivStyleView;
      ImageView ivStyleView = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleView == null) {
        break missingId;
      }

      // This cast runs before tvVipView is checked. A wrong root type therefore throws
      // ClassCastException even when tvVipView is also absent, and the missing-view message is
      // never reached.
      BLConstraintLayout rootLayout = (BLConstraintLayout) rootView;

      id = R.id.tvVipView;
      ImageView tvVipView = ViewBindings.findChildViewById(rootView, id);
      if (tvVipView == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same instance, so getRoot() and rootLayout
      // always agree.
      return new PopupTapeStyleListBinding((BLConstraintLayout) rootView, ivStyleView, rootLayout,
          tvVipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
