/*
 * Binds the layer-order popup layout, rooted in a ConstraintLayout, to four text buttons for
 * moving a layer above, below, to the top and to the bottom, plus a background image. The binding
 * only holds view references and sets no listeners.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class LayoutPopupLayerIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four move buttons are plain TextViews, so any click behavior has to be attached by the
   * caller after binding.
   */
  @NonNull
  public final TextView btMoveToAbove;

  @NonNull
  public final TextView btMoveToBottom;

  @NonNull
  public final TextView btMoveToNext;

  @NonNull
  public final TextView btMoveToTop;

  @NonNull
  public final ImageView ivBg;

  private LayoutPopupLayerIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btMoveToAbove, @NonNull TextView btMoveToBottom,
      @NonNull TextView btMoveToNext, @NonNull TextView btMoveToTop, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.btMoveToAbove = btMoveToAbove;
    this.btMoveToBottom = btMoveToBottom;
    this.btMoveToNext = btMoveToNext;
    this.btMoveToTop = btMoveToTop;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupLayerIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent together with attachToParent false, so the addView branch
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupLayerIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_layer_index, parent, false);
    // parent is marked nullable in the signature but is dereferenced here, so callers must pass a
    // non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupLayerIndexBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: above, bottom, next, top, then background. For a layout missing
    // both btMoveToNext and ivBg, the exception names only btMoveToNext, because the block is left
    // at the first miss.
    missingId: {
      id = R.id.btMoveToAbove;
      TextView btMoveToAbove = ViewBindings.findChildViewById(rootView, id);
      if (btMoveToAbove == null) {
        break missingId;
      }

      id = R.id.btMoveToBottom;
      TextView btMoveToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btMoveToBottom == null) {
        break missingId;
      }

      id = R.id.btMoveToNext;
      TextView btMoveToNext = ViewBindings.findChildViewById(rootView, id);
      if (btMoveToNext == null) {
        break missingId;
      }

      id = R.id.btMoveToTop;
      TextView btMoveToTop = ViewBindings.findChildViewById(rootView, id);
      if (btMoveToTop == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new LayoutPopupLayerIndexBinding((ConstraintLayout) rootView, btMoveToAbove,
          btMoveToBottom, btMoveToNext, btMoveToTop, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
