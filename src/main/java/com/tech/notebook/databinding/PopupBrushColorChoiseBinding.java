/*
 * Gives typed access to the six required child views of the popup_brush_color_choise layout and to
 * its RelativeLayout root. Both inflate overloads build the layout and then delegate to bind,
 * which looks up the six children in a fixed order. bind throws on the first missing one, so any
 * returned instance has every field populated. Apart from these final references, nothing is kept
 * or shared between calls.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class PopupBrushColorChoiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorGradientView cgvLeft;

  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final BLRelativeLayout rlColorChoise;

  @NonNull
  public final BLTextView tvColor;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private PopupBrushColorChoiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorGradientView cgvLeft, @NonNull BrightnessGradientView cgvRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDel,
      @NonNull BLRelativeLayout rlColorChoise, @NonNull BLTextView tvColor) {
    this.rootView = rootView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.ivArrow = ivArrow;
    this.ivDel = ivDel;
    this.rlColorChoise = rlColorChoise;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushColorChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static PopupBrushColorChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without attaching; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.popup_brush_color_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushColorChoiseBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, which the throw after the block relies on
    // to report the failing view.
    int id;
    missingId: {
      id = R.id.cgvLeft;
      // If the first lookup misses, the break jumps past all remaining lookups with id still equal
      // to R.id.cgvLeft.
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rlColorChoise;
      BLRelativeLayout rlColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (rlColorChoise == null) {
        break missingId;
      }

      id = R.id.tvColor;
      BLTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null; the cast fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new PopupBrushColorChoiseBinding((RelativeLayout) rootView, cgvLeft, cgvRight, ivArrow,
          ivDel, rlColorChoise, tvColor);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
