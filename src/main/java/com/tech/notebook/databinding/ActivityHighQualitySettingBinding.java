/*
 * Binds the activity_high_quality_setting layout: a LinearLayout root with two images, a status
 * bar view, a SwitchButton, a BLTextView and a title text view. Both inflate methods inflate
 * unattached and pass the root to bind, which checks the six ids one by one and builds the binding
 * only when all are found.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class ActivityHighQualitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View statusBarView;

  /**
   * Typed as the library's SwitchButton, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final TextView tvTitleName;

  private ActivityHighQualitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivPhoto, @NonNull View statusBarView,
      @NonNull SwitchButton switchButton, @NonNull BLTextView tvStart,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivPhoto = ivPhoto;
    this.statusBarView = statusBarView;
    this.switchButton = switchButton;
    this.tvStart = tvStart;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighQualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighQualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the layout root
    // whatever the flag; the flag only decides the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_high_quality_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighQualitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvStart;
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ActivityHighQualitySettingBinding((LinearLayout) rootView, ivBackImg, ivPhoto,
          statusBarView, switchButton, tvStart, tvTitleName);
    }
    // Resolves the last id tried, which is the first absent one in the order ivBackImg, ivPhoto,
    // statusBarView, switchButton, tvStart, tvTitleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
