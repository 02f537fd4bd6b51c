/*
 * Binds the popup_brush_style_title layout, a LinearLayout root with two required children: an
 * ImageView and a TextView. inflate builds the layout and delegates to bind. bind resolves both
 * children by ID and throws NullPointerException naming the first one that is absent, so any
 * returned binding holds two non-null views.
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

import com.tech.notebook.R;

public final class PopupBrushStyleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrushIcon;

  @NonNull
  public final TextView ivBrushName;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private PopupBrushStyleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBrushIcon, @NonNull TextView ivBrushName) {
    this.rootView = rootView;
    this.ivBrushIcon = ivBrushIcon;
    this.ivBrushName = ivBrushName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushStyleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView.
   */
  @NonNull
  public static PopupBrushStyleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_brush_style_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushStyleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order; a miss on the first leaves id at R.id.ivBrushIcon and skips the
    // second.
    missingId: {
      id = R.id.ivBrushIcon;
      ImageView ivBrushIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushIcon == null) {
        break missingId;
      }

      id = R.id.ivBrushName;
      // ivBrushName is typed as a TextView, so a view with this ID of a non-TextView class throws
      // ClassCastException rather than breaking.
      TextView ivBrushName = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupBrushStyleTitleBinding((LinearLayout) rootView, ivBrushIcon, ivBrushName);
    }
    // Turns the numeric ID into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
