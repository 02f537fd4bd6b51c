/*
 * Gives typed access to the children of the dialog_habook_edit_txt_set layout, whose root is a
 * FrameLayout. The children include an EditText, a SeekBar, two RecyclerViews, two color-picker
 * gradient views, and a set of image, text and layout views. inflate builds the tree and passes
 * the root to bind, which checks twenty-four children by ID in declared order before the private
 * constructor stores them in final fields. The root is held both as the private rootView behind
 * getRoot and as the public field root. The first missing child stops binding with a
 * NullPointerException naming it.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

/**
 * All twenty-five public fields are final and non-null once bind returns, so callers need no null
 * checks on them.
 */
public final class DialogHabookEditTxtSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorGradientView cgvLeft;

  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivColorChoise;

  @NonNull
  public final ImageView ivContentSubmit;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llArrowLayout;

  @NonNull
  public final LinearLayout llColorLayout;

  @NonNull
  public final LinearLayout llColorSet;

  @NonNull
  public final LinearLayout llEditLayout;

  @NonNull
  public final LinearLayout llFontSet;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final RecyclerView mColorRecyclerView;

  @NonNull
  public final RecyclerView mFontStyleRecyclerView;

  @NonNull
  public final BLRelativeLayout rlColorChoise;

  @NonNull
  public final RelativeLayout rlFontStyleLayout;

  /**
   * This is the same FrameLayout as rootView under a public name; bind takes it by cast, not by
   * lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final BLTextView tvClear;

  @NonNull
  public final BLTextView tvColor;

  @NonNull
  public final TextView tvColorProgress;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvReduce;

  /**
   * The constructor is called only from bind, with arguments in field order. The parameters
   * rootView and root both receive the one root object.
   */
  private DialogHabookEditTxtSetBinding(@NonNull FrameLayout rootView,
      @NonNull ColorGradientView cgvLeft, @NonNull BrightnessGradientView cgvRight,
      @NonNull EditText etContent, @NonNull ImageView ivArrow, @NonNull ImageView ivColorChoise,
      @NonNull ImageView ivContentSubmit, @NonNull ImageView ivDel,
      @NonNull LinearLayout llArrowLayout, @NonNull LinearLayout llColorLayout,
      @NonNull LinearLayout llColorSet, @NonNull LinearLayout llEditLayout,
      @NonNull LinearLayout llFontSet, @NonNull LinearLayout llKeyboard,
      @NonNull RecyclerView mColorRecyclerView, @NonNull RecyclerView mFontStyleRecyclerView,
      @NonNull BLRelativeLayout rlColorChoise, @NonNull RelativeLayout rlFontStyleLayout,
      @NonNull FrameLayout root, @NonNull SeekBar sbProgress, @NonNull TextView tvAdd,
      @NonNull BLTextView tvClear, @NonNull BLTextView tvColor, @NonNull TextView tvColorProgress,
      @NonNull TextView tvFontSize, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivColorChoise = ivColorChoise;
    this.ivContentSubmit = ivContentSubmit;
    this.ivDel = ivDel;
    this.llArrowLayout = llArrowLayout;
    this.llColorLayout = llColorLayout;
    this.llColorSet = llColorSet;
    this.llEditLayout = llEditLayout;
    this.llFontSet = llFontSet;
    this.llKeyboard = llKeyboard;
    this.mColorRecyclerView = mColorRecyclerView;
    this.mFontStyleRecyclerView = mFontStyleRecyclerView;
    this.rlColorChoise = rlColorChoise;
    this.rlFontStyleLayout = rlFontStyleLayout;
    this.root = root;
    this.sbProgress = sbProgress;
    this.tvAdd = tvAdd;
    this.tvClear = tvClear;
    this.tvColor = tvColor;
    this.tvColorProgress = tvColorProgress;
    this.tvFontSize = tvFontSize;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditTxtSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditTxtSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here; if attachToParent is true, parent must be
    // non-null, or addView below fails.
    View root = inflater.inflate(R.layout.dialog_habook_edit_txt_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditTxtSetBinding bind(@NonNull View rootView) {
    int id;
    // id names whichever lookup was running when a break leaves this block, and the error text is
    // built from it.
    missingId: {
      id = R.id.cgvLeft;
      // Each assignment casts the found view to its declared type. A child present under this ID
      // but of another class therefore throws ClassCastException, not the missing-view error.
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivColorChoise;
      ImageView ivColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (ivColorChoise == null) {
        break missingId;
      }

      id = R.id.ivContentSubmit;
      ImageView ivContentSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivContentSubmit == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.llArrowLayout;
      LinearLayout llArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llArrowLayout == null) {
        break missingId;
      }

      id = R.id.llColorLayout;
      LinearLayout llColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llColorLayout == null) {
        break missingId;
      }

      id = R.id.llColorSet;
      LinearLayout llColorSet = ViewBindings.findChildViewById(rootView, id);
      if (llColorSet == null) {
        break missingId;
      }

      id = R.id.llEditLayout;
      LinearLayout llEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditLayout == null) {
        break missingId;
      }

      id = R.id.llFontSet;
      LinearLayout llFontSet = ViewBindings.findChildViewById(rootView, id);
      if (llFontSet == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.mColorRecyclerView;
      RecyclerView mColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.mFontStyleRecyclerView;
      RecyclerView mFontStyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mFontStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlColorChoise;
      BLRelativeLayout rlColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (rlColorChoise == null) {
        break missingId;
      }

      id = R.id.rlFontStyleLayout;
      RelativeLayout rlFontStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFontStyleLayout == null) {
        break missingId;
      }

      // The cast does not touch id, so lookups after it still report their own IDs. A root that is
      // not a FrameLayout fails here with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvClear;
      BLTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvColor;
      BLTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups succeeded. The argument order must
      // match the constructor, since many neighbours share a type and a swap would still compile.
      return new DialogHabookEditTxtSetBinding((FrameLayout) rootView, cgvLeft, cgvRight, etContent,
          ivArrow, ivColorChoise, ivContentSubmit, ivDel, llArrowLayout, llColorLayout, llColorSet,
          llEditLayout, llFontSet, llKeyboard, mColorRecyclerView, mFontStyleRecyclerView,
          rlColorChoise, rlFontStyleLayout, root, sbProgress, tvAdd, tvClear, tvColor,
          tvColorProgress, tvFontSize, tvReduce);
    }
    // For example, if only tvReduce is missing, the other twenty-three lookups succeed and id is
    // R.id.tvReduce at the break. The exception text then ends in that ID's resource name, such as
    // package:id/tvReduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
