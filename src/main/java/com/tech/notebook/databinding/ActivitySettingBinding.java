/*
 * Gives direct access to the 23 views of R.layout.activity_setting, so callers never look them up
 * by id themselves. Both inflate methods inflate that layout and pass the root to bind. bind finds
 * each child id in a fixed order, then either builds the binding through the private constructor
 * or throws naming the first id it could not find. Once built, the object only holds references
 * and does no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.tech.notebook.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be a LinearLayout for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * BLLinearLayout and BLImageView come from the com.noober.background library. bind gets them
   * through the same generic lookup as the plain widgets, so each XML element must be of the
   * declared type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout deleteAccountLayout;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final BLImageView ivAvatorImg;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivVipImg;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDelAccount;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final BLLinearLayout llLoginOut;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipDays;

  @NonNull
  public final LinearLayout userInfoLayout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout deleteAccountLayout, @NonNull TextView deleteAccountTitle,
      @NonNull BLImageView ivAvatorImg, @NonNull ImageView ivBackImg, @NonNull ImageView ivVipImg,
      @NonNull LinearLayout llAd, @NonNull LinearLayout llComment, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llDelAccount, @NonNull LinearLayout llEmail,
      @NonNull BLLinearLayout llLoginOut, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llPwd, @NonNull LinearLayout llQuestion, @NonNull LinearLayout llShare,
      @NonNull LinearLayout loginLayout, @NonNull RelativeLayout rlVip,
      @NonNull View statusBarView, @NonNull TextView tvSubName, @NonNull TextView tvUserName,
      @NonNull TextView tvVersion, @NonNull TextView tvVipDays,
      @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAccountTitle = deleteAccountTitle;
    this.ivAvatorImg = ivAvatorImg;
    this.ivBackImg = ivBackImg;
    this.ivVipImg = ivVipImg;
    this.llAd = llAd;
    this.llComment = llComment;
    this.llCustomer = llCustomer;
    this.llDelAccount = llDelAccount;
    this.llEmail = llEmail;
    this.llLoginOut = llLoginOut;
    this.llPrivacy = llPrivacy;
    this.llPwd = llPwd;
    this.llQuestion = llQuestion;
    this.llShare = llShare;
    this.loginLayout = loginLayout;
    this.rlVip = rlVip;
    this.statusBarView = statusBarView;
    this.tvSubName = tvSubName;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVipDays = tvVipDays;
    this.userInfoLayout = userInfoLayout;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so it can serve as the screen's content
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with a null parent this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing it throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all 23 ids are found under rootView. Any null lookup jumps out of
   * the labeled block with id still holding the id that failed.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single exit for every failure: the return inside it runs only on
    // full success, so the code after the block runs only when a view was not found.
    missingId: {
      id = R.id.deleteAccountLayout;
      BLLinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccountTitle;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.ivAvatorImg;
      BLImageView ivAvatorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatorImg == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivVipImg;
      ImageView ivVipImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipImg == null) {
        break missingId;
      }

      id = R.id.llAd;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llDelAccount;
      LinearLayout llDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDelAccount == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llLoginOut;
      BLLinearLayout llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.rlVip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVipDays;
      TextView tvVipDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDays == null) {
        break missingId;
      }

      // userInfoLayout is the last check; getting past it means all 23 lookups succeeded and the
      // constructor can be called.
      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, deleteAccountLayout,
          deleteAccountTitle, ivAvatorImg, ivBackImg, ivVipImg, llAd, llComment, llCustomer,
          llDelAccount, llEmail, llLoginOut, llPrivacy, llPwd, llQuestion, llShare, loginLayout,
          rlVip, statusBarView, tvSubName, tvUserName, tvVersion, tvVipDays, userInfoLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a number. Because the checks run in order, if both tvVersion and tvVipDays
    // are absent, only tvVersion appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
