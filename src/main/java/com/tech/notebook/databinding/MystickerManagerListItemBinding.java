/*
 * Binds the sticker-manager list item layout, rooted in a BLFrameLayout, to a delete image, four
 * sticker image slots and a name label. The four slots are separate fields with IDs numbered one
 * to four, and the binding holds no collection. Code filling them from a list therefore has to map
 * positions to fields itself.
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
import com.tech.notebook.R;

public final class MystickerManagerListItemBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * The sticker slots are fixed at four. Showing fewer stickers means changing these views' state,
   * not removing fields, since bind requires all four IDs.
   */
  @NonNull
  public final ImageView ivSticker1;

  @NonNull
  public final ImageView ivSticker2;

  @NonNull
  public final ImageView ivSticker3;

  @NonNull
  public final ImageView ivSticker4;

  @NonNull
  public final TextView tvName;

  private MystickerManagerListItemBinding(@NonNull BLFrameLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivSticker1, @NonNull ImageView ivSticker2,
      @NonNull ImageView ivSticker3, @NonNull ImageView ivSticker4, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivSticker3 = ivSticker3;
    this.ivSticker4 = ivSticker4;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MystickerManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MystickerManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and only added to parent when asked, which keeps the returned
    // root as this layout's BLFrameLayout.
    View root = inflater.inflate(R.layout.mysticker_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MystickerManagerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. If ivSticker3 is absent, id holds R.id.ivSticker3 when the
    // block exits, ivSticker4 and tvName are skipped, and the thrown NullPointerException names
    // ivSticker3's resource.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivSticker1;
      ImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker1 == null) {
        break missingId;
      }

      id = R.id.ivSticker2;
      ImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker2 == null) {
        break missingId;
      }

      id = R.id.ivSticker3;
      ImageView ivSticker3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker3 == null) {
        break missingId;
      }

      id = R.id.ivSticker4;
      ImageView ivSticker4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast then requires the bound root to
      // be a BLFrameLayout.
      return new MystickerManagerListItemBinding((BLFrameLayout) rootView, ivDel, ivSticker1,
          ivSticker2, ivSticker3, ivSticker4, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
