/*
 * Binds the activity_main_tab layout: a RelativeLayout root and fourteen child views, among them
 * several FrameLayouts, LinearLayouts and ImageViews plus one plain View. inflate(inflater) calls
 * the three-argument inflate with no parent; that method inflates unattached, optionally adds the
 * root to the parent, and passes it to bind. bind looks up each id in the order the fields are
 * declared, and either builds the binding with all fourteen views or throws, naming the first one
 * it could not find. No field can change after construction.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class ActivityMainTabBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; getRoot returns it with that type, and bind casts the inflated
   * root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPopView;

  @NonNull
  public final ImageView ivFirstPop;

  @NonNull
  public final ImageView ivPopImg;

  @NonNull
  public final ImageView ivSecondPop;

  @NonNull
  public final LinearLayout llMakeAccount;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llTakeNotes;

  @NonNull
  public final LinearLayout mainBttomLayout;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout tabDrafts;

  @NonNull
  public final FrameLayout tabHandAccount;

  @NonNull
  public final FrameLayout tabShop;

  @NonNull
  public final FrameLayout tabSticker;

  /**
   * The only field typed as plain View, so any view class at this id passes the lookup.
   */
  @NonNull
  public final View viewBackShow;

  /**
   * Private: the only caller is bind, after all fourteen lookups returned non-null views, and the
   * arguments arrive in the same order as the lookups.
   */
  private ActivityMainTabBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPopView,
      @NonNull ImageView ivFirstPop, @NonNull ImageView ivPopImg, @NonNull ImageView ivSecondPop,
      @NonNull LinearLayout llMakeAccount, @NonNull LinearLayout llPop,
      @NonNull LinearLayout llTakeNotes, @NonNull LinearLayout mainBttomLayout,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout tabDrafts,
      @NonNull FrameLayout tabHandAccount, @NonNull FrameLayout tabShop,
      @NonNull FrameLayout tabSticker, @NonNull View viewBackShow) {
    this.rootView = rootView;
    this.flPopView = flPopView;
    this.ivFirstPop = ivFirstPop;
    this.ivPopImg = ivPopImg;
    this.ivSecondPop = ivSecondPop;
    this.llMakeAccount = llMakeAccount;
    this.llPop = llPop;
    this.llTakeNotes = llTakeNotes;
    this.mainBttomLayout = mainBttomLayout;
    this.mainContainer = mainContainer;
    this.tabDrafts = tabDrafts;
    this.tabHandAccount = tabHandAccount;
    this.tabShop = tabShop;
    this.tabSticker = tabSticker;
    this.viewBackShow = viewBackShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; inflating with attach set to false means the layout
    // root is returned instead of the parent.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flPopView;
      FrameLayout flPopView = ViewBindings.findChildViewById(rootView, id);
      if (flPopView == null) {
        break missingId;
      }

      id = R.id.ivFirstPop;
      ImageView ivFirstPop = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPop == null) {
        break missingId;
      }

      id = R.id.ivPopImg;
      ImageView ivPopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopImg == null) {
        break missingId;
      }

      id = R.id.ivSecondPop;
      ImageView ivSecondPop = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPop == null) {
        break missingId;
      }

      id = R.id.llMakeAccount;
      LinearLayout llMakeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llMakeAccount == null) {
        break missingId;
      }

      id = R.id.llPop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      id = R.id.llTakeNotes;
      LinearLayout llTakeNotes = ViewBindings.findChildViewById(rootView, id);
      if (llTakeNotes == null) {
        break missingId;
      }

      id = R.id.mainBttomLayout;
      LinearLayout mainBttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBttomLayout == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tabDrafts;
      FrameLayout tabDrafts = ViewBindings.findChildViewById(rootView, id);
      if (tabDrafts == null) {
        break missingId;
      }

      id = R.id.tabHandAccount;
      FrameLayout tabHandAccount = ViewBindings.findChildViewById(rootView, id);
      if (tabHandAccount == null) {
        break missingId;
      }

      id = R.id.tabShop;
      FrameLayout tabShop = ViewBindings.findChildViewById(rootView, id);
      if (tabShop == null) {
        break missingId;
      }

      id = R.id.tabSticker;
      FrameLayout tabSticker = ViewBindings.findChildViewById(rootView, id);
      if (tabSticker == null) {
        break missingId;
      }

      id = R.id.viewBackShow;
      View viewBackShow = ViewBindings.findChildViewById(rootView, id);
      if (viewBackShow == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout, since all child
      // checks pass before the cast is made.
      return new ActivityMainTabBinding((RelativeLayout) rootView, flPopView, ivFirstPop, ivPopImg,
          ivSecondPop, llMakeAccount, llPop, llTakeNotes, mainBttomLayout, mainContainer, tabDrafts,
          tabHandAccount, tabShop, tabSticker, viewBackShow);
    }
    // The message names the id in full resource form, ending in :id/ plus the entry name, which
    // here matches the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
