/*
 * Wraps an inflated edit-screen layout and exposes each of its required child views as a typed,
 * final field, so callers avoid repeated id lookups. Control enters through one of the two inflate
 * methods or directly through bind. inflate builds the hierarchy from
 * R.layout.activity_handaccountbook_edit, optionally attaches it to a parent, and then hands the
 * root to bind. bind looks up every child id in turn and passes all views to the private
 * constructor, or throws on the first id it cannot find. After that the binding only holds
 * references; getRoot returns the FrameLayout root for use as the screen's content.
 */
package com.tech.notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.tech.notebook.R;
import com.tech.notebook.views.MyScrollView;
import com.tech.notebook.views.RCRelativeLayout;
import com.tech.notebook.views.draw.DrawBoardView;
import com.tech.notebook.views.sticker.StickerView;

/**
 * Instances exist only after a successful bind, so every public field is already non-null and
 * correctly typed. Fields are final and have no setters, so a binding stays tied to the one view
 * tree it was created from. Binding again means calling bind or inflate again.
 */
public final class ActivityHandaccountbookEditBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts it to FrameLayout, so the layout's outermost element
   * must be a FrameLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the descendant whose android:id matches the field name, for
   * example R.id.DialogRoot here. Its declared Java type is the type bind assigns the lookup
   * result to.
   */
  @NonNull
  public final LinearLayout DialogRoot;

  @NonNull
  public final LinearLayout addOrRemovePageLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  /**
   * DrawBoardView, like RCRelativeLayout, MyScrollView and StickerView further down, is a project
   * class. The layout must declare exactly that class (or a subclass) under this id, or the
   * implicit cast in bind fails.
   */
  @NonNull
  public final DrawBoardView drawBoardView;

  @NonNull
  public final FrameLayout flBrushColor;

  @NonNull
  public final FrameLayout flBrushDegree;

  @NonNull
  public final FrameLayout flBrushEraser;

  @NonNull
  public final FrameLayout flBrushStyle;

  /**
   * iv01 to iv06 are six separate fields, each found by its own id. Nothing here groups them into
   * an array or list.
   */
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final ImageView iv06;

  @NonNull
  public final ImageView ivAddAiSticker;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final ImageView ivBrushColor;

  @NonNull
  public final ImageView ivBrushDegree;

  @NonNull
  public final ImageView ivBrushDrawRedo;

  @NonNull
  public final ImageView ivBrushDrawUndo;

  @NonNull
  public final ImageView ivBrushEraser;

  @NonNull
  public final ImageView ivBrushStyle;

  @NonNull
  public final ImageView ivEditImg;

  @NonNull
  public final ImageView ivLayerIndex;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivSaveTemplate;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout llAiSet;

  @NonNull
  public final LinearLayout llAiStickerNomal;

  @NonNull
  public final LinearLayout llBrushView;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llPhotoSticker;

  @NonNull
  public final LinearLayout llSmile;

  @NonNull
  public final LinearLayout llStickModel;

  /**
   * Both RecyclerViews share a type and differ only by id. bind tells them apart solely by
   * R.id.mRecyclerView versus R.id.mTypeRecyclerView.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mTypeRecyclerView;

  @NonNull
  public final RCRelativeLayout paintRootLayout;

  @NonNull
  public final RelativeLayout rlBackgroundAdd;

  @NonNull
  public final RelativeLayout rlBrushAdd;

  @NonNull
  public final RelativeLayout rlEditBg;

  @NonNull
  public final RelativeLayout rlImageAdd;

  @NonNull
  public final RelativeLayout rlStickAdd;

  @NonNull
  public final RelativeLayout rlTapeAdd;

  @NonNull
  public final RelativeLayout rlTextAdd;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final StickerView stickerView;

  /**
   * Some text fields are BLTextView and others plain TextView, matching what the layout declares
   * for each id. Changing a tag in the layout without changing the field type here breaks bind
   * with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final TextView tvBookNum;

  @NonNull
  public final BLTextView tvBrushCancle;

  @NonNull
  public final BLTextView tvBrushSubmit;

  @NonNull
  public final BLTextView tvComplete;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSplit;

  /**
   * BLView fields and plain View fields are kept distinct in the same way as the text views above.
   */
  @NonNull
  public final BLView vBgBackground;

  @NonNull
  public final BLView vBrushBackground;

  @NonNull
  public final View vBrushStyle;

  @NonNull
  public final BLView vFontBackground;

  @NonNull
  public final BLView vPhotoBackground;

  @NonNull
  public final View vStickTopView;

  @NonNull
  public final BLView vStickerBackground;

  @NonNull
  public final BLView vTapeBackground;

  /**
   * Private so that only bind can construct an instance after checking every view. Arguments are
   * positional and many share a type, such as the long run of ImageViews. Swapping two of them in
   * the call from bind would still compile but bind the wrong views to the fields, so the
   * parameter order must match that call exactly.
   */
  private ActivityHandaccountbookEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout DialogRoot, @NonNull LinearLayout addOrRemovePageLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout bottomMenuLayout,
      @NonNull DrawBoardView drawBoardView, @NonNull FrameLayout flBrushColor,
      @NonNull FrameLayout flBrushDegree, @NonNull FrameLayout flBrushEraser,
      @NonNull FrameLayout flBrushStyle, @NonNull ImageView iv01, @NonNull ImageView iv02,
      @NonNull ImageView iv03, @NonNull ImageView iv04, @NonNull ImageView iv05,
      @NonNull ImageView iv06, @NonNull ImageView ivAddAiSticker, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBackImg, @NonNull ImageView ivBrushColor, @NonNull ImageView ivBrushDegree,
      @NonNull ImageView ivBrushDrawRedo, @NonNull ImageView ivBrushDrawUndo,
      @NonNull ImageView ivBrushEraser, @NonNull ImageView ivBrushStyle,
      @NonNull ImageView ivEditImg, @NonNull ImageView ivLayerIndex, @NonNull ImageView ivRedo,
      @NonNull ImageView ivSaveTemplate, @NonNull ImageView ivUndo, @NonNull LinearLayout llAiSet,
      @NonNull LinearLayout llAiStickerNomal, @NonNull LinearLayout llBrushView,
      @NonNull LinearLayout llCover, @NonNull LinearLayout llPhotoSticker,
      @NonNull LinearLayout llSmile, @NonNull LinearLayout llStickModel,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mTypeRecyclerView,
      @NonNull RCRelativeLayout paintRootLayout, @NonNull RelativeLayout rlBackgroundAdd,
      @NonNull RelativeLayout rlBrushAdd, @NonNull RelativeLayout rlEditBg,
      @NonNull RelativeLayout rlImageAdd, @NonNull RelativeLayout rlStickAdd,
      @NonNull RelativeLayout rlTapeAdd, @NonNull RelativeLayout rlTextAdd,
      @NonNull MyScrollView scrollView, @NonNull View statusBarView,
      @NonNull StickerView stickerView, @NonNull BLTextView tvAdd, @NonNull TextView tvBookNum,
      @NonNull BLTextView tvBrushCancle, @NonNull BLTextView tvBrushSubmit,
      @NonNull BLTextView tvComplete, @NonNull TextView tvReduce, @NonNull TextView tvSplit,
      @NonNull BLView vBgBackground, @NonNull BLView vBrushBackground, @NonNull View vBrushStyle,
      @NonNull BLView vFontBackground, @NonNull BLView vPhotoBackground, @NonNull View vStickTopView,
      @NonNull BLView vStickerBackground, @NonNull BLView vTapeBackground) {
    // Plain reference stores with no copying or validation. Non-nullness is guaranteed by bind
    // before this runs.
    this.rootView = rootView;
    this.DialogRoot = DialogRoot;
    this.addOrRemovePageLayout = addOrRemovePageLayout;
    this.bottomLayout = bottomLayout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.drawBoardView = drawBoardView;
    this.flBrushColor = flBrushColor;
    this.flBrushDegree = flBrushDegree;
    this.flBrushEraser = flBrushEraser;
    this.flBrushStyle = flBrushStyle;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.iv06 = iv06;
    this.ivAddAiSticker = ivAddAiSticker;
    this.ivArrow = ivArrow;
    this.ivBackImg = ivBackImg;
    this.ivBrushColor = ivBrushColor;
    this.ivBrushDegree = ivBrushDegree;
    this.ivBrushDrawRedo = ivBrushDrawRedo;
    this.ivBrushDrawUndo = ivBrushDrawUndo;
    this.ivBrushEraser = ivBrushEraser;
    this.ivBrushStyle = ivBrushStyle;
    this.ivEditImg = ivEditImg;
    this.ivLayerIndex = ivLayerIndex;
    this.ivRedo = ivRedo;
    this.ivSaveTemplate = ivSaveTemplate;
    this.ivUndo = ivUndo;
    this.llAiSet = llAiSet;
    this.llAiStickerNomal = llAiStickerNomal;
    this.llBrushView = llBrushView;
    this.llCover = llCover;
    this.llPhotoSticker = llPhotoSticker;
    this.llSmile = llSmile;
    this.llStickModel = llStickModel;
    this.mRecyclerView = mRecyclerView;
    this.mTypeRecyclerView = mTypeRecyclerView;
    this.paintRootLayout = paintRootLayout;
    this.rlBackgroundAdd = rlBackgroundAdd;
    this.rlBrushAdd = rlBrushAdd;
    this.rlEditBg = rlEditBg;
    this.rlImageAdd = rlImageAdd;
    this.rlStickAdd = rlStickAdd;
    this.rlTapeAdd = rlTapeAdd;
    this.rlTextAdd = rlTextAdd;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.stickerView = stickerView;
    this.tvAdd = tvAdd;
    this.tvBookNum = tvBookNum;
    this.tvBrushCancle = tvBrushCancle;
    this.tvBrushSubmit = tvBrushSubmit;
    this.tvComplete = tvComplete;
    this.tvReduce = tvReduce;
    this.tvSplit = tvSplit;
    this.vBgBackground = vBgBackground;
    this.vBrushBackground = vBrushBackground;
    this.vBrushStyle = vBrushStyle;
    this.vFontBackground = vFontBackground;
    this.vPhotoBackground = vPhotoBackground;
    this.vStickTopView = vStickTopView;
    this.vStickerBackground = vStickerBackground;
    this.vTapeBackground = vTapeBackground;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, which bind's cast already
   * established. Returns the same root object every time.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach. The root is inflated
   * without a parent, so the layout params on its outermost element are not resolved against any
   * container here.
   */
  @NonNull
  public static ActivityHandaccountbookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. It must be non-null when
   * attachToParent is true, because it is then dereferenced for addView and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityHandaccountbookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater.inflate returns the parent
    // rather than the new root, and bind would then search and cast the wrong view. The parent is
    // still passed so that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_handaccountbook_edit, parent, false);
    // Attaching is done by hand after inflation so that root keeps pointing at the inflated layout
    // itself, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id or wrong view type therefore surfaces here, after the view may already have
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on an already-inflated tree as well, for example one produced elsewhere from the same
   * layout. Lookups run in field order and stop at the first failure, so only the first missing id
   * is ever reported even if several are absent.
   */
  @NonNull
  public static ActivityHandaccountbookEditBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so the
    // failure path after the block can still read it.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code
    // below. Reaching the code after the block therefore always means some lookup returned null.
    missingId: {
      // The id is recorded before each lookup, so when a break happens, id names exactly the view
      // that was not found.
      id = R.id.DialogRoot;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id. The
      // generic result is cast to the variable's type on assignment, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      LinearLayout DialogRoot = ViewBindings.findChildViewById(rootView, id);
      // A null result, meaning no descendant carries this id, abandons the whole bind. No partial
      // binding is ever returned.
      if (DialogRoot == null) {
        break missingId;
      }

      id = R.id.addOrRemovePageLayout;
      LinearLayout addOrRemovePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOrRemovePageLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomMenuLayout;
      LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.drawBoardView;
      DrawBoardView drawBoardView = ViewBindings.findChildViewById(rootView, id);
      if (drawBoardView == null) {
        break missingId;
      }

      id = R.id.flBrushColor;
      FrameLayout flBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (flBrushColor == null) {
        break missingId;
      }

      id = R.id.flBrushDegree;
      FrameLayout flBrushDegree = ViewBindings.findChildViewById(rootView, id);
      if (flBrushDegree == null) {
        break missingId;
      }

      id = R.id.flBrushEraser;
      FrameLayout flBrushEraser = ViewBindings.findChildViewById(rootView, id);
      if (flBrushEraser == null) {
        break missingId;
      }

      id = R.id.flBrushStyle;
      FrameLayout flBrushStyle = ViewBindings.findChildViewById(rootView, id);
      if (flBrushStyle == null) {
        break missingId;
      }

      id = R.id.iv01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv02;
      ImageView iv02 = ViewBindings.findChildViewById(rootView, id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv03;
      ImageView iv03 = ViewBindings.findChildViewById(rootView, id);
      if (iv03 == null) {
        break missingId;
      }

      id = R.id.iv04;
      ImageView iv04 = ViewBindings.findChildViewById(rootView, id);
      if (iv04 == null) {
        break missingId;
      }

      id = R.id.iv05;
      ImageView iv05 = ViewBindings.findChildViewById(rootView, id);
      if (iv05 == null) {
        break missingId;
      }

      id = R.id.iv06;
      ImageView iv06 = ViewBindings.findChildViewById(rootView, id);
      if (iv06 == null) {
        break missingId;
      }

      id = R.id.ivAddAiSticker;
      ImageView ivAddAiSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAiSticker == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.ivBrushColor;
      ImageView ivBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushColor == null) {
        break missingId;
      }

      id = R.id.ivBrushDegree;
      ImageView ivBrushDegree = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushDegree == null) {
        break missingId;
      }

      id = R.id.ivBrushDrawRedo;
      ImageView ivBrushDrawRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushDrawRedo == null) {
        break missingId;
      }

      id = R.id.ivBrushDrawUndo;
      ImageView ivBrushDrawUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushDrawUndo == null) {
        break missingId;
      }

      id = R.id.ivBrushEraser;
      ImageView ivBrushEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushEraser == null) {
        break missingId;
      }

      id = R.id.ivBrushStyle;
      ImageView ivBrushStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushStyle == null) {
        break missingId;
      }

      id = R.id.ivEditImg;
      ImageView ivEditImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImg == null) {
        break missingId;
      }

      id = R.id.ivLayerIndex;
      ImageView ivLayerIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerIndex == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivSaveTemplate;
      ImageView ivSaveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTemplate == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.llAiSet;
      LinearLayout llAiSet = ViewBindings.findChildViewById(rootView, id);
      if (llAiSet == null) {
        break missingId;
      }

      id = R.id.llAiStickerNomal;
      LinearLayout llAiStickerNomal = ViewBindings.findChildViewById(rootView, id);
      if (llAiStickerNomal == null) {
        break missingId;
      }

      id = R.id.llBrushView;
      LinearLayout llBrushView = ViewBindings.findChildViewById(rootView, id);
      if (llBrushView == null) {
        break missingId;
      }

      id = R.id.llCover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.llPhotoSticker;
      LinearLayout llPhotoSticker = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSticker == null) {
        break missingId;
      }

      id = R.id.llSmile;
      LinearLayout llSmile = ViewBindings.findChildViewById(rootView, id);
      if (llSmile == null) {
        break missingId;
      }

      id = R.id.llStickModel;
      LinearLayout llStickModel = ViewBindings.findChildViewById(rootView, id);
      if (llStickModel == null) {
        break missingId;
      }

      // The same pattern repeats for every remaining field: set id, look up, and break on null.
      // Adding a new required view means adding one such step here, a field, a constructor
      // parameter and an argument in the return call below.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTypeRecyclerView;
      RecyclerView mTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.paintRootLayout;
      RCRelativeLayout paintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintRootLayout == null) {
        break missingId;
      }

      id = R.id.rlBackgroundAdd;
      RelativeLayout rlBackgroundAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgroundAdd == null) {
        break missingId;
      }

      id = R.id.rlBrushAdd;
      RelativeLayout rlBrushAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlBrushAdd == null) {
        break missingId;
      }

      id = R.id.rlEditBg;
      RelativeLayout rlEditBg = ViewBindings.findChildViewById(rootView, id);
      if (rlEditBg == null) {
        break missingId;
      }

      id = R.id.rlImageAdd;
      RelativeLayout rlImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlImageAdd == null) {
        break missingId;
      }

      id = R.id.rlStickAdd;
      RelativeLayout rlStickAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlStickAdd == null) {
        break missingId;
      }

      id = R.id.rlTapeAdd;
      RelativeLayout rlTapeAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlTapeAdd == null) {
        break missingId;
      }

      id = R.id.rlTextAdd;
      RelativeLayout rlTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlTextAdd == null) {
        break missingId;
      }

      // The local variable type decides the cast. Here the view must be a MyScrollView, not just
      // any ScrollView.
      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNum == null) {
        break missingId;
      }

      id = R.id.tvBrushCancle;
      BLTextView tvBrushCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushCancle == null) {
        break missingId;
      }

      id = R.id.tvBrushSubmit;
      BLTextView tvBrushSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushSubmit == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      BLTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.vBgBackground;
      BLView vBgBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBgBackground == null) {
        break missingId;
      }

      id = R.id.vBrushBackground;
      BLView vBrushBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBrushBackground == null) {
        break missingId;
      }

      id = R.id.vBrushStyle;
      View vBrushStyle = ViewBindings.findChildViewById(rootView, id);
      if (vBrushStyle == null) {
        break missingId;
      }

      id = R.id.vFontBackground;
      BLView vFontBackground = ViewBindings.findChildViewById(rootView, id);
      if (vFontBackground == null) {
        break missingId;
      }

      id = R.id.vPhotoBackground;
      BLView vPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoBackground == null) {
        break missingId;
      }

      id = R.id.vStickTopView;
      View vStickTopView = ViewBindings.findChildViewById(rootView, id);
      if (vStickTopView == null) {
        break missingId;
      }

      id = R.id.vStickerBackground;
      BLView vStickerBackground = ViewBindings.findChildViewById(rootView, id);
      if (vStickerBackground == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required view has been found and the return below runs.
      id = R.id.vTapeBackground;
      BLView vTapeBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTapeBackground == null) {
        break missingId;
      }

      // The root cast is the only check here that the root itself has the right type. The argument
      // order must line up one for one with the constructor's parameter list.
      return new ActivityHandaccountbookEditBinding((FrameLayout) rootView, DialogRoot,
          addOrRemovePageLayout, bottomLayout, bottomMenuLayout, drawBoardView, flBrushColor,
          flBrushDegree, flBrushEraser, flBrushStyle, iv01, iv02, iv03, iv04, iv05, iv06,
          ivAddAiSticker, ivArrow, ivBackImg, ivBrushColor, ivBrushDegree, ivBrushDrawRedo,
          ivBrushDrawUndo, ivBrushEraser, ivBrushStyle, ivEditImg, ivLayerIndex, ivRedo,
          ivSaveTemplate, ivUndo, llAiSet, llAiStickerNomal, llBrushView, llCover, llPhotoSticker,
          llSmile, llStickModel, mRecyclerView, mTypeRecyclerView, paintRootLayout,
          rlBackgroundAdd, rlBrushAdd, rlEditBg, rlImageAdd, rlStickAdd, rlTapeAdd, rlTextAdd,
          scrollView, statusBarView, stickerView, tvAdd, tvBookNum, tvBrushCancle, tvBrushSubmit,
          tvComplete, tvReduce, tvSplit, vBgBackground, vBrushBackground, vBrushStyle,
          vFontBackground, vPhotoBackground, vStickTopView, vStickerBackground, vTapeBackground);
    }
    // Only reached after a break. Resources.getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing tvSplit yields a name ending in id/tvSplit.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the missing view. For that tvSplit
    // case, the message is "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
