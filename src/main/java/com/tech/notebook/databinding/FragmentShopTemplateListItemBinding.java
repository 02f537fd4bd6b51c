/*
 * Wraps the template list item layout, whose only exposed view is its BLFrameLayout root, so bind
 * performs no child lookups. inflate creates the view, optionally adds it to a parent, and bind
 * casts and stores it.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.tech.notebook.R;

public final class FragmentShopTemplateListItemBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  private FragmentShopTemplateListItemBinding(@NonNull BLFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_template_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTemplateListItemBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root is rejected here, with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BLFrameLayout.
    return new FragmentShopTemplateListItemBinding((BLFrameLayout) rootView);
  }
}
