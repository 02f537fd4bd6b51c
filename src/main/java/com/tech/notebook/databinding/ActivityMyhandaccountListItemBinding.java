/*
 * Binds the list-item layout to typed references: a LinearLayout root, four ImageViews and three
 * TextViews. Both inflate overloads end in bind, which finds each child by id once and passes them
 * all to the private constructor. If a required child is absent, bind throws before any object
 * exists, so every field of a returned binding is non-null.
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

public final class ActivityMyhandaccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImgs;

  @NonNull
  public final ImageView ivItemCover;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Private, so bind is the only path that creates an instance. The views are stored as given,
   * with no checks of their own.
   */
  private ActivityMyhandaccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivImgs, @NonNull ImageView ivItemCover,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView tvDateName, @NonNull TextView tvTitleName,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImgs = ivImgs;
    this.ivItemCover = ivItemCover;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvDateName = tvDateName;
    this.tvTitleName = tvTitleName;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyhandaccountListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyhandaccountListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // A non-null parent still supplies the root's layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_myhandaccount_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyhandaccountListItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. For example, with ivImgs and
    // tvWeekDay both missing, the search stops at ivImgs, so only that id is reported and
    // tvWeekDay is never searched.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivImgs;
      ImageView ivImgs = ViewBindings.findChildViewById(rootView, id);
      if (ivImgs == null) {
        break missingId;
      }

      id = R.id.ivItemCover;
      ImageView ivItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCover == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tvDateName;
      TextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityMyhandaccountListItemBinding((LinearLayout) rootView, ivDel, ivImgs,
          ivItemCover, ivWeatherIcon, tvDateName, tvTitleName, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
