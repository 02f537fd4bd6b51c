/*
 * Wraps the version-update dialog layout in typed fields: a close image, two text views for the
 * version name and logs, and an inner FrameLayout. The inflate overloads inflate the layout and
 * send its root to bind. bind resolves the four children in order and throws at the first absent
 * one, so a returned binding is fully populated. getRoot returns the outer FrameLayout, which is a
 * different view from updateLayout.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLogs;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Found by ID among the root's descendants, so it is a separate FrameLayout nested inside the
   * root, not the root itself.
   */
  @NonNull
  public final FrameLayout updateLayout;

  private DialogUpdateVersionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvLogs, @NonNull TextView tvVersionName,
      @NonNull FrameLayout updateLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLogs = tvLogs;
    this.tvVersionName = tvVersionName;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the outer FrameLayout, which bind needs to cast as the root.
    // When attachToParent is true the view is added afterwards, so a parent must be given.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // The order is ivClose, tvLogs, tvVersionName, updateLayout. The first null result breaks out,
    // and the views after it are not searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLogs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      FrameLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      // Only here is the root cast checked, so a root that is not a FrameLayout throws
      // ClassCastException after all four lookups succeed.
      return new DialogUpdateVersionBinding((FrameLayout) rootView, ivClose, tvLogs, tvVersionName,
          updateLayout);
    }
    // For example, if only updateLayout is absent, id equals R.id.updateLayout and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
