/*
 * Binds the fragment_draft layout, whose LinearLayout root holds a RelativeLayout, a RecyclerView,
 * a status bar view and a TextView. inflate builds the tree and forwards the root to bind, which
 * looks up the four ids in order and stops at the first absent one. The resulting object only
 * holds final references and does no further work.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;

public final class FragmentDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llNoContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAddBook;

  private FragmentDraftBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llNoContent, @NonNull RecyclerView mRecyclerView,
      @NonNull View statusBarView, @NonNull TextView tvAddBook) {
    this.rootView = rootView;
    this.llNoContent = llNoContent;
    this.mRecyclerView = mRecyclerView;
    this.statusBarView = statusBarView;
    this.tvAddBook = tvAddBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for it; attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still set to that view's id, which
    // getResourceName turns into the exception message.
    missingId: {
      id = R.id.llNoContent;
      RelativeLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAddBook;
      TextView tvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBook == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDraftBinding((LinearLayout) rootView, llNoContent, mRecyclerView,
          statusBarView, tvAddBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
