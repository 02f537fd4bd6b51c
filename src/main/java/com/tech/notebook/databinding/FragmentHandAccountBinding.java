/*
 * Gives the fragment_hand_account screen a binding with fourteen view references under a
 * FrameLayout root, among them a RecyclerView, two BLLinearLayout panels and several images and
 * counters. inflate creates the tree detached, adds it to the given parent if asked, then calls
 * bind. bind resolves thirteen ids one after another and builds the object only when every one
 * resolves. All references are final, so one binding always points at the tree it was built from;
 * a re-inflated layout needs a new binding.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class FragmentHandAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSetImg;

  @NonNull
  public final ImageView ivSongImg;

  /**
   * Typed BLImageView, so the view under this id must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final BLImageView ivUserAvator;

  @NonNull
  public final ImageView ivVipImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final BLLinearLayout llHeandAccountView;

  @NonNull
  public final BLLinearLayout llNoticeView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvHeandAccountNum;

  @NonNull
  public final TextView tvNoticeNum;

  /**
   * AppCompatTextView here, while the other two labels are plain TextView; bind needs the view
   * under R.id.tvSubName to be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSubName;

  private FragmentHandAccountBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSetImg,
      @NonNull ImageView ivSongImg, @NonNull BLImageView ivUserAvator,
      @NonNull ImageView ivVipImg, @NonNull LinearLayout llContainer,
      @NonNull BLLinearLayout llHeandAccountView, @NonNull BLLinearLayout llNoticeView,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout subLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvHeandAccountNum,
      @NonNull TextView tvNoticeNum, @NonNull AppCompatTextView tvSubName) {
    this.rootView = rootView;
    this.ivSetImg = ivSetImg;
    this.ivSongImg = ivSongImg;
    this.ivUserAvator = ivUserAvator;
    this.ivVipImg = ivVipImg;
    this.llContainer = llContainer;
    this.llHeandAccountView = llHeandAccountView;
    this.llNoticeView = llNoticeView;
    this.mRecyclerView = mRecyclerView;
    this.subLayout = subLayout;
    this.titleLayout = titleLayout;
    this.tvHeandAccountNum = tvHeandAccountNum;
    this.tvNoticeNum = tvNoticeNum;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned root is the layout's
    // own FrameLayout and the later cast in bind can succeed; with a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hand_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandAccountBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups share the one id variable, and the first null one leaves the block with
    // id holding its id; for example, with every view present except llNoticeView, the first six
    // lookups succeed and the exception names llNoticeView.
    missingId: {
      id = R.id.ivSetImg;
      ImageView ivSetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSetImg == null) {
        break missingId;
      }

      id = R.id.ivSongImg;
      ImageView ivSongImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSongImg == null) {
        break missingId;
      }

      id = R.id.ivUserAvator;
      BLImageView ivUserAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvator == null) {
        break missingId;
      }

      id = R.id.ivVipImg;
      ImageView ivVipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipImg == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llHeandAccountView;
      BLLinearLayout llHeandAccountView = ViewBindings.findChildViewById(rootView, id);
      if (llHeandAccountView == null) {
        break missingId;
      }

      id = R.id.llNoticeView;
      BLLinearLayout llNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.subLayout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvHeandAccountNum;
      TextView tvHeandAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeandAccountNum == null) {
        break missingId;
      }

      id = R.id.tvNoticeNum;
      TextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      AppCompatTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Reached only after all thirteen checks passed; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new FragmentHandAccountBinding((FrameLayout) rootView, ivSetImg, ivSongImg,
          ivUserAvator, ivVipImg, llContainer, llHeandAccountView, llNoticeView, mRecyclerView,
          subLayout, titleLayout, tvHeandAccountNum, tvNoticeNum, tvSubName);
    }
    // getResourceName yields the resource's full name, so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
