/*
 * Gives typed access to the dialog_login_account_del layout: the ivClose ImageView, the llPrivacy
 * LinearLayout and two BLTextViews. The root LinearLayout is exposed both through getRoot and as
 * the field root. inflate builds the tree and passes the root to bind, which looks up four
 * children in declared order and throws a NullPointerException naming the first one absent.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogLoginAccountDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final BLTextView tvDelSubmit;

  private DialogLoginAccountDelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout root, @NonNull BLTextView tvCancle,
      @NonNull BLTextView tvDelSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llPrivacy = llPrivacy;
    this.root = root;
    this.tvCancle = tvCancle;
    this.tvDelSubmit = tvDelSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAccountDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAccountDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for the root's layout parameters. Attachment is manual, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_account_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAccountDelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      // The root comes from a cast, not a lookup, since findChildViewById searches only below
      // rootView. id is left as it was, and a wrong root type throws ClassCastException before
      // tvCancle is sought.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCancle;
      BLTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvDelSubmit;
      BLTextView tvDelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvDelSubmit == null) {
        break missingId;
      }

      return new DialogLoginAccountDelBinding((LinearLayout) rootView, ivClose, llPrivacy, root,
          tvCancle, tvDelSubmit);
    }
    // For example, if tvCancle is missing, ivClose and llPrivacy were already found and id is
    // R.id.tvCancle at the break. getResourceName then gives that ID's full package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
