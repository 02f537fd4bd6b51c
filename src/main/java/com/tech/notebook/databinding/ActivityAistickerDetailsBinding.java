/*
 * Binds the seven required children of the activity_aisticker_details layout, among them a
 * FrameLayout, a RecyclerView and three ImageViews, beneath a LinearLayout root. Either inflate
 * overload builds the tree and sends its root to bind. bind looks each child up in field order,
 * then either creates the immutable holder through the private constructor or throws a
 * NullPointerException naming the first ID it could not find. bind also works on a tree inflated
 * elsewhere if its root is a LinearLayout.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class ActivityAistickerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addStickerLayout;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMoreSticker;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private ActivityAistickerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addStickerLayout, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMoreSticker,
      @NonNull RecyclerView rvSticker, @NonNull View statusBarView, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.addStickerLayout = addStickerLayout;
    this.ivBackImg = ivBackImg;
    this.ivDelete = ivDelete;
    this.ivMoreSticker = ivMoreSticker;
    this.rvSticker = rvSticker;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAistickerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAistickerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent supply layout params. The add is done separately
    // and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aisticker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAistickerDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.addStickerLayout;
      FrameLayout addStickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addStickerLayout == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMoreSticker;
      ImageView ivMoreSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSticker == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      // The assignment casts the found view, so an ID on a view that is not a RecyclerView fails
      // with ClassCastException instead of the missing-view message.
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only once all seven lookups have returned non-null.
      return new ActivityAistickerDetailsBinding((LinearLayout) rootView, addStickerLayout,
          ivBackImg, ivDelete, ivMoreSticker, rvSticker, statusBarView, tvTitleName);
    }
    // id is left at the failing lookup. For example, an absent ivDelete stops the block with id =
    // R.id.ivDelete after addStickerLayout and ivBackImg were found, and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
