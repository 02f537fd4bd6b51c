/*
 * Binds R.layout.activity_test_sticker, whose root must be a ConstraintLayout. It exposes five
 * Buttons, a NestedScrollView and a StickerView from the app's own views package. inflate passes
 * the inflated root to bind, which looks up the seven ids in order and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.notebook.R;
import com.tech.notebook.views.sticker.StickerView;

public final class ActivityTestStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddImage;

  @NonNull
  public final Button btAddPgae;

  @NonNull
  public final Button btAddText;

  @NonNull
  public final Button btGetJson;

  @NonNull
  public final Button btRemovePage;

  /**
   * Looked up by R.id.element_container_view; the field name differs from that id only in casing
   * and underscores, unlike the other fields, which match their ids exactly.
   */
  @NonNull
  public final StickerView elementContainerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Called only from bind, after all seven lookups have returned non-null.
   */
  private ActivityTestStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAddImage, @NonNull Button btAddPgae, @NonNull Button btAddText,
      @NonNull Button btGetJson, @NonNull Button btRemovePage,
      @NonNull StickerView elementContainerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btAddImage = btAddImage;
    this.btAddPgae = btAddPgae;
    this.btAddText = btAddText;
    this.btGetJson = btGetJson;
    this.btRemovePage = btRemovePage;
    this.elementContainerView = elementContainerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes its layout params from the XML alone and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityTestStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_sticker, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order listed, and the first missing one decides the message. For
   * example, if both btGetJson and scrollView are absent, only btGetJson is named.
   */
  @NonNull
  public static ActivityTestStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btAddImage;
      Button btAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btAddImage == null) {
        break missingId;
      }

      id = R.id.btAddPgae;
      Button btAddPgae = ViewBindings.findChildViewById(rootView, id);
      if (btAddPgae == null) {
        break missingId;
      }

      id = R.id.btAddText;
      Button btAddText = ViewBindings.findChildViewById(rootView, id);
      if (btAddText == null) {
        break missingId;
      }

      id = R.id.btGetJson;
      Button btGetJson = ViewBindings.findChildViewById(rootView, id);
      if (btGetJson == null) {
        break missingId;
      }

      id = R.id.btRemovePage;
      Button btRemovePage = ViewBindings.findChildViewById(rootView, id);
      if (btRemovePage == null) {
        break missingId;
      }

      id = R.id.element_container_view;
      StickerView elementContainerView = ViewBindings.findChildViewById(rootView, id);
      if (elementContainerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top element is of
      // another type, even when all seven children were found.
      return new ActivityTestStickerBinding((ConstraintLayout) rootView, btAddImage, btAddPgae,
          btAddText, btGetJson, btRemovePage, elementContainerView, scrollView);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
