/*
 * Holds typed references to the views of the popup_brush_color layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the layout and passes its
 * root to bind, or from calling bind on a view already inflated from that layout. bind resolves
 * all eleven child views by ID. It either returns a binding with every field set or throws, so a
 * returned instance never holds a null reference.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class PopupBrushColorBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever root it receives to RelativeLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RvColorRecyclerView;

  @NonNull
  public final ColorGradientView cgvLeft;

  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final BLFrameLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llColorLayout;

  @NonNull
  public final BLRelativeLayout rlColorChoise;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final BLTextView tvColor;

  @NonNull
  public final TextView tvColorProgress;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private PopupBrushColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RvColorRecyclerView, @NonNull ColorGradientView cgvLeft,
      @NonNull BrightnessGradientView cgvRight, @NonNull BLFrameLayout contentLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivDel, @NonNull LinearLayout llColorLayout,
      @NonNull BLRelativeLayout rlColorChoise, @NonNull SeekBar sbProgress,
      @NonNull BLTextView tvColor, @NonNull TextView tvColorProgress) {
    this.rootView = rootView;
    this.RvColorRecyclerView = RvColorRecyclerView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.ivDel = ivDel;
    this.llColorLayout = llColorLayout;
    this.rlColorChoise = rlColorChoise;
    this.sbProgress = sbProgress;
    this.tvColor = tvColor;
    this.tvColorProgress = tvColorProgress;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static PopupBrushColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the root through
   * addView.
   */
  @NonNull
  public static PopupBrushColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params for the root, while attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.popup_brush_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushColorBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up, so after a break it names the first view that
    // was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss; for example, if cgvLeft is absent,
    // id stays R.id.cgvLeft and the nine later lookups are skipped.
    missingId: {
      id = R.id.RvColorRecyclerView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      RecyclerView RvColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RvColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.cgvLeft;
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      BLFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.llColorLayout;
      LinearLayout llColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llColorLayout == null) {
        break missingId;
      }

      id = R.id.rlColorChoise;
      BLRelativeLayout rlColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (rlColorChoise == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvColor;
      BLTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout's root
      // element to be a RelativeLayout.
      return new PopupBrushColorBinding((RelativeLayout) rootView, RvColorRecyclerView, cgvLeft,
          cgvRight, contentLayout, ivArrow, ivDel, llColorLayout, rlColorChoise, sbProgress,
          tvColor, tvColorProgress);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as
    // something ending in id/cgvLeft rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
