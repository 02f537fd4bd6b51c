/*
 * Binds the new-user prompt layout, a LinearLayout with three TextViews, to typed fields. Both
 * inflate overloads inflate the layout and call bind. bind finds tvCancel, tvChoosePic and
 * tvNewUser in that order. If all three exist, it returns the binding; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class DialogAistickerNewuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvNewUser;

  /**
   * Private; instances come only from bind, with every view already found.
   */
  private DialogAistickerNewuserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChoosePic, @NonNull TextView tvNewUser) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChoosePic = tvChoosePic;
    this.tvNewUser = tvNewUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAistickerNewuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAistickerNewuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step below, so the returned
    // root is the prompt's own layout.
    View root = inflater.inflate(R.layout.dialog_aisticker_newuser, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAistickerNewuserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Order matters for the message: with tvChoosePic and tvNewUser both missing, id holds
    // R.id.tvChoosePic when the block is left.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoosePic;
      TextView tvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tvNewUser;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogAistickerNewuserBinding((LinearLayout) rootView, tvCancel, tvChoosePic,
          tvNewUser);
    }
    // Turns the id of the first absent view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
