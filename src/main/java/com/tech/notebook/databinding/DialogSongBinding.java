/*
 * Wraps the song dialog layout in typed fields: five image views, a styled BLLinearLayout
 * container, two text views and the root itself. Either inflate overload inflates the layout and
 * passes its root to bind. bind resolves each child by ID and throws on the first one that is
 * missing, so every field is set on a returned binding. The root field and getRoot return the same
 * LinearLayout.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class DialogSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgMusic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSongLeft;

  @NonNull
  public final ImageView ivSongRight;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final BLLinearLayout llBgMusicView;

  /**
   * Refers to the same object as rootView; bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSubmit;

  private DialogSongBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBgMusic,
      @NonNull ImageView ivClose, @NonNull ImageView ivSongLeft, @NonNull ImageView ivSongRight,
      @NonNull ImageView ivVoice, @NonNull BLLinearLayout llBgMusicView,
      @NonNull LinearLayout root, @NonNull TextView tvSongName, @NonNull TextView tvSongSubmit) {
    this.rootView = rootView;
    this.ivBgMusic = ivBgMusic;
    this.ivClose = ivClose;
    this.ivSongLeft = ivSongLeft;
    this.ivSongRight = ivSongRight;
    this.ivVoice = ivVoice;
    this.llBgMusicView = llBgMusicView;
    this.root = root;
    this.tvSongName = tvSongName;
    this.tvSongSubmit = tvSongSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs for its cast.
    // The parent, if any, only informs layout params until it is added below.
    View root = inflater.inflate(R.layout.dialog_song, parent, false);
    // Adding the view needs a non-null parent, so callers passing true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongBinding bind(@NonNull View rootView) {
    int id;
    // Six child lookups come before the root assignment and two come after it. A miss at any step
    // breaks out with id set to that step's ID.
    missingId: {
      id = R.id.ivBgMusic;
      ImageView ivBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMusic == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSongLeft;
      ImageView ivSongLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSongLeft == null) {
        break missingId;
      }

      id = R.id.ivSongRight;
      ImageView ivSongRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSongRight == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llBgMusicView;
      BLLinearLayout llBgMusicView = ViewBindings.findChildViewById(rootView, id);
      if (llBgMusicView == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before tvSongName is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongSubmit;
      TextView tvSongSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSubmit == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the private root behind getRoot and once as
      // the public root field, so both refer to the same view.
      return new DialogSongBinding((LinearLayout) rootView, ivBgMusic, ivClose, ivSongLeft,
          ivSongRight, ivVoice, llBgMusicView, root, tvSongName, tvSongSubmit);
    }
    // If tvSongSubmit alone is missing, id is R.id.tvSongSubmit and the message names it; the
    // earlier views were found but are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
