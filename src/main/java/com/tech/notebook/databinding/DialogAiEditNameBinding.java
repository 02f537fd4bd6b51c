/*
 * Binds the edit-name dialog layout, whose root is a FrameLayout, to typed fields for a delete
 * icon, two BLTextView buttons and a content label. Both inflate overloads end in bind. bind looks
 * up ivDel, tvCancel, tvContentName and tvOk in that order and throws a NullPointerException
 * naming the first one absent. Unlike the other fields, root is not searched for: bind takes it
 * from the root view itself, so it and getRoot return the same object.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogAiEditNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * Holds the same FrameLayout that getRoot returns. bind assigns it by casting, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final BLTextView tvOk;

  /**
   * Private; bind calls it only once all four looked-up views are non-null.
   */
  private DialogAiEditNameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull FrameLayout root, @NonNull BLTextView tvCancle, @NonNull TextView tvContentName,
      @NonNull BLTextView tvOk) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.root = root;
    this.tvCancle = tvCancle;
    this.tvContentName = tvContentName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_ai_edit_name, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiEditNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // This cast runs right after ivDel is found. A root that is not a FrameLayout therefore
      // throws ClassCastException before tvCancel, tvContentName and tvOk are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvCancle;
      BLTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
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

      // Casts rootView again for the rootView field, so root and rootView always hold one and the
      // same object.
      return new DialogAiEditNameBinding((FrameLayout) rootView, ivDel, root, tvCancle,
          tvContentName, tvOk);
    }
    // Reached only through a break; turns the last id tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
