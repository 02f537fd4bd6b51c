/*
 * Binds the tape-tool panel layout, whose views are inflated straight into a caller-supplied
 * container rather than under a root of their own. The only inflate overload attaches the layout
 * to that parent and then binds the parent itself. As a result, getRoot returns the container, and
 * the eleven child views are found among its descendants. bind can also be called directly on any
 * view that already holds all eleven IDs, and it makes no cast on that view.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

import java.util.Objects;

public final class NoteFeatureTapesBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container passed to inflate, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTapeDegree;

  @NonNull
  public final FrameLayout flTapeEraser;

  @NonNull
  public final FrameLayout flTapeStyle;

  @NonNull
  public final ImageView ivDrawRedo;

  @NonNull
  public final ImageView ivDrawUndo;

  @NonNull
  public final ImageView ivTapeDegree;

  @NonNull
  public final ImageView ivTapeEraser;

  @NonNull
  public final ImageView ivTapeStyle;

  @NonNull
  public final LinearLayout llTapeView;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  private NoteFeatureTapesBinding(@NonNull View rootView, @NonNull FrameLayout flTapeDegree,
      @NonNull FrameLayout flTapeEraser, @NonNull FrameLayout flTapeStyle,
      @NonNull ImageView ivDrawRedo, @NonNull ImageView ivDrawUndo,
      @NonNull ImageView ivTapeDegree, @NonNull ImageView ivTapeEraser,
      @NonNull ImageView ivTapeStyle, @NonNull LinearLayout llTapeView,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.flTapeDegree = flTapeDegree;
    this.flTapeEraser = flTapeEraser;
    this.flTapeStyle = flTapeStyle;
    this.ivDrawRedo = ivDrawRedo;
    this.ivDrawUndo = ivDrawUndo;
    this.ivTapeDegree = ivTapeDegree;
    this.ivTapeEraser = ivTapeEraser;
    this.ivTapeStyle = ivTapeStyle;
    this.llTapeView = llTapeView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteFeatureTapesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings here, parent is required: without it the inflated views would have
    // nowhere to go and bind would have no root to search. A null parent fails here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // the parent itself, so it is ignored and parent is bound instead.
    inflater.inflate(R.layout.note_feature_tapes, parent);
    // Lookups search parent's children in order, so a view with the same ID already in parent is
    // found before the newly added one.
    return bind(parent);
  }

  @NonNull
  public static NoteFeatureTapesBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order. A missing tvCancel, for instance, leaves id at
    // R.id.tvCancel, skips tvConfirm, and is reported by name below.
    missingId: {
      id = R.id.flTapeDegree;
      FrameLayout flTapeDegree = ViewBindings.findChildViewById(rootView, id);
      if (flTapeDegree == null) {
        break missingId;
      }

      id = R.id.flTapeEraser;
      FrameLayout flTapeEraser = ViewBindings.findChildViewById(rootView, id);
      if (flTapeEraser == null) {
        break missingId;
      }

      id = R.id.flTapeStyle;
      FrameLayout flTapeStyle = ViewBindings.findChildViewById(rootView, id);
      if (flTapeStyle == null) {
        break missingId;
      }

      id = R.id.ivDrawRedo;
      ImageView ivDrawRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawRedo == null) {
        break missingId;
      }

      id = R.id.ivDrawUndo;
      ImageView ivDrawUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawUndo == null) {
        break missingId;
      }

      id = R.id.ivTapeDegree;
      ImageView ivTapeDegree = ViewBindings.findChildViewById(rootView, id);
      if (ivTapeDegree == null) {
        break missingId;
      }

      id = R.id.ivTapeEraser;
      ImageView ivTapeEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivTapeEraser == null) {
        break missingId;
      }

      id = R.id.ivTapeStyle;
      ImageView ivTapeStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivTapeStyle == null) {
        break missingId;
      }

      id = R.id.llTapeView;
      LinearLayout llTapeView = ViewBindings.findChildViewById(rootView, id);
      if (llTapeView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView goes in uncast, so whatever container was passed to inflate is what getRoot later
      // returns.
      return new NoteFeatureTapesBinding(rootView, flTapeDegree, flTapeEraser, flTapeStyle,
          ivDrawRedo, ivDrawUndo, ivTapeDegree, ivTapeEraser, ivTapeStyle, llTapeView, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
