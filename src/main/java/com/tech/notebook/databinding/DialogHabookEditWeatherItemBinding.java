/*
 * Gives typed access to the dialog_habook_edit_weather_item layout: an ImageView and a TextView
 * found by ID, plus ItemLayout, which is the LinearLayout root itself. inflate builds the tree and
 * hands the root to bind, which returns a holder or throws a NullPointerException naming the first
 * missing child.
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

public final class DialogHabookEditWeatherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ItemLayout;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvName;

  private DialogHabookEditWeatherItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ItemLayout, @NonNull ImageView ivItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ItemLayout = ItemLayout;
    this.ivItem = ivItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_habook_edit_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditWeatherItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before ivItem is sought. ItemLayout and rootView end up as one object.
    LinearLayout ItemLayout = (LinearLayout) rootView;

    int id;

    // Only two children are looked up; when the block is left by break, id names whichever one was
    // missing.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogHabookEditWeatherItemBinding((LinearLayout) rootView, ItemLayout, ivItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
