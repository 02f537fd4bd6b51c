/*
 * Binds the draft list item layout, whose root is a BLFrameLayout, to five required child views:
 * two frame layouts, an image, an edit icon and a name label. Every inflate path funnels into
 * bind. So if the layout is edited to drop or rename any of those IDs, the failure happens at
 * binding time rather than later when a view is used.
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

public final class ItemDraftBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the layout's root class so callers need no
   * cast.
   */
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLFrameLayout flDraft;

  @NonNull
  public final BLFrameLayout itemDraftDelLayout;

  @NonNull
  public final BLImageView itemDraftImage;

  @NonNull
  public final ImageView itemDraftIvEdit;

  @NonNull
  public final TextView itemDraftTvName;

  private ItemDraftBinding(@NonNull BLFrameLayout rootView, @NonNull BLFrameLayout flDraft,
      @NonNull BLFrameLayout itemDraftDelLayout, @NonNull BLImageView itemDraftImage,
      @NonNull ImageView itemDraftIvEdit, @NonNull TextView itemDraftTvName) {
    this.rootView = rootView;
    this.flDraft = flDraft;
    this.itemDraftDelLayout = itemDraftDelLayout;
    this.itemDraftImage = itemDraftImage;
    this.itemDraftIvEdit = itemDraftIvEdit;
    this.itemDraftTvName = itemDraftTvName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same order as the other overload: inflate detached, attach by hand only when asked, then
    // bind the layout's own root.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If itemDraftImage is absent, id is
    // R.id.itemDraftImage, itemDraftIvEdit and itemDraftTvName are never searched, and the message
    // names only that one ID.
    missingId: {
      id = R.id.flDraft;
      BLFrameLayout flDraft = ViewBindings.findChildViewById(rootView, id);
      if (flDraft == null) {
        break missingId;
      }

      id = R.id.itemDraftDelLayout;
      BLFrameLayout itemDraftDelLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftDelLayout == null) {
        break missingId;
      }

      id = R.id.itemDraftImage;
      BLImageView itemDraftImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftImage == null) {
        break missingId;
      }

      id = R.id.itemDraftIvEdit;
      ImageView itemDraftIvEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftIvEdit == null) {
        break missingId;
      }

      id = R.id.itemDraftTvName;
      TextView itemDraftTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftTvName == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a BLFrameLayout. A view of another type that
      // still holds all five IDs throws ClassCastException here.
      return new ItemDraftBinding((BLFrameLayout) rootView, flDraft, itemDraftDelLayout,
          itemDraftImage, itemDraftIvEdit, itemDraftTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
