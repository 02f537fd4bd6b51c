/*
 * Binds the dialog_password_input layout, whose LinearLayout root must contain eighteen views
 * found by id: fifteen ImageViews, the LinearLayouts llForgetPw and llPwInput, and the TextView
 * tvTitle. inflate builds the layout and passes it to bind. bind fills all eighteen references or
 * throws, and only then calls the private constructor, so a caller never sees a partly filled
 * binding. The fields are public and final, and root and getRoot() refer to the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

/**
 * 密码输入
 */
public final class DialogPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivChose1 to ivChose4 are four separate lookups, and bind checks them in numeric order before
   * any other view.
   */
  @NonNull
  public final ImageView ivChose1;

  @NonNull
  public final ImageView ivChose2;

  @NonNull
  public final ImageView ivChose3;

  @NonNull
  public final ImageView ivChose4;

  /**
   * From ivDel on, the images are declared and looked up in alphabetical order of their names, so
   * ivEight precedes ivFive and ivZero comes last. This order decides which id the exception
   * reports when several views are missing.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEight;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivNine;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivZero;

  @NonNull
  public final LinearLayout llForgetPw;

  @NonNull
  public final LinearLayout llPwInput;

  /**
   * Alias of rootView. bind assigns both from the same cast, so no lookup or null check is made
   * for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twenty views in the same order as the fields. It is private, so every instance comes
   * from bind.
   */
  private DialogPasswordInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChose1,
      @NonNull ImageView ivChose2, @NonNull ImageView ivChose3, @NonNull ImageView ivChose4,
      @NonNull ImageView ivDel, @NonNull ImageView ivEight, @NonNull ImageView ivFive,
      @NonNull ImageView ivFour, @NonNull ImageView ivNine, @NonNull ImageView ivOne,
      @NonNull ImageView ivSeven, @NonNull ImageView ivSex, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull ImageView ivZero, @NonNull LinearLayout llForgetPw,
      @NonNull LinearLayout llPwInput, @NonNull LinearLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChose1 = ivChose1;
    this.ivChose2 = ivChose2;
    this.ivChose3 = ivChose3;
    this.ivChose4 = ivChose4;
    this.ivDel = ivDel;
    this.ivEight = ivEight;
    this.ivFive = ivFive;
    this.ivFour = ivFour;
    this.ivNine = ivNine;
    this.ivOne = ivOne;
    this.ivSeven = ivSeven;
    this.ivSex = ivSex;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.ivZero = ivZero;
    this.llForgetPw = llForgetPw;
    this.llPwInput = llPwInput;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind working on the
    // inflated root itself. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. When a break exits this block, id is the first
    // missing view's id and no later lookups run.
    missingId: {
      id = R.id.ivChose1;
      ImageView ivChose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose1 == null) {
        break missingId;
      }

      id = R.id.ivChose2;
      ImageView ivChose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose2 == null) {
        break missingId;
      }

      id = R.id.ivChose3;
      ImageView ivChose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose3 == null) {
        break missingId;
      }

      id = R.id.ivChose4;
      ImageView ivChose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChose4 == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivEight;
      ImageView ivEight = ViewBindings.findChildViewById(rootView, id);
      if (ivEight == null) {
        break missingId;
      }

      id = R.id.ivFive;
      ImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.ivFour;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.ivNine;
      ImageView ivNine = ViewBindings.findChildViewById(rootView, id);
      if (ivNine == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivSeven;
      ImageView ivSeven = ViewBindings.findChildViewById(rootView, id);
      if (ivSeven == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivThree;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ivZero;
      ImageView ivZero = ViewBindings.findChildViewById(rootView, id);
      if (ivZero == null) {
        break missingId;
      }

      id = R.id.llForgetPw;
      LinearLayout llForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPw == null) {
        break missingId;
      }

      id = R.id.llPwInput;
      LinearLayout llPwInput = ViewBindings.findChildViewById(rootView, id);
      if (llPwInput == null) {
        break missingId;
      }

      // The cast sits between the llPwInput and tvTitle lookups and is not looked up because it is
      // rootView itself. It throws ClassCastException if the top view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here and stored as both rootView and root.
      return new DialogPasswordInputBinding((LinearLayout) rootView, ivChose1, ivChose2, ivChose3,
          ivChose4, ivDel, ivEight, ivFive, ivFour, ivNine, ivOne, ivSeven, ivSex, ivThree, ivTwo,
          ivZero, llForgetPw, llPwInput, root, tvTitle);
    }
    // Example: if ivDel and tvTitle are both missing, ivDel is checked first, so id is R.id.ivDel
    // and the message names it as package:id/ivDel. tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
