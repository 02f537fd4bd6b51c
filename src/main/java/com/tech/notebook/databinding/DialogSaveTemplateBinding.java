/*
 * Wraps the save-template dialog layout, which holds a name EditText, a counter text view, a
 * background view and image, a content label, and cancel/OK buttons, in typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up all eight children in a
 * fixed order and stops at the first one that is absent, throwing an exception that carries its
 * resource name. A returned binding therefore always has every field set, and its root is the
 * ConstraintLayout itself.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.tech.notebook.R;

public final class DialogSaveTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BLView editBg;

  @NonNull
  public final TextView editInputNumber;

  /**
   * The text input of the dialog; editInputNumber is a separate read-only TextView, not part of
   * this field.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as BLTextView rather than TextView, so the layout must declare that class for this ID or
   * the assignment in bind fails.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final BLTextView tvOk;

  private DialogSaveTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull BLView editBg,
      @NonNull TextView editInputNumber, @NonNull EditText editName, @NonNull ImageView ivBg,
      @NonNull BLTextView tvCancel, @NonNull TextView tvContentName, @NonNull BLTextView tvOk) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.editBg = editBg;
    this.editInputNumber = editInputNumber;
    this.editName = editName;
    this.ivBg = ivBg;
    this.tvCancel = tvCancel;
    this.tvContentName = tvContentName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind sees the ConstraintLayout rather than the parent.
    // The parent is used only for layout params unless attachToParent is true, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_save_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from bottomLayout to tvOk. Each one that returns null breaks out here,
    // leaving id on the failing entry, so the later views are never searched.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.editBg;
      BLView editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.editInputNumber;
      TextView editInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (editInputNumber == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BLTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // All eight lookups passed at this point. The root cast is checked only now, so a root that
      // is not a ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new DialogSaveTemplateBinding((ConstraintLayout) rootView, bottomLayout, editBg,
          editInputNumber, editName, ivBg, tvCancel, tvContentName, tvOk);
    }
    // For example, if editName is absent the block exits with id equal to R.id.editName, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
