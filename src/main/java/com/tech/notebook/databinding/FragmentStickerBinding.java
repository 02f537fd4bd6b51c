/*
 * Binds the sticker fragment layout, a FrameLayout root whose single required child is
 * mContentRecyclerView. inflate builds the tree, and bind fetches that RecyclerView or throws if
 * it is absent. A returned instance therefore always carries a non-null list view.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mContentRecyclerView;

  private FragmentStickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mContentRecyclerView) {
    this.rootView = rootView;
    this.mContentRecyclerView = mContentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; adding it to parent happens only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mContentRecyclerView;
      RecyclerView mContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mContentRecyclerView == null) {
        break missingId;
      }

      return new FragmentStickerBinding((FrameLayout) rootView, mContentRecyclerView);
    }
    // Reached only when the RecyclerView lookup failed; the resource name makes the message
    // readable instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
