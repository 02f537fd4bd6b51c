/*
 * Wraps the sticker_split_line layout, which has no bound children, so the binding holds only its
 * LinearLayout root. bind therefore does no id lookups, only a null check and a cast.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.notebook.R;

public final class StickerSplitLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StickerSplitLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerSplitLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerSplitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_split_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerSplitLineBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with message rootView.
    // Without it, the cast below would succeed on null and produce a binding around nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new StickerSplitLineBinding((LinearLayout) rootView);
  }
}
