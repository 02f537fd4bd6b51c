/*
 * Wraps the dialog_vip_enter_view layout in typed fields: a delete image, a content text view, and
 * two BLTextView buttons, with the root exposed both through getRoot and through the root field.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves each child by
 * ID, casts the root directly, and throws on the first missing child, so no field of a returned
 * binding is null.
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

public final class DialogVipEnterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  /**
   * Holds the same FrameLayout as rootView; bind assigns it by casting the root instead of looking
   * it up.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final BLTextView tvOk;

  private DialogVipEnterViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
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
  public static DialogVipEnterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipEnterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, so bind can cast it. A
    // true attachToParent adds the view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipEnterViewBinding bind(@NonNull View rootView) {
    int id;
    // ivDel is checked first. The root is cast next, and then tvCancle, tvContentName and tvOk are
    // looked up in turn, each breaking out here on null.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // Not a lookup; a root that is not a FrameLayout throws ClassCastException at this point,
      // before any of the text views are searched.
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

      // The root argument and rootView are the same object, so getRoot and the root field return
      // the same view.
      return new DialogVipEnterViewBinding((FrameLayout) rootView, ivDel, root, tvCancle,
          tvContentName, tvOk);
    }
    // If tvOk is the only absent view, id is R.id.tvOk and the message names it; the views found
    // earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
