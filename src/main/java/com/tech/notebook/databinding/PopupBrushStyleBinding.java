/*
 * Binds the popup_brush_style layout, exposing its RelativeLayout root, a BLLinearLayout content
 * area and two RecyclerViews alongside the arrow image and title text. inflate builds the layout
 * and hands the root to bind. bind resolves each of the five children in order and throws
 * NullPointerException on the first one absent. A returned binding therefore never contains a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class PopupBrushStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvBrushStyleList;

  @NonNull
  public final RecyclerView rvStyleTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private PopupBrushStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull BLLinearLayout contentLayout, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvBrushStyleList, @NonNull RecyclerView rvStyleTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivArrow = ivArrow;
    this.rvBrushStyleList = rvBrushStyleList;
    this.rvStyleTitle = rvStyleTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static PopupBrushStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while still letting parent provide its layout params; the
    // attaching happens in the addView call.
    View root = inflater.inflate(R.layout.popup_brush_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id holding the first view that
    // is missing; for example, if rvStyleTitle is absent, id equals R.id.rvStyleTitle.
    missingId: {
      id = R.id.contentLayout;
      BLLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvBrushStyleList;
      // Both RecyclerViews are resolved by distinct IDs; giving them the same ID in the layout
      // would bind the first match found to both fields.
      RecyclerView rvBrushStyleList = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushStyleList == null) {
        break missingId;
      }

      id = R.id.rvStyleTitle;
      RecyclerView rvStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new PopupBrushStyleBinding((RelativeLayout) rootView, contentLayout, ivArrow,
          rvBrushStyleList, rvStyleTitle, tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
