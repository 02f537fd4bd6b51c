/*
 * Binds the popup_tape_style layout: a RelativeLayout root holding a BLLinearLayout content area,
 * an arrow ImageView, two RecyclerViews and a title TextView. Callers either inflate, which
 * creates the view tree and hands it to bind, or call bind directly on an existing tree. Either
 * way the constructor runs only after all five children resolve, and every field then stays final
 * and non-null.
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

public final class PopupTapeStyleBinding implements ViewBinding {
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
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private PopupTapeStyleBinding(@NonNull RelativeLayout rootView,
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
  public static PopupTapeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTapeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. addView below does the attaching only when asked, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.popup_tape_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTapeStyleBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, break out with its id for the error message.
    int id;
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

      // Casting rootView to RelativeLayout is the last step, so a root of another type fails with
      // ClassCastException only after every child lookup has passed.
      return new PopupTapeStyleBinding((RelativeLayout) rootView, contentLayout, ivArrow,
          rvBrushStyleList, rvStyleTitle, tvTitle);
    }
    // Here id still holds the one lookup that failed. For example, a missing rvStyleTitle yields a
    // message ending in id/rvStyleTitle, because getResourceName returns the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
