/*
 * Gives typed access to the eighteen required children of the activity_ai_split_sticker layout and
 * its LinearLayout root, including a RecyclerView, a ProgressBar, an AiImageView and several plain
 * View fields. inflate builds the view tree and always passes the root through bind. bind checks
 * the children one after another and either builds the single immutable holder or throws a
 * NullPointerException naming the first ID it could not find. Callers may also call bind on a tree
 * inflated by other means, as long as its root is a LinearLayout.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;
import com.tech.notebook.views.AiImageView;

public final class ActivityAiSplitStickerBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the tree that holds every other field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout imageBg;

  @NonNull
  public final ImageView ivAiSave;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivMask;

  /**
   * Declared as the project's AiImageView, so the layout must use that class at this ID or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AiImageView ivPhoto;

  @NonNull
  public final BLLinearLayout llLoading;

  @NonNull
  public final LinearLayout llSplitView;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAiContent;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View vProgressDelBg;

  @NonNull
  public final View vProgressOver;

  @NonNull
  public final View vProgressSplit;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in the same
   * order as the fields.
   */
  private ActivityAiSplitStickerBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout imageBg, @NonNull ImageView ivAiSave, @NonNull ImageView ivBackImg,
      @NonNull ImageView ivMask, @NonNull AiImageView ivPhoto, @NonNull BLLinearLayout llLoading,
      @NonNull LinearLayout llSplitView, @NonNull LinearLayout llSticker,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvSticker, @NonNull View statusBarView,
      @NonNull TextView tvAiContent, @NonNull TextView tvAiTitle, @NonNull TextView tvLabel,
      @NonNull TextView tvTitleName, @NonNull View vProgressDelBg, @NonNull View vProgressOver,
      @NonNull View vProgressSplit) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.ivAiSave = ivAiSave;
    this.ivBackImg = ivBackImg;
    this.ivMask = ivMask;
    this.ivPhoto = ivPhoto;
    this.llLoading = llLoading;
    this.llSplitView = llSplitView;
    this.llSticker = llSticker;
    this.progress = progress;
    this.rvSticker = rvSticker;
    this.statusBarView = statusBarView;
    this.tvAiContent = tvAiContent;
    this.tvAiTitle = tvAiTitle;
    this.tvLabel = tvLabel;
    this.tvTitleName = tvTitleName;
    this.vProgressDelBg = vProgressDelBg;
    this.vProgressOver = vProgressOver;
    this.vProgressSplit = vProgressSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSplitStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSplitStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only sizes the root. Adding it, when asked,
    // happens on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_split_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree still goes through every check in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAiSplitStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageBg;
      // findChildViewById returns whatever view carries the ID and the assignment casts it, so a
      // view of a different class here throws ClassCastException rather than reaching the null
      // check.
      BLFrameLayout imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.ivAiSave;
      ImageView ivAiSave = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSave == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AiImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llLoading;
      BLLinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llSplitView;
      LinearLayout llSplitView = ViewBindings.findChildViewById(rootView, id);
      if (llSplitView == null) {
        break missingId;
      }

      id = R.id.llSticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      // Checks continue in field order, so if both statusBarView and tvLabel are missing, only
      // statusBarView is reported because the block exits at the first null.
      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAiContent;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      id = R.id.tvAiTitle;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.vProgressDelBg;
      View vProgressDelBg = ViewBindings.findChildViewById(rootView, id);
      if (vProgressDelBg == null) {
        break missingId;
      }

      id = R.id.vProgressOver;
      View vProgressOver = ViewBindings.findChildViewById(rootView, id);
      if (vProgressOver == null) {
        break missingId;
      }

      id = R.id.vProgressSplit;
      View vProgressSplit = ViewBindings.findChildViewById(rootView, id);
      if (vProgressSplit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast requires the root to be
      // a LinearLayout.
      return new ActivityAiSplitStickerBinding((LinearLayout) rootView, imageBg, ivAiSave,
          ivBackImg, ivMask, ivPhoto, llLoading, llSplitView, llSticker, progress, rvSticker,
          statusBarView, tvAiContent, tvAiTitle, tvLabel, tvTitleName, vProgressDelBg, vProgressOver,
          vProgressSplit);
    }
    // id keeps the last ID assigned before the break. For example, a missing vProgressOver leaves
    // id = R.id.vProgressOver, and the message ends with its resource name in
    // package:id/vProgressOver form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
