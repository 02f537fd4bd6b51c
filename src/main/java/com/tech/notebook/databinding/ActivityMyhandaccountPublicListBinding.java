/*
 * Binds a layout rooted in a FrameLayout to three ImageViews, a RelativeLayout, a RecyclerView, a
 * SwipeRefreshLayout, a plain View and two TextViews. Both inflate overloads delegate to bind,
 * which looks up the nine children in a fixed order. It constructs the binding only once all nine
 * are found; otherwise it throws, naming the first missing id.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class ActivityMyhandaccountPublicListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivMenuImg;

  @NonNull
  public final ImageView ivPopImg;

  @NonNull
  public final RelativeLayout llNoContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private ActivityMyhandaccountPublicListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivMenuImg, @NonNull ImageView ivPopImg,
      @NonNull RelativeLayout llNoContent, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout srlayout, @NonNull View statusBarView,
      @NonNull TextView tvAddBook, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.ivMenuImg = ivMenuImg;
    this.ivPopImg = ivPopImg;
    this.llNoContent = llNoContent;
    this.mRecyclerView = mRecyclerView;
    this.srlayout = srlayout;
    this.statusBarView = statusBarView;
    this.tvAddBook = tvAddBook;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyhandaccountPublicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyhandaccountPublicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so the returned view is the layout root. The
    // parent, if given, is still used to build its layout params.
    View root = inflater.inflate(R.layout.activity_myhandaccount_public_list, parent, false);
    if (attachToParent) {
      // Here parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyhandaccountPublicListBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The nine lookups run in field order, so the first missing one is reported. For example, a
    // layout without llNoContent and tvAddBook reports llNoContent.
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivMenuImg;
      ImageView ivMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImg == null) {
        break missingId;
      }

      id = R.id.ivPopImg;
      ImageView ivPopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopImg == null) {
        break missingId;
      }

      id = R.id.llNoContent;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id that is not a RelativeLayout throws ClassCastException rather than being treated as
      // missing.
      RelativeLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.srlayout;
      SwipeRefreshLayout srlayout = ViewBindings.findChildViewById(rootView, id);
      if (srlayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Declared as plain View, so any view class carrying this id satisfies the lookup.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAddBook;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ActivityMyhandaccountPublicListBinding((FrameLayout) rootView, ivBackImg,
          ivMenuImg, ivPopImg, llNoContent, mRecyclerView, srlayout, statusBarView, tvAddBook,
          tvTitleName);
    }
    // getResourceName turns the numeric id into a package:type/entry string. A missing srlayout is
    // therefore reported by a name ending in id/srlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
