/*
 * Binds the popup_brush_eraser layout, giving typed access to its RelativeLayout root and five
 * required children. Unlike the degree popup, its content area here is a FrameLayout. inflate
 * creates the view tree and delegates to bind, which checks each child in turn. On the first
 * missing view it throws, so a successfully returned binding has every field non-null and fixed
 * for its lifetime.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;
import com.tech.notebook.views.TextThumbSeekBar;

public final class PopupBrushEraserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlAdjust;

  @NonNull
  public final TextThumbSeekBar sbProgress;

  @NonNull
  public final TextView tvColorProgress;

  /**
   * Private, so bind is the only source of instances and the null checks cannot be bypassed.
   */
  private PopupBrushEraserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView ivArrow,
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
  public static PopupBrushEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since the root is then passed to its
   * addView.
   */
  @NonNull
  public static PopupBrushEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still uses parent for layout params, but defers attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.popup_brush_eraser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushEraserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; the break leaves id set to the ID that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.contentLayout;
      // The generic lookup casts to FrameLayout, so if the layout's contentLayout is another class
      // this throws ClassCastException instead of breaking.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The layout uses the underscored ID rl_adjust for the field rlAdjust, so a rename in the
      // layout must be mirrored here.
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

      // Runs only once all five children were found; the root must be a RelativeLayout or the cast
      // throws.
      return new PopupBrushEraserBinding((RelativeLayout) rootView, contentLayout, ivArrow,
          rlAdjust, sbProgress, tvColorProgress);
    }
    // Resolves the failing numeric ID to its resource name, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
