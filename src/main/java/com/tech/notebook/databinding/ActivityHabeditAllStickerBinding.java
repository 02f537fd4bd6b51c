/*
 * Binds the activity_habedit_all_sticker layout: a FrameLayout root with a back image, a
 * MagicIndicator, a status bar view, a text view and a ViewPager, kept as final fields. Both
 * inflate methods route through bind, which resolves the five ids in order and throws for the
 * first one not found, so any instance has every field set.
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
import androidx.viewpager.widget.ViewPager;

import com.tech.notebook.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHabeditAllStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final ViewPager vp;

  private ActivityHabeditAllStickerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull MagicIndicator magicIndicator,
      @NonNull View statusBarView, @NonNull TextView tvBookNum, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.tvBookNum = tvBookNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabeditAllStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabeditAllStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand keeps the return value the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_habedit_all_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabeditAllStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new ActivityHabeditAllStickerBinding((FrameLayout) rootView, ivBackImg, magicIndicator,
          statusBarView, tvBookNum, vp);
    }
    // Reported as NullPointerException rather than a resource error, since the id itself exists in
    // R and only the view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
