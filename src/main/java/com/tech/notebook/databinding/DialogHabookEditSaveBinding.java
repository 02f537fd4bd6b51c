/*
 * Gives typed access to the children of the dialog_habook_edit_save layout, among them two
 * RecyclerViews, a DateWheelLayout and several BL views. inflate builds the tree and hands its
 * root to bind. bind looks up twelve children by ID in a fixed order and stores them, with the
 * root, in final fields set once by the private constructor. The root is held twice, as the
 * private rootView returned by getRoot and as the public field root, both the same LinearLayout. A
 * missing child ends in a NullPointerException naming it, and a root of another type ends in a
 * ClassCastException.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.tech.notebook.R;

public final class DialogHabookEditSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateWheelLayout dwlDate;

  @NonNull
  public final BLEditText etBookTitleName;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final LinearLayout llHabLayout;

  @NonNull
  public final RecyclerView mBookRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final RelativeLayout rlWeatherLayout;

  /**
   * This is the same object as rootView, made public under this name; it is not a separate child
   * found by lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDateName;

  @NonNull
  public final TextView tvDateSave;

  @NonNull
  public final BLTextView tvSubmitSave;

  private DialogHabookEditSaveBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout dwlDate, @NonNull BLEditText etBookTitleName,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llDateLayout,
      @NonNull LinearLayout llHabLayout, @NonNull RecyclerView mBookRecyclerView,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout optionspicker,
      @NonNull RelativeLayout rlWeatherLayout, @NonNull LinearLayout root,
      @NonNull TextView tvDateName, @NonNull TextView tvDateSave,
      @NonNull BLTextView tvSubmitSave) {
    this.rootView = rootView;
    this.dwlDate = dwlDate;
    this.etBookTitleName = etBookTitleName;
    this.ivWeather = ivWeather;
    this.llDateLayout = llDateLayout;
    this.llHabLayout = llHabLayout;
    this.mBookRecyclerView = mBookRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.optionspicker = optionspicker;
    this.rlWeatherLayout = rlWeatherLayout;
    this.root = root;
    this.tvDateName = tvDateName;
    this.tvDateSave = tvDateSave;
    this.tvSubmitSave = tvSubmitSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabookEditSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabookEditSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout parameters for the root. Attaching is
    // done by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_habook_edit_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabookEditSaveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if tvDateSave is absent, id still holds
    // R.id.tvDateSave when the break runs, and the message ends in that ID's full resource name,
    // such as package:id/tvDateSave.
    missingId: {
      id = R.id.dwlDate;
      DateWheelLayout dwlDate = ViewBindings.findChildViewById(rootView, id);
      if (dwlDate == null) {
        break missingId;
      }

      id = R.id.etBookTitleName;
      BLEditText etBookTitleName = ViewBindings.findChildViewById(rootView, id);
      if (etBookTitleName == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llDateLayout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.llHabLayout;
      LinearLayout llHabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHabLayout == null) {
        break missingId;
      }

      id = R.id.mBookRecyclerView;
      RecyclerView mBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.rlWeatherLayout;
      RelativeLayout rlWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherLayout == null) {
        break missingId;
      }

      // The root is taken by casting, not by lookup, because findChildViewById searches only
      // beneath rootView. This step leaves id unchanged, so a later failed lookup is still
      // reported by its own ID. A root of the wrong type throws ClassCastException here, before
      // tvDateName is sought.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDateName;
      TextView tvDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDateName == null) {
        break missingId;
      }

      id = R.id.tvDateSave;
      TextView tvDateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSave == null) {
        break missingId;
      }

      id = R.id.tvSubmitSave;
      BLTextView tvSubmitSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSave == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and root refer to one
      // LinearLayout.
      return new DialogHabookEditSaveBinding((LinearLayout) rootView, dwlDate, etBookTitleName,
          ivWeather, llDateLayout, llHabLayout, mBookRecyclerView, mRecyclerView, optionspicker,
          rlWeatherLayout, root, tvDateName, tvDateSave, tvSubmitSave);
    }
    // getResourceName turns the numeric ID into its package:type/name form. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
