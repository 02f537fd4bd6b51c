/*
 * Binds the activity_handaccount_template layout: a LinearLayout root holding a back image, two
 * RecyclerViews, a SwipeRefreshLayout, a status bar view and a text view. inflate(inflater) hands
 * off to the three-argument inflate, which passes the inflated root to bind. bind resolves the six
 * ids in a fixed order and either builds the binding or throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class ActivityHandaccountTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  /**
   * The two RecyclerView fields are looked up by distinct ids, mRecyclerView before
   * mTypeRecyclerView, so a layout that drops either one fails in bind rather than leaving a field
   * null.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mTypeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvBookNum;

  private ActivityHandaccountTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mTypeRecyclerView, @NonNull SwipeRefreshLayout srlayout,
      @NonNull View statusBarView, @NonNull TextView tvBookNum) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.mRecyclerView = mRecyclerView;
    this.mTypeRecyclerView = mTypeRecyclerView;
    this.srlayout = srlayout;
    this.statusBarView = statusBarView;
    this.tvBookNum = tvBookNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandaccountTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandaccountTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_handaccount_template, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandaccountTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTypeRecyclerView;
      RecyclerView mTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.srlayout;
      SwipeRefreshLayout srlayout = ViewBindings.findChildViewById(rootView, id);
      if (srlayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityHandaccountTemplateBinding((LinearLayout) rootView, ivBackImg,
          mRecyclerView, mTypeRecyclerView, srlayout, statusBarView, tvBookNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
