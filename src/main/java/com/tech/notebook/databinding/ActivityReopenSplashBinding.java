/*
 * Binds a layout whose LinearLayout root is itself exposed as flRoot, alongside one required child
 * view, so getRoot and flRoot return the same object. bind casts the root and searches for the
 * child. If the child is absent, it throws a NullPointerException with its id.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class ActivityReopenSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final View statusBarView;

  private ActivityReopenSplashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRoot, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReopenSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReopenSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reopen_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReopenSplashBinding bind(@NonNull View rootView) {
    // The root itself is flRoot; a missing child breaks out with its id, reported below.
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, since findChildViewById searches only
      // below the root. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout flRoot = (LinearLayout) rootView;

      // This is the only lookup, so statusBarView is the only id the error can name.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      return new ActivityReopenSplashBinding((LinearLayout) rootView, flRoot, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
