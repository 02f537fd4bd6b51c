/*
 * Binds the dialog_password_choise layout, whose FrameLayout root holds the ImageView ivClose and
 * two BLLinearLayout entries, llRetrieve and llUpdatePw. Callers either use inflate to create the
 * layout or call bind on an existing view. Both paths end in bind, which throws if any of the
 * three children is missing.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

/**
 * 密码查找选择
 */
public final class DialogPasswordChoiseBinding implements ViewBinding {
  /**
   * The top view of the layout. There is no public root field, so getRoot is the only access to
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llRetrieve;

  @NonNull
  public final BLLinearLayout llUpdatePw;

  private DialogPasswordChoiseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull BLLinearLayout llRetrieve, @NonNull BLLinearLayout llUpdatePw) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llRetrieve = llRetrieve;
    this.llUpdatePw = llUpdatePw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordChoiseBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order ivClose, llRetrieve, llUpdatePw. A failed lookup
    // stops the sequence with id left at that view's id.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llRetrieve;
      BLLinearLayout llRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (llRetrieve == null) {
        break missingId;
      }

      id = R.id.llUpdatePw;
      BLLinearLayout llUpdatePw = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePw == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a layout with a different top
      // view fails here with ClassCastException rather than earlier.
      return new DialogPasswordChoiseBinding((FrameLayout) rootView, ivClose, llRetrieve, llUpdatePw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
