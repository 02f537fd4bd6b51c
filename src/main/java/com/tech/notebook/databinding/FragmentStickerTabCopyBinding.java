/*
 * Binds a sticker tab layout with a FrameLayout root, a MagicIndicator, a plain View statusBarView
 * and a ViewPager. bind checks the three children in that order and returns the holder only if all
 * are found; otherwise it throws, naming the first missing id. Both inflate overloads create the
 * view tree and end in bind, so no instance exists with a null field.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tech.notebook.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStickerTabCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ViewPager vp;

  private FragmentStickerTabCopyBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull View statusBarView, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerTabCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerTabCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; addView attaches it only when asked and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker_tab_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerTabCopyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // statusBarView is typed as View, so this lookup checks only presence; the MagicIndicator
      // and ViewPager lookups also throw ClassCastException if a view with the right id has the
      // wrong class.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentStickerTabCopyBinding((FrameLayout) rootView, magicIndicator, statusBarView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names whichever of the three ids failed first; for example, a missing
    // statusBarView stops the search before vp is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
