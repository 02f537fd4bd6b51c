/*
 * Holds typed references to the four required children of the activity_adv_setting_layout tree,
 * plus its LinearLayout root. Each inflate overload builds the tree and hands its root to bind.
 * bind looks up every child and rejects the tree if any is absent; only then does it call the
 * private constructor, so an existing instance never has a null field.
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
import com.tech.notebook.R;

public final class ActivityAdvSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvBookNum;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ActivityAdvSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull View statusBarView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvBookNum) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.statusBarView = statusBarView;
    this.switchButton = switchButton;
    this.tvBookNum = tvBookNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_adv_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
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

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityAdvSettingLayoutBinding((LinearLayout) rootView, ivBackImg, statusBarView,
          switchButton, tvBookNum);
    }
    // id still holds the lookup that failed: if statusBarView is absent, the block exits right
    // after id = R.id.statusBarView, so the message names it in package:id/statusBarView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
