/*
 * Inflates or wraps the sticker tutorial item layout and exposes its logo image and its make text
 * view, both of which are required. bind checks them in declaration order and stops at the first
 * one that is missing.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class ItemAistickerTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final BLTextView tvMake;

  private ItemAistickerTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull BLTextView tvMake) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAistickerTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAistickerTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so the returned view is this layout's
    // root. Passing the parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.item_aisticker_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAistickerTutorialBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out with id still
    // holding the missing view's ID. For example, a missing tvMake leaves id as R.id.tvMake, and
    // the code after the block turns that ID into the resource name used in the exception.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvMake;
      BLTextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      return new ItemAistickerTutorialBinding((LinearLayout) rootView, ivLogo, tvMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
