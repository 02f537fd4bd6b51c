/*
 * Binds the template tab layout: a FrameLayout root holding the ivSaveTemplate image and the
 * ViewPager vp. Both inflate overloads funnel into bind, which resolves ivSaveTemplate, then vp,
 * and builds the holder only when both are present. Callers can therefore use the fields without
 * null checks, and the caller decides through attachToParent whether the view joins a parent.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tech.notebook.R;

public final class FragmentShopTemplateTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSaveTemplate;

  @NonNull
  public final ViewPager vp;

  private FragmentShopTemplateTabBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSaveTemplate, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivSaveTemplate = ivSaveTemplate;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTemplateTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTemplateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_template_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTemplateTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSaveTemplate;
      ImageView ivSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTemplate == null) {
        break missingId;
      }

      // vp is looked up only after ivSaveTemplate succeeded; a missing ViewPager leaves id set to
      // vp for the error message below.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentShopTemplateTabBinding((FrameLayout) rootView, ivSaveTemplate, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
