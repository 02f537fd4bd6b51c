/*
 * Binds the fragment_shop_sticker layout, a FrameLayout root with a single RecyclerView child;
 * inflate creates the tree and attaches it if asked, then bind looks up that one id and builds the
 * holder.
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

public final class FragmentShopStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mContentRecyclerView;

  private FragmentShopStickerBinding(@NonNull FrameLayout rootView,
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
  public static FragmentShopStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; the parent, if any, only shapes its
    // layout params, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopStickerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only failure path is a missing R.id.mContentRecyclerView, which id
    // still holds when the exception is built.
    missingId: {
      id = R.id.mContentRecyclerView;
      RecyclerView mContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mContentRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentShopStickerBinding((FrameLayout) rootView, mContentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
