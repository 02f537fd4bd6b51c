/*
 * Binds the sticker title item layout, a BLLinearLayout root holding the tvTitleName label. bind
 * looks up that one label and either returns a holder exposing it or throws naming the missing id.
 * Callers can then set the title text through tvTitleName directly.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class FragmentStickerTitleItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvTitleName;

  private FragmentStickerTitleItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerTitleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A single lookup here, so any failure reported below always names tvTitleName.
      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new FragmentStickerTitleItemBinding((BLLinearLayout) rootView, tvTitleName);
    }
    // Reached only through the break above; the resource name replaces the raw integer id in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
