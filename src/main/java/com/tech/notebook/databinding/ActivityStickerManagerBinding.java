/*
 * Binds R.layout.activity_sticker_manager, whose only exposed view is the root itself, so no child
 * lookup takes place. bind checks the root for null, casts it to FrameLayout and stores that same
 * object in both rootView and rootLayout.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.notebook.R;

public final class ActivityStickerManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object that getRoot() returns, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityStickerManagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sticker_manager, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerManagerBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the per-child checks of the other bindings. A root of
    // any type other than FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ActivityStickerManagerBinding((FrameLayout) rootView, rootLayout);
  }
}
