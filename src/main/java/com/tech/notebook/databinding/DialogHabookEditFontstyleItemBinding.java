/*
 * Gives typed access to the three required children of the dialog_habook_edit_fontstyle_item
 * layout. inflate builds the tree and passes its root to bind, which finds each child by ID and
 * keeps them, with the root, in final fields. The constructor is private, so every instance comes
 * from bind. A missing child ends in a NullPointerException, and a root that is not a LinearLayout
 * ends in a ClassCastException.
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

public final class DialogHabookEditFontstyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivColorItem;

  @NonNull
  public final TextView tvFontName;

  @NonNull
  public final TextView tvSubName;

  private DialogHabookEditFontstyleItemBinding(@NonNull LinearLayout rootView,
      @NonNull View ivColorItem, @NonNull TextView tvFontName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivColorItem = ivColorItem;
    this.tvFontName = tvFontName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditFontstyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditFontstyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout parameters for the root. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_habook_edit_fontstyle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditFontstyleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id holds the ID being looked up when a break leaves
    // the block. The error message therefore names the first missing child.
    missingId: {
      id = R.id.ivColorItem;
      View ivColorItem = ViewBindings.findChildViewById(rootView, id);
      if (ivColorItem == null) {
        break missingId;
      }

      id = R.id.tvFontName;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      return new DialogHabookEditFontstyleItemBinding((LinearLayout) rootView, ivColorItem,
          tvFontName, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
