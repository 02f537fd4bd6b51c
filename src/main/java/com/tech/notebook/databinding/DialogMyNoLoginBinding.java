/*
 * Wraps the dialog_my_no_login layout, whose top view is a BLLinearLayout holding one required
 * BLTextView, tvGoLogin. inflate creates the layout and passes it to bind, which returns the
 * binding or throws when tvGoLogin cannot be found.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogMyNoLoginBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final BLTextView tvGoLogin;

  private DialogMyNoLoginBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout root,
      @NonNull BLTextView tvGoLogin) {
    this.rootView = rootView;
    this.root = root;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    // Returns the same object as the public root field.
    return rootView;
  }

  @NonNull
  public static DialogMyNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_my_no_login, parent, false);
    if (attachToParent) {
      // parent is used directly only when attachToParent is true, and a null parent in that case
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyNoLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and fails with ClassCastException if the top view is not a
      // BLLinearLayout, before any child is searched.
      BLLinearLayout root = (BLLinearLayout) rootView;

      id = R.id.tvGoLogin;
      BLTextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      // tvGoLogin is the only lookup here, so it is the only id the exception below can name.
      if (tvGoLogin == null) {
        break missingId;
      }

      return new DialogMyNoLoginBinding((BLLinearLayout) rootView, root, tvGoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
