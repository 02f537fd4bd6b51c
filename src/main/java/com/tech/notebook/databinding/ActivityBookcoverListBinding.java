/*
 * Binds the eight required children of the activity_bookcover_list layout under a FrameLayout
 * root, among them a Banner in vpCover, three ImageViews and three TextViews. inflate produces the
 * tree and forwards the root to bind. bind fetches the children in field order and returns an
 * immutable holder only if every one is present; otherwise it throws a NullPointerException naming
 * the first missing ID. No field of a constructed instance can therefore be null.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;
import com.youth.banner.Banner;

public final class ActivityBookcoverListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBookCoverName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final Banner vpCover;

  /**
   * Private; bind passes the views in field order once each has been checked.
   */
  private ActivityBookcoverListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull View statusBarView,
      @NonNull TextView tvBookCoverName, @NonNull TextView tvSubmit, @NonNull TextView tvTitleName,
      @NonNull Banner vpCover) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.statusBarView = statusBarView;
    this.tvBookCoverName = tvBookCoverName;
    this.tvSubmit = tvSubmit;
    this.tvTitleName = tvTitleName;
    this.vpCover = vpCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookcoverListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookcoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies layout params; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_bookcover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookcoverListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvBookCoverName;
      TextView tvBookCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCoverName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vpCover;
      // The assignment casts the found view, so a view of another class at this ID throws
      // ClassCastException before the null check.
      Banner vpCover = ViewBindings.findChildViewById(rootView, id);
      if (vpCover == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned non-null.
      return new ActivityBookcoverListBinding((FrameLayout) rootView, ivBackImg, ivLeft, ivRight,
          statusBarView, tvBookCoverName, tvSubmit, tvTitleName, vpCover);
    }
    // For example, with tvSubmit absent, the first five lookups succeed and the block breaks while
    // id = R.id.tvSubmit. The message then ends with that ID's name in package:id/tvSubmit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
