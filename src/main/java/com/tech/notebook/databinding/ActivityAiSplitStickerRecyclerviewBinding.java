/*
 * Binds the two required ImageViews of the activity_ai_split_sticker_recyclerview layout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which checks ivSelect,
 * then ivSticker. bind either returns an immutable holder or throws a NullPointerException naming
 * the first missing ID.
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

import com.tech.notebook.R;

public final class ActivityAiSplitStickerRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSticker;

  private ActivityAiSplitStickerRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ImageView ivSticker) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSticker = ivSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSplitStickerRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSplitStickerRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachToParent true requires that
    // parent, since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_ai_split_sticker_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSplitStickerRecyclerviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAiSplitStickerRecyclerviewBinding((RelativeLayout) rootView, ivSelect,
          ivSticker);
    }
    // With only ivSticker absent, id is still R.id.ivSticker when the block exits, so the message
    // names that ID and not ivSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
