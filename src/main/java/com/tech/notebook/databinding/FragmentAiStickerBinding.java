/*
 * Holds typed references to the views of the fragment_ai_sticker layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves eight child ids in a fixed order and passes them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere, and every
 * reference is final, so a binding stays tied to one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class FragmentAiStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiEmptyLayout;

  @NonNull
  public final ImageView ivAddSticker;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivMoreSticker;

  @NonNull
  public final RecyclerView rvSticker;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final BLTextView tvAddSticker;

  @NonNull
  public final TextView tvTitleName;

  private FragmentAiStickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiEmptyLayout, @NonNull ImageView ivAddSticker,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivMoreSticker,
      @NonNull RecyclerView rvSticker, @NonNull View statusBarView,
      @NonNull BLTextView tvAddSticker, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.aiEmptyLayout = aiEmptyLayout;
    this.ivAddSticker = ivAddSticker;
    this.ivBackImg = ivBackImg;
    this.ivMoreSticker = ivMoreSticker;
    this.rvSticker = rvSticker;
    this.statusBarView = statusBarView;
    this.tvAddSticker = tvAddSticker;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent,
    // while the check below does the attaching; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ai_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiStickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id and, on null, breaks out of this labelled block, so
    // afterwards id names the first missing view; for example, if ivAddSticker is absent,
    // aiEmptyLayout has already passed and the exception reports ivAddSticker's resource name.
    missingId: {
      id = R.id.aiEmptyLayout;
      LinearLayout aiEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ivAddSticker;
      ImageView ivAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSticker == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivMoreSticker;
      ImageView ivMoreSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSticker == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAddSticker;
      BLTextView tvAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSticker == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentAiStickerBinding((LinearLayout) rootView, aiEmptyLayout, ivAddSticker,
          ivBackImg, ivMoreSticker, rvSticker, statusBarView, tvAddSticker, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
