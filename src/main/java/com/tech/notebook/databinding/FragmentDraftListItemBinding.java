/*
 * Wraps the fragment_draft_list_item layout, a BLFrameLayout root with a cover image, a delete
 * icon and a time label. Callers inflate it, or call bind on an existing tree, and get back an
 * object whose final fields point at those three children.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.tech.notebook.R;

public final class FragmentDraftListItemBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLImageView ivCoverView;

  /**
   * bind requires an ImageView or a subclass under this id; any other view class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvDelView;

  @NonNull
  public final TextView tvTime;

  private FragmentDraftListItemBinding(@NonNull BLFrameLayout rootView,
      @NonNull BLImageView ivCoverView, @NonNull ImageView tvDelView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCoverView = ivCoverView;
    this.tvDelView = tvDelView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_draft_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftListItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in declaration order; the first null leaves its id in id and skips to
    // the exception below.
    missingId: {
      id = R.id.ivCoverView;
      BLImageView ivCoverView = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverView == null) {
        break missingId;
      }

      id = R.id.tvDelView;
      ImageView tvDelView = ViewBindings.findChildViewById(rootView, id);
      if (tvDelView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentDraftListItemBinding((BLFrameLayout) rootView, ivCoverView, tvDelView,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
