/*
 * Wraps the popup_tape_degree layout in typed, non-null references to its RelativeLayout root and
 * five children, among them a TextThumbSeekBar and a TextView. Both inflate overloads funnel into
 * bind, and bind is the only caller of the private constructor, so an instance exists only once
 * every child has been found. Children are looked up in declaration order, and the first missing
 * one aborts binding with a NullPointerException that names its resource.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;
import com.tech.notebook.views.TextThumbSeekBar;

public final class PopupTapeDegreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlAdjust;

  @NonNull
  public final TextThumbSeekBar sbProgress;

  @NonNull
  public final TextView tvColorProgress;

  /**
   * Private so that callers must go through bind, which has already rejected any null child.
   */
  private PopupTapeDegreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlAdjust, @NonNull TextThumbSeekBar sbProgress,
      @NonNull TextView tvColorProgress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.rlAdjust = rlAdjust;
    this.sbProgress = sbProgress;
    this.tvColorProgress = tvColorProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTapeDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTapeDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by hand below, so the returned view is the inflated root and not parent. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_tape_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTapeDegreeBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_adjust;
      RelativeLayout rlAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjust == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      TextThumbSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new PopupTapeDegreeBinding((RelativeLayout) rootView, contentLayout, ivArrow,
          rlAdjust, sbProgress, tvColorProgress);
    }
    // id still holds the lookup that failed, and getResourceName gives it in package:type/entry
    // form, so a missing slider yields a message ending in id/sbProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
