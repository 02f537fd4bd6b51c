/*
 * Binds a layout rooted in a LinearLayout to seventeen typed children: an EditText, four
 * ImageViews, a LinearLayout, a RecyclerView, a plain View, three BLTextViews and six TextViews.
 * Every inflate path ends in bind, which searches each child once, in field order. It calls the
 * private constructor only after all seventeen are found; the first absent id aborts with a
 * NullPointerException naming it. A returned binding thus never holds a null field, and callers
 * read views from these fields instead of looking them up again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class ActivityNewEditBookBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBookName;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivBookOrNotes;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LinearLayout llCoverMore;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View statusBarView;

  /**
   * BLTextView comes from the com.noober.background library. bind casts the found view to it, so
   * the layout must declare that class, or a subclass, for this id.
   */
  @NonNull
  public final BLTextView tvDelView;

  @NonNull
  public final TextView tvNoteName;

  @NonNull
  public final TextView tvPriveName;

  @NonNull
  public final TextView tvPublicName;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final BLTextView tvType;

  @NonNull
  public final TextView tvTypeHandName;

  @NonNull
  public final TextView tvTypeNoteName;

  /**
   * Private, and the argument order must match the call in bind. Many parameters share a type, so
   * a swap would still compile but bind views to the wrong fields.
   */
  private ActivityNewEditBookBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBookName, @NonNull ImageView ivBackImg, @NonNull ImageView ivBookCover,
      @NonNull ImageView ivBookOrNotes, @NonNull ImageView ivPassword,
      @NonNull LinearLayout llCoverMore, @NonNull RecyclerView mRecyclerView,
      @NonNull View statusBarView, @NonNull BLTextView tvDelView, @NonNull TextView tvNoteName,
      @NonNull TextView tvPriveName, @NonNull TextView tvPublicName, @NonNull BLTextView tvSave,
      @NonNull TextView tvTitleName, @NonNull BLTextView tvType, @NonNull TextView tvTypeHandName,
      @NonNull TextView tvTypeNoteName) {
    this.rootView = rootView;
    this.etBookName = etBookName;
    this.ivBackImg = ivBackImg;
    this.ivBookCover = ivBookCover;
    this.ivBookOrNotes = ivBookOrNotes;
    this.ivPassword = ivPassword;
    this.llCoverMore = llCoverMore;
    this.mRecyclerView = mRecyclerView;
    this.statusBarView = statusBarView;
    this.tvDelView = tvDelView;
    this.tvNoteName = tvNoteName;
    this.tvPriveName = tvPriveName;
    this.tvPublicName = tvPublicName;
    this.tvSave = tvSave;
    this.tvTitleName = tvTitleName;
    this.tvType = tvType;
    this.tvTypeHandName = tvTypeHandName;
    this.tvTypeNoteName = tvTypeNoteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout
    // root. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_new_edit_book, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditBookBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a break leaves id naming the child that was not
    // found. For example, if tvSave is absent, the twelve views already found are dropped, the
    // message names tvSave, and tvTitleName onward are never searched.
    missingId: {
      id = R.id.etBookName;
      EditText etBookName = ViewBindings.findChildViewById(rootView, id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.ivBookOrNotes;
      ImageView ivBookOrNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivBookOrNotes == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.llCoverMore;
      LinearLayout llCoverMore = ViewBindings.findChildViewById(rootView, id);
      if (llCoverMore == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Typed as plain View, so this lookup accepts any view class with the id.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvDelView;
      BLTextView tvDelView = ViewBindings.findChildViewById(rootView, id);
      if (tvDelView == null) {
        break missingId;
      }

      id = R.id.tvNoteName;
      TextView tvNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteName == null) {
        break missingId;
      }

      id = R.id.tvPriveName;
      TextView tvPriveName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriveName == null) {
        break missingId;
      }

      id = R.id.tvPublicName;
      TextView tvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvType;
      BLTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeHandName;
      TextView tvTypeHandName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHandName == null) {
        break missingId;
      }

      id = R.id.tvTypeNoteName;
      TextView tvTypeNoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNoteName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is of another type. By
      // this point all seventeen children are non-null.
      return new ActivityNewEditBookBinding((LinearLayout) rootView, etBookName, ivBackImg,
          ivBookCover, ivBookOrNotes, ivPassword, llCoverMore, mRecyclerView, statusBarView,
          tvDelView, tvNoteName, tvPriveName, tvPublicName, tvSave, tvTitleName, tvType,
          tvTypeHandName, tvTypeNoteName);
    }
    // getResourceName gives the id's package:type/entry name, for example one ending in id/tvSave
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
