/*
 * Wraps the activity_hab_template_list_item layout as one object holding its LinearLayout root and
 * ten child views in final fields. Both inflate methods inflate the layout and hand its root to
 * bind, which can also be called on a view inflated elsewhere. bind looks up every child by id and
 * throws on the first one absent. The private constructor is called only from bind, after all ten
 * views are found, so no field of an instance is null.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.tech.notebook.R;
import com.tech.notebook.views.RCRelativeLayout;

public final class ActivityHabTemplateListItemBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLView bottomBg;

  @NonNull
  public final BLView deleteView;

  /**
   * Declared as the app's RCRelativeLayout, so the view at this id must be that class or a
   * subclass, else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RCRelativeLayout ivBg;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLConstraintLayout templateLayout;

  @NonNull
  public final TextView tvTipName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipView;

  private ActivityHabTemplateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull BLView bottomBg, @NonNull BLView deleteView, @NonNull RCRelativeLayout ivBg,
      @NonNull ImageView ivContentImg, @NonNull ImageView ivEdit, @NonNull ImageView ivImage,
      @NonNull BLConstraintLayout templateLayout, @NonNull TextView tvTipName,
      @NonNull TextView tvTitle, @NonNull TextView tvVipView) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.deleteView = deleteView;
    this.ivBg = ivBg;
    this.ivContentImg = ivContentImg;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.templateLayout = templateLayout;
    this.tvTipName = tvTipName;
    this.tvTitle = tvTitle;
    this.tvVipView = tvVipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout root is returned rather than the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_hab_template_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, which throws NullPointerException when attachToParent is
      // true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabTemplateListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBg;
      BLView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.deleteView;
      BLView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RCRelativeLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivContentImg;
      ImageView ivContentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImg == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.templateLayout;
      BLConstraintLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.tvTipName;
      TextView tvTipName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipView;
      TextView tvVipView = ViewBindings.findChildViewById(rootView, id);
      if (tvVipView == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityHabTemplateListItemBinding((LinearLayout) rootView, bottomBg, deleteView,
          ivBg, ivContentImg, ivEdit, ivImage, templateLayout, tvTipName, tvTitle, tvVipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
