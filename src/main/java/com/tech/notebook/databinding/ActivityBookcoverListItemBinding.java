/*
 * Binds the four required children of the activity_bookcover_list_item layout (a BLFrameLayout,
 * two ImageViews and a TextView) under a FrameLayout root. Both inflate overloads end in bind,
 * which looks the children up in field order. bind either returns an immutable holder or throws a
 * NullPointerException naming the first missing ID.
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

import com.noober.background.view.BLFrameLayout;
import com.tech.notebook.R;

public final class ActivityBookcoverListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLFrameLayout flCoverBg;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivChoiseImg;

  @NonNull
  public final TextView tvBookCoverName;

  /**
   * Private, so every instance comes from bind with all four views already known to be non-null.
   */
  private ActivityBookcoverListItemBinding(@NonNull FrameLayout rootView,
      @NonNull BLFrameLayout flCoverBg, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivChoiseImg, @NonNull TextView tvBookCoverName) {
    this.rootView = rootView;
    this.flCoverBg = flCoverBg;
    this.ivBookCover = ivBookCover;
    this.ivChoiseImg = ivChoiseImg;
    this.tvBookCoverName = tvBookCoverName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookcoverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookcoverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; attachToParent true needs one, as addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_bookcover_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookcoverListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flCoverBg;
      // The found view is cast on assignment, so a plain FrameLayout at this ID fails with
      // ClassCastException rather than the missing-view message.
      BLFrameLayout flCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (flCoverBg == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivChoiseImg;
      ImageView ivChoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseImg == null) {
        break missingId;
      }

      id = R.id.tvBookCoverName;
      TextView tvBookCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCoverName == null) {
        break missingId;
      }

      return new ActivityBookcoverListItemBinding((FrameLayout) rootView, flCoverBg, ivBookCover,
          ivChoiseImg, tvBookCoverName);
    }
    // If ivChoiseImg is absent, id holds R.id.ivChoiseImg when the block exits, and the message
    // names it even though tvBookCoverName was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
