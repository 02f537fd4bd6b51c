package com.tech.notebook.feature.main.home

import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ralronia.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.ad.SuyiAdUtil
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.PopupWindowBuilder
import com.tech.notebook.cache.AdCache
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.cache.UserCache
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.PopupBrushStyleBinding
import com.tech.notebook.dialog.showADToOpenVIP
import com.tech.notebook.feature.main.me.VipCenterActivity
import com.tech.notebook.ktx.isAdVipBrush
import com.tech.notebook.model.BrushCategory
import com.tech.notebook.model.BrushData
import com.tech.notebook.model.BrushType
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.views.draw.DrawStylePathType
import com.tech.notebook.views.sticker.StickerManagerDelegate

class NoteActivity :
    BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    /**
     * Restores the board from the cached drawing settings. The sizes are cached in dp and
     * converted to px here, and an empty cached colour falls back to grey because Color.parseColor
     * rejects an empty string.
     */
    private fun initDrawBoard() {
        binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.getPaintColor().ifEmpty { "#A6A6A6" }))
        binding.drawBoardView.setLineStrokeWidth(dp2px(this, DrawCache.getDegreeSize()))
        binding.drawBoardView.setEraserStrokeWidth(dp2px(this, DrawCache.getEraserSize()))
        binding.drawBoardView.setDrawBitmapSize(dp2px(this, DrawCache.getTapeDegreeSize()))
        binding.drawBoardView.setPaintAlpha(DrawCache.getPaintAlpha())
        // Runs after the defaults above, so the selected brush's mode and colours replace them.
        viewModel.selectedBrushData?.let { data ->
            onSelectBrushData(data)
        }

        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
        // Runs after each stroke: it saves the brush in use and refreshes the undo/redo icons.
        binding.drawBoardView.setOnDrawListener {
            DrawCache.saveLastUseBrushData(viewModel.selectedBrushData)
            // 11 is the tape draw mode
            if (binding.drawBoardView.drawMode == 11) {
                DrawCache.saveLastUseTapeBrushData(tapeHelper.selectedBrushData)
            }
            checkDrawUndoAndRedo()
        }
    }

    /**
     * The icons only mirror the board's history state; tapping them is handled elsewhere.
     */
    private fun checkDrawUndoAndRedo() {
        if (binding.drawBoardView.isHasRedo) {
            binding.ivBrushDrawRedo.setImageResource(R.drawable.ic_redo_enable)
        } else {
            binding.ivBrushDrawRedo.setImageResource(R.drawable.ic_redo)
        }
        if (binding.drawBoardView.isHasUndo) {
            binding.ivBrushDrawUndo.setImageResource(R.drawable.ic_undo_enable)
        } else {
            binding.ivBrushDrawUndo.setImageResource(R.drawable.ic_undo)
        }
    }

    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null

    private var mBrushStyleAdapter: BaseQuickAdapter<BrushCategory, BaseViewHolder>? = null
    internal var mBrushStyleListAdapter: BaseQuickAdapter<BrushData, BaseViewHolder>? = null

    private fun setBrushOffIcon() {
        binding.ivBrushStyle.setImageResource(R.drawable.brush_style_off_icon)
        binding.ivBrushColor.setImageResource(R.drawable.brush_color_off_icon)
        binding.ivBrushDegree.setImageResource(R.drawable.brush_degree_off_icon)
        binding.ivBrushEraser.setImageResource(R.drawable.brush_eraser_off_icon)
    }

    /**
     * Index 1 to 4 opens the style, colour, degree or eraser popup. Any other value leaves every
     * icon off and every popup closed.
     */
    private fun setBrushIcon(currentIndex: Int) {
        // Must run before the "on" icon is set, because the style popup's dismiss listener turns
        // every icon off.
        dismissAllDrawStylePopup()
        setBrushOffIcon()
        when (currentIndex) {
            1 -> {
                binding.ivBrushStyle.setImageResource(R.drawable.brush_style_on_icon)
                showBrushStylePopup()
            }
            2 -> {
                binding.ivBrushColor.setImageResource(R.drawable.brush_color_on_icon)
                showBrushColorPopup()
            }
            3 -> {
                binding.ivBrushDegree.setImageResource(R.drawable.brush_degree_on_icon)
                showBrushDegreePopup()
            }
            4 -> {
                binding.ivBrushEraser.setImageResource(R.drawable.brush_eraser_on_icon)
                showBrushEraserPopup()
            }
        }
    }

    private fun dismissAllDrawStylePopup() {
        mBrushStyleDialog?.dismiss()
        mBrushColorDialog?.dismiss()
        mBrushDegreeDialog?.dismiss()
        mBrushEraserDialog?.dismiss()
    }

    /**
     * Builds a new popup and adapters on every call; the field holds only the latest popup.
     */
    private fun showBrushStylePopup() {
        val popupBinding = PopupBrushStyleBinding.inflate(LayoutInflater.from(this@NoteActivity))

        mBrushStyleDialog = PopupWindowBuilder.get(this@NoteActivity)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(popupBinding.root)
        mBrushStyleDialog?.let { popupWindow ->
            popupWindow.width = this@NoteActivity.resources.displayMetrics.widthPixels - dp2px(this@NoteActivity, 40f)
            popupWindow.height = dp2px(MyApp.mContext, 178f)
        }
        val location = IntArray(2)
        binding.llBrushView.getLocationOnScreen(location)

        Log.v("ddddddd", "location[0]=${location[0]}--------location[1]=${location[1]}")
        // Places the popup's bottom 5dp above llBrushView. For example, top 1800px, height 534px
        // (178dp) and gap 15px give y = 1251px.
        mBrushStyleDialog?.showAtLocation(
            binding.vBrushStyle,
            Gravity.NO_GRAVITY,
            dp2px(this@NoteActivity, 20f),
            location[1] - mBrushStyleDialog!!.height - dp2px(MyApp.mContext, 5f)
        )

        // Align the popup arrow with the brush style button
        binding.flBrushStyle.getLocationOnScreen(location)
        (popupBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams).marginStart = location[0]

        mBrushStyleDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            setBrushOffIcon()
        }
        setBrushStyleTitleView(popupBinding)
        setBrushStyleListView(popupBinding)
    }

    /**
     * Clicking a category stores it in the view model, redraws the whole list to move the
     * highlight, then swaps the brush list.
     */
    private fun setBrushStyleTitleView(popupBinding: PopupBrushStyleBinding) {
        mBrushStyleAdapter = BrushCategoryAdapter(BrushData.category, this@NoteActivity)
        popupBinding.rvStyleTitle.adapter = mBrushStyleAdapter
        popupBinding.rvStyleTitle.layoutManager = LinearLayoutManager(this@NoteActivity)
        mBrushStyleAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as BrushCategory?
            if (data != null) {
                viewModel.currentSelectedCategory = data
                adapter.notifyDataSetChanged()
                updateBrushStyleAdapter()
            }
        }
    }

    private fun updateBrushStyleAdapter() {
        // Basics shows the full brush list and scrolls to the selected brush. Any other category
        // shows the recently used brushes from DrawCache.
        if (viewModel.currentSelectedCategory == BrushCategory.basics) {
            mBrushStyleListAdapter?.setNewInstance(BrushData.brushes)
            var selectIndex = BrushData.brushes.indexOfFirst {
                it.name == viewModel.selectedBrushData?.name
            }
            if (selectIndex != -1) {
                // Null until the first style popup is built; it points at the list of the latest
                // popup.
                rvBrushStyleList?.scrollToPosition(selectIndex)
            }
        } else {
            mBrushStyleListAdapter?.setNewInstance(DrawCache.lastUseBrushData())
        }
    }

    private fun setBrushStyleListView(popupBinding: PopupBrushStyleBinding) {
        val brushes = BrushData.brushes
        var selectIndex = brushes.indexOfFirst {
            it.name == viewModel.selectedBrushData?.name
        }

        mBrushStyleListAdapter = BrushDataAdapter(brushes, this@NoteActivity)
        popupBinding.rvBrushStyleList.adapter = mBrushStyleListAdapter
        popupBinding.rvBrushStyleList.layoutManager = GridLayoutManager(this@NoteActivity, 2)
        // VIP brushes for a user without month VIP have three outcomes. Brushes flagged by
        // isAdVipBrush, or any brush while ads are off, open the VIP centre. A brush already
        // unlocked by an ad is selected. Otherwise the ad dialog is shown, with an action that
        // selects the brush.
        mBrushStyleListAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItemOrNull(position) as BrushData? ?: return@setOnItemClickListener
            if (data.isVip && !UserCache.isMonthVip()) {
                if (isAdVipBrush(data.name) || !SuyiAdUtil.isOpenAd()) {
                    VipCenterActivity.run {
                        startVipCenter()
                    }
                } else {
                    if (AdCache.isBrushADVip(data.name)) {
                        onSelectBrushData(data)
                        viewModel.currentSelectedBrushData = data
                        mBrushStyleDialog?.dismiss()
                    } else {
                        val action = VipBrushUnlockAction(data, this@NoteActivity)
                        showADToOpenVIP(this@NoteActivity, this@NoteActivity, 3, action)
                    }
                }
            } else {
                onSelectBrushData(data)
                viewModel.currentSelectedBrushData = data
                mBrushStyleDialog?.dismiss()
            }
        }

        if (selectIndex != -1) {
            popupBinding.rvBrushStyleList.scrollToPosition(selectIndex)
        }
        // Kept so updateBrushStyleAdapter can scroll this list after a category change.
        rvBrushStyleList = popupBinding.rvBrushStyleList
    }

    private var rvBrushStyleList: RecyclerView? = null

    private val tapeHelper = NoteTapeHelper()

    /**
     * Maps the brush type onto the board's draw mode, path type, colours and bitmap. Types without
     * a branch leave the board unchanged.
     */
    internal fun onSelectBrushData(brushData: BrushData) {
        when (brushData.type) {
            BrushType.pen -> {
                binding.drawBoardView.setDrawMode(1)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.getPaintColor()))
            }
            BrushType.penLine -> {
                binding.drawBoardView.setDrawMode(3)
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.getPaintColor()))
            }
            BrushType.glow -> {
                binding.drawBoardView.setPathType(DrawStylePathType.Borderline)
                binding.drawBoardView.setDrawMode(10)
                binding.drawBoardView.setBorderColor(Color.parseColor(brushData.color))
                // An empty core colour gives a white core with a border 8dp wider than the degree
                // size; otherwise the border is 5dp wider. For example, degree 4 gives a 12dp or
                // 9dp border.
                if (brushData.coreColor.isEmpty()) {
                    binding.drawBoardView.setPaintColor(Color.WHITE)
                    binding.drawBoardView.setBorderWidth(dp2px(this@NoteActivity, DrawCache.getDegreeSize() + 8f))
                } else {
                    binding.drawBoardView.setBorderWidth(dp2px(this@NoteActivity, DrawCache.getDegreeSize() + 5f))
                    binding.drawBoardView.setPaintColor(Color.parseColor(brushData.coreColor))
                }
            }
            BrushType.chartlet -> {
                binding.drawBoardView.setPaintColor(Color.parseColor(DrawCache.getPaintColor()))
                // A chartlet of 0 means there is no bitmap resource. Only "Basics-1" is handled in
                // that case; any other name keeps the current mode.
                if (brushData.chartlet != 0) {
                    binding.drawBoardView.setDrawMode(8)
                    binding.drawBoardView.setDrawBitmap(BitmapFactory.decodeResource(resources, brushData.chartlet))
                    binding.drawBoardView.setDrawStrokeInterval(brushData.pointStep)
                } else if (brushData.name == "Basics-1") {
                    binding.drawBoardView.setDrawMode(10)
                    binding.drawBoardView.setPathType(DrawStylePathType.DottedLine)
                }
            }
            BrushType.tape -> {
                binding.drawBoardView.setDrawMode(11)
                // With no chartlet the previously set bitmap stays in use.
                if (brushData.chartlet != 0) {
                    binding.drawBoardView.setDrawBitmap(BitmapFactory.decodeResource(resources, brushData.chartlet))
                }
            }
            else -> {}
        }
    }
}
