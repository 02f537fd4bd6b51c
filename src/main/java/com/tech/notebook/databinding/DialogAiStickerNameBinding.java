/*
 * Binds the sticker-naming dialog layout, a LinearLayout root with a name field, a background
 * image, a label and two BLTextView buttons, to typed final fields. Both inflate overloads funnel
 * into bind. bind searches for etName, ivBg, tvCancel, tvLabel and tvSave in that order and passes
 * them to the private constructor. A missing view stops the search at once and produces a
 * NullPointerException naming it, so no partially filled binding can exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogAiStickerNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private DialogAiStickerNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBg, @NonNull BLTextView tvCancel, @NonNull TextView tvLabel,
      @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBg = ivBg;
    this.tvCancel = tvCancel;
    this.tvLabel = tvLabel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiStickerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiStickerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the dialog's own root as the return value. The
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_ai_sticker_name, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiStickerNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // For example, with tvLabel absent, etName, ivBg and tvCancel are found, and the break at
    // tvLabel leaves R.id.tvLabel in id, so tvSave is never searched.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException here.
      return new DialogAiStickerNameBinding((LinearLayout) rootView, etName, ivBg, tvCancel, tvLabel,
          tvSave);
    }
    // Reached only by a break; converts the stored id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
