/*
 * init must run first, because it sets the lateinit activity and binding and wires every button.
 * show then opens the bar and, after layout, the style popup. setTapeIcon is the switch all three
 * buttons go through: it closes every popup, turns the icons off, puts the selected tape back
 * unless the eraser was chosen, and opens one popup. The sizes live in DrawCache. Each slider
 * change is saved there and forwarded to the listener. Until setListener is called, every action
 * is dropped silently.
 */
package com.tech.notebook.feature.main.home

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralronia.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.builder.PopupWindowBuilder
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.NoteFeatureTapesBinding
import com.tech.notebook.databinding.PopupTapeDegreeBinding
import com.tech.notebook.databinding.PopupTapeStyleBinding
import com.tech.notebook.dialog.showADToOpenVIP
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.isAdVipBrush
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.BrushCategory
import com.tech.notebook.model.BrushData
import com.tech.notebook.util.SongPlayer

/**
 * 胶带模块: the tape bar of NoteActivity (note_feature_tapes) and its style, size and eraser
 * popups. The board draws the tape itself in draw mode 11; this helper picks the tape and the
 * sizes (in dp) and reports every action to its TapeHandleListener.
 */
class NoteTapeHelper {

    /**
     * Set only by init; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: NoteActivity
    private lateinit var binding: NoteFeatureTapesBinding
    /**
     * Null until setListener; every callback goes through ?. so earlier actions reach no one.
     */
    private var listener: TapeHandleListener? = null

    /**
     * These three are kept so a second tap on an open popup's button can be ignored, and so
     * dismissAllDrawStylePopup can close them all.
     */
    private var mTapeStyleDialog: PopupWindow? = null
    private var mTapeDegreeDialog: PopupWindow? = null
    private var mTapeEraserDialog: PopupWindow? = null
    /**
     * Held so a category tap can swap the tape list inside the open popup.
     */
    private var mTapeStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null

    // 当前选择的胶带分类
    private var currentSelectedCategory: BrushCategory = BrushCategory.basicsTape

    // 当前选择的胶带
    private var currentSelectedBrushData: BrushData? = null

    // 当前用胶带: an explicit choice wins, else the last used tape, else null.
    val selectedBrushData: BrushData?
        get() = currentSelectedBrushData ?: DrawCache.lastUseTapeBrushData().firstOrNull()

    fun init(activity: NoteActivity, binding: NoteFeatureTapesBinding) {
        this.activity = activity
        this.binding = binding
        // The bar consumes its touches so they do not reach the board below.
        binding.llTapeView.setOnTouchListener { _, _ -> true }
        binding.flTapeStyle.click {
            // A tap on the button whose popup is already open does nothing, instead of closing and
            // reopening it.
            if (mTapeStyleDialog?.isShowing == true) return@click
            setTapeIcon(1)
        }
        binding.flTapeDegree.click {
            if (mTapeDegreeDialog?.isShowing == true) return@click
            setTapeIcon(2)
        }
        binding.flTapeEraser.click {
            if (mTapeEraserDialog?.isShowing == true) return@click
            // Eraser mode starts with the stored eraser size before the popup opens, so erasing
            // uses the last size even if the slider is never moved.
            listener?.onEraserModel()
            listener?.onEraserSizeChanged(DrawCache.tapeEraserSize)
            setTapeIcon(3)
        }
        binding.ivDrawUndo.click { listener?.onUndo() }
        binding.ivDrawRedo.click { listener?.onRedo() }
        // The BACK type plays the close sound; both cancel and confirm hide the bar and popups
        // before telling the listener.
        binding.tvCancel.click(type = EnumViewData.BACK) {
            dismiss()
            listener?.onCancel()
        }
        binding.tvConfirm.click {
            dismiss()
            listener?.onConfirm()
        }
    }

    fun setListener(listener: TapeHandleListener) {
        this.listener = listener
    }

    /**
     * Shows the bar with fresh undo/redo icons and, once it is laid out, the style popup.
     */
    fun show() {
        visibles(binding.llTapeView)
        // Both flags are false, so a newly shown bar shows inactive undo and redo icons until the
        // board reports otherwise.
        checkDrawUndoAndRedo(false, false)
        // post waits until the bar is laid out, because buildPopup places the popup from the bar's
        // position on screen.
        binding.llTapeView.post { setTapeIcon(1) }
    }

    fun isShow(): Boolean = binding.llTapeView.visibility == View.VISIBLE

    private fun dismiss() {
        dismissAllDrawStylePopup()
        gones(binding.llTapeView)
    }

    fun dismissAllDrawStylePopup() {
        mTapeStyleDialog?.dismiss()
        mTapeDegreeDialog?.dismiss()
        mTapeEraserDialog?.dismiss()
    }

    /**
     * The redo flag comes first, then the undo flag.
     */
    fun checkDrawUndoAndRedo(isHasRedo: Boolean, isHasUndo: Boolean) {
        binding.ivDrawRedo.setImageResource(if (isHasRedo) R.drawable.ic_redo_enable else R.drawable.ic_redo)
        binding.ivDrawUndo.setImageResource(if (isHasUndo) R.drawable.ic_undo_enable else R.drawable.ic_undo)
    }

    private fun setTapeOffIcon() {
        binding.ivTapeStyle.setImageResource(R.drawable.brush_style_off_icon)
        binding.ivTapeDegree.setImageResource(R.drawable.brush_degree_off_icon)
        binding.ivTapeEraser.setImageResource(R.drawable.brush_eraser_off_icon)
    }

    /**
     * Index 1 to 3 opens the style, size or eraser popup. Style and size put the selected tape
     * back on the board, which leaves the eraser mode.
     */
    private fun setTapeIcon(currentIndex: Int) {
        // Closing first keeps at most one popup open. Each dismissed popup's listener also plays
        // the close sound.
        dismissAllDrawStylePopup()
        setTapeOffIcon()
        // For example, opening the size popup (2) reapplies the tape, so the board leaves eraser
        // mode. Opening the eraser (3) skips this, so the eraser mode set by the click stays.
        if (currentIndex != 3) selectedBrushData?.let { listener?.onSelectBrushData(it) }
        when (currentIndex) {
            1 -> {
                binding.ivTapeStyle.setImageResource(R.drawable.brush_style_on_icon)
                showTapeStylePopup()
            }
            2 -> {
                binding.ivTapeDegree.setImageResource(R.drawable.brush_degree_on_icon)
                // The tape height slider runs from 0 to maxBitmapSize and starts at the stored
                // size; each move saves the size and reports it.
                mTapeDegreeDialog = showTapeSizePopup(binding.flTapeDegree, BrushData.maxBitmapSize,
                    DrawCache.tapeDegreeSize) { size ->
                    DrawCache.tapeDegreeSize = size
                    listener?.onDegreeSizeChanged(size)
                }
            }
            3 -> {
                binding.ivTapeEraser.setImageResource(R.drawable.brush_eraser_on_icon)
                // The eraser slider uses maxPointSize as its top and keeps its own stored size,
                // apart from the tape height.
                mTapeEraserDialog = showTapeSizePopup(binding.flTapeEraser, BrushData.maxPointSize,
                    DrawCache.tapeEraserSize) { size ->
                    DrawCache.tapeEraserSize = size
                    listener?.onEraserSizeChanged(size)
                }
            }
        }
    }

    /**
     * Builds a popup 20dp from the screen edges whose bottom sits 5dp above the tape bar, with its
     * arrow under the button that opened it.
     */
    private fun buildPopup(root: View, heightDp: Float, button: View, arrow: View): PopupWindow {
        // Being non-focusable leaves keys with the activity; outside touches do not close the
        // popup.
        val popupWindow = PopupWindowBuilder.get(activity)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(root)
        // The width is the screen less 40dp, which with x at 20dp leaves 20dp on each side.
        popupWindow.width = activity.resources.displayMetrics.widthPixels - activity.dp2px(40f)
        popupWindow.height = activity.dp2px(heightDp)
        val location = IntArray(2)
        binding.llTapeView.getLocationOnScreen(location)
        // y puts the popup's bottom 5dp above the bar's top. For example, bar top 1800px, height
        // 106dp = 318px and 5dp = 15px at density 3 give y = 1800 - 318 - 15 = 1467.
        popupWindow.showAtLocation(
            binding.llTapeView,
            Gravity.NO_GRAVITY,
            activity.dp2px(20f),
            location[1] - popupWindow.height - activity.dp2px(5f)
        )
        // The location array is reused: the button's screen x becomes the arrow's start margin,
        // set after the popup is shown.
        button.getLocationOnScreen(location)
        (arrow.layoutParams as RelativeLayout.LayoutParams).marginStart = location[0]
        // However the popup closes, the close sound plays and all three icons go back to off.
        popupWindow.setOnDismissListener {
            SongPlayer.playCloseSong()
            setTapeOffIcon()
        }
        return popupWindow
    }

    private fun showTapeStylePopup() {
        val popupBinding = PopupTapeStyleBinding.inflate(LayoutInflater.from(activity))
        // 178dp fits the category column and the two-column tape grid.
        mTapeStyleDialog = buildPopup(popupBinding.root, 178f, binding.flTapeStyle, popupBinding.ivArrow)

        // Categories: history shows the recently used tapes, basicsTape the whole catalogue.
        val titleAdapter = object : BaseQuickAdapter<BrushCategory, BaseViewHolder>(
            R.layout.popup_brush_style_title, BrushData.tapeCategory
        ) {
            override fun convert(holder: BaseViewHolder, item: BrushCategory) {
                holder.setImageResource(R.id.ivBrushIcon, item.icon)
                holder.setText(R.id.ivBrushName, item.value)
                holder.setBackgroundResource(
                    R.id.ivBrushIcon,
                    if (item == currentSelectedCategory) R.drawable.brush_type_select_bg else R.drawable.brush_type_unselect_bg
                )
            }
        }
        popupBinding.rvStyleTitle.adapter = titleAdapter
        popupBinding.rvStyleTitle.layoutManager = LinearLayoutManager(activity)
        // Picking a category moves the highlight and swaps the tape list; the selected tape does
        // not change.
        titleAdapter.setOnItemClickListener { adapter, _, position ->
            currentSelectedCategory = adapter.data[position] as BrushCategory
            adapter.notifyDataSetChanged()
            mTapeStyleListAdapter?.setNewInstance(categoryTapes())
        }

        // The selected tape is matched by name and framed.
        mTapeStyleListAdapter = object : BaseQuickAdapter<BrushData, BaseViewHolder>(
            R.layout.popup_tape_style_list, categoryTapes()
        ) {
            override fun convert(holder: BaseViewHolder, item: BrushData) {
                holder.setImageResource(R.id.ivStyleView, item.previewImage)
                // The VIP badge shows only for a VIP tape when the user is not a month VIP and no
                // ad has unlocked that tape's name.
                holder.setVisible(R.id.tvVipView, item.isVip && !UserCache.isMonthVip() && !AdCache.isBrushADVip(item.name))
                holder.setBackgroundResource(
                    R.id.rootLayout,
                    if (item.name == selectedBrushData?.name) R.drawable.brush_type_select_bg else R.drawable.brush_type_unselect_bg
                )
            }
        }
        popupBinding.rvBrushStyleList.adapter = mTapeStyleListAdapter
        popupBinding.rvBrushStyleList.layoutManager = GridLayoutManager(activity, 2)
        // VIP tapes follow the brush gate: the VIP centre, or a tape already unlocked by an ad, or
        // the ad dialog whose reward records the unlock and selects the tape.
        mTapeStyleListAdapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItemOrNull(position) as BrushData? ?: return@setOnItemClickListener
            if (data.isVip && !UserCache.isMonthVip() && !AdCache.isBrushADVip(data.name)) {
                // isAdVipBrush is true only for a null or empty name. So a named tape gets the ad
                // offer while ads are on, and with ads off any locked tape leads to the VIP
                // centre.
                if (isAdVipBrush(data.name) || !SuyiAdUtil.isOpenAd()) {
                    VipCenterActivity.startVipCenter()
                } else {
                    // The reward records the unlock by name before selecting, so this tape passes
                    // the gate and loses its badge from then on.
                    activity.showADToOpenVIP(activity, 3) {
                        AdCache.addBrushVIPType(data.name)
                        selectTape(data)
                    }
                }
            } else {
                selectTape(data)
            }
        }
    }

    /**
     * The history category reads DrawCache's recent tapes on each call; any other category gets a
     * new copy of the whole tape catalogue.
     */
    private fun categoryTapes(): MutableList<BrushData> =
        if (currentSelectedCategory == BrushCategory.history) DrawCache.lastUseTapeBrushData()
        else BrushData.tapes.toMutableList()

    /**
     * An explicit choice overrides the last-used fallback in selectedBrushData. The board gets the
     * tape at once, and closing the style popup turns its icon off through the dismiss listener.
     */
    private fun selectTape(data: BrushData) {
        currentSelectedBrushData = data
        listener?.onSelectBrushData(data)
        mTapeStyleDialog?.dismiss()
    }

    /**
     * Size popup for the tape height (0..maxSize dp) or the eraser width; the seek bar shows the
     * size as a percent of maxSize.
     */
    private fun showTapeSizePopup(button: View, maxSize: Float, size: Float, onSizeChanged: (Float) -> Unit): PopupWindow {
        val popupBinding = PopupTapeDegreeBinding.inflate(LayoutInflater.from(activity))
        val popupWindow = buildPopup(popupBinding.root, 106f, button, popupBinding.ivArrow)
        // The stored size becomes a truncated percent; size 10 with max 40 gives 25.
        popupBinding.sbProgress.progress = (size / maxSize * 100).toInt()
        // The listener is attached after the progress is set, so opening the popup reports no
        // size.
        popupBinding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps the percent back linearly, so progress 25 with max 40 gives 10. It fires on
                // every step of a drag, whether or not the user made it.
                onSizeChanged(maxSize * (progress / 100f))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        return popupWindow
    }
}
