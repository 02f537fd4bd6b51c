/*
 * Binds the popup_brush_degree layout, exposing its RelativeLayout root and five required
 * children, including a ConstraintLayout content area and a TextThumbSeekBar. inflate builds the
 * layout and hands the root to bind. bind looks up each child in order, stops at the first absent
 * ID and throws NullPointerException naming it. A returned binding therefore holds no null
 * reference, and its fields never change afterwards.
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

public final class PopupBrushDegreeBinding implements ViewBinding {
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
   * Reachable only through bind, so every view passed in has already been found.
   */
  private PopupBrushDegreeBinding(@NonNull RelativeLayout rootView,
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
  public static PopupBrushDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static PopupBrushDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while leaving the attaching to addView below.
    View root = inflater.inflate(R.layout.popup_brush_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushDegreeBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step breaks out with id naming that view; for example, a layout lacking
    // rl_adjust ends here with id equal to R.id.rl_adjust.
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

      // The layout ID is rl_adjust while the field is rlAdjust; renaming either side means
      // updating this constant to match the layout.
      id = R.id.rl_adjust;
      RelativeLayout rlAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjust == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      // The result is cast to TextThumbSeekBar, so a view with this ID of a different class throws
      // ClassCastException rather than returning null.
      TextThumbSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root must be a RelativeLayout for this
      // cast to pass.
      return new PopupBrushDegreeBinding((RelativeLayout) rootView, contentLayout, ivArrow,
          rlAdjust, sbProgress, tvColorProgress);
    }
    // Turns the failing numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
