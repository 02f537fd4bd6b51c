/*
 * Binds the my-template item layout, rooted in a BLConstraintLayout, to its bottom background,
 * delete view, background container, image and title. Callers either inflate through one of the
 * two overloads or call bind on an existing root, and all three paths share the same required-ID
 * checks.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.tech.notebook.R;
import com.tech.notebook.views.RCRelativeLayout;

public final class ItemMyTemplateBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Every field is checked non-null in bind before the constructor runs, so holders can use the
   * fields without null checks.
   */
  @NonNull
  public final BLView bottomBg;

  @NonNull
  public final BLView deleteView;

  @NonNull
  public final RCRelativeLayout ivBg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private ItemMyTemplateBinding(@NonNull BLConstraintLayout rootView, @NonNull BLView bottomBg,
      @NonNull BLView deleteView, @NonNull RCRelativeLayout ivBg, @NonNull ImageView ivImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.deleteView = deleteView;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so layout params from the XML root are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTemplateBinding bind(@NonNull View rootView) {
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

      // ivBg is looked up as an RCRelativeLayout, so the XML element with this ID must be that
      // class or a subclass. The lookup's generic type is inferred from the local variable, and a
      // mismatch throws ClassCastException at this assignment.
      id = R.id.ivBg;
      RCRelativeLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMyTemplateBinding((BLConstraintLayout) rootView, bottomBg, deleteView, ivBg,
          ivImage, tvTitle);
    }
    // getResourceName turns the integer ID left by the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
