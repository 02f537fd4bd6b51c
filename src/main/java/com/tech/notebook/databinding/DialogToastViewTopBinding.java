/*
 * Wraps the dialog_toast_view_top layout in a typed binding whose single child is a BLTextView for
 * the toast text. Both inflate overloads inflate the layout unattached and pass its root to bind,
 * which requires that child and throws when it is missing.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogToastViewTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BLTextView, not TextView, so the view found under this ID must be that class.
   */
  @NonNull
  public final BLTextView tvToastContent;

  private DialogToastViewTopBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvToastContent) {
    this.rootView = rootView;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the LinearLayout itself because attachment is deferred. Adding to the
    // parent happens only on request and then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_toast_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastViewTopBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break leaves id on R.id.tvToastContent for the message
    // below.
    missingId: {
      id = R.id.tvToastContent;
      BLTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new DialogToastViewTopBinding((LinearLayout) rootView, tvToastContent);
    }
    // Resolves the failing ID to its resource name, so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
