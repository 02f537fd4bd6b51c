package com.tech.notebook.feature.main.home

import android.graphics.RectF
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tech.notebook.R
import com.tech.notebook.adapter.BooksEditListAdapter
import com.tech.notebook.adapter.HabEditSaveWeatherListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import com.tech.notebook.ktx.EnumViewData
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.mWeatherIconNames
import com.tech.notebook.ktx.mWeatherImg
import com.tech.notebook.ktx.mWeatherTitle
import com.tech.notebook.ktx.visibles
import com.tech.notebook.model.Book
import com.tech.notebook.model.Note
import com.tech.notebook.model.WeatherList
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.views.sticker.StickerManagerDelegate
import kotlinx.coroutines.delay

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(), StickerManagerDelegate {

    private val tapeHelper = NoteTapeHelper()
    var mBid = 0
    var mNote: Note? = null
    var mBookListAdapter: BooksEditListAdapter? = null
    private var mCheckIndex = 0
    private var mBrushStyleDialog: PopupWindow? = null
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null
    private var mWeatherIconName = ""
    private var mWeatherFlag = false

    // 手账本列表点击：记录选中的本子并刷新选中状态
    private fun onHabBookItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val book = adapter.getItem(position) as Book
        mBid = book.id!!
        // Clearing every other flag keeps exactly one book marked as chosen. This throws if the
        // item's id is null.
        mBookListAdapter!!.data.forEach { it.choise = it.id == book.id }
        mBookListAdapter!!.notifyDataSetChanged()
        SongPlayer.playClickSong()
    }

    private fun setWeatherAdapter(mSaveDialogBinding: DialogHabookEditSaveBinding) {
        val list = ArrayList<WeatherList>()
        //(判断是否有上次选中数据 设置)
        mWeatherImg.indices.forEach { i ->
            if (mWeatherIconName == mWeatherIconNames[i]) {
                mSaveDialogBinding.ivWeather.setImageResource(mWeatherImg[i])
                list.add(WeatherList(i, mWeatherImg[i], mWeatherIconNames[i], mWeatherTitle[i], true))
            } else list.add(WeatherList(i, mWeatherImg[i], mWeatherIconNames[i], mWeatherTitle[i], false))
        }
        // A new note with no weather picked yet defaults to the first entry. For an existing note
        // whose saved name matches no entry, no item is checked and ivWeather keeps its previous
        // image.
        if (mNote == null) {//(新建的)
            if (mWeatherIconName.isEmpty()) {
                mWeatherIconName = list[0].weatherIconName.toString()
                mSaveDialogBinding.ivWeather.setImageResource(list[0].weatherId!!)
            }
        }
        val mWeatherListAdapter = HabEditSaveWeatherListAdapter(R.layout.dialog_habook_edit_weather_item, list)
        mSaveDialogBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mSaveDialogBinding.mRecyclerView.adapter = mWeatherListAdapter
        mWeatherListAdapter.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.getItem(position) as WeatherList
            mWeatherIconName = itemData.weatherIconName.toString()
            // Only the tapped weather entry stays flagged. Picking an entry closes the grid and
            // shows the date, book and submit sections again.
            mWeatherListAdapter.data.forEach { it.choise = itemData.id == it.id }
            mWeatherListAdapter.notifyDataSetChanged()
            mSaveDialogBinding.ivWeather.setImageResource(itemData.weatherId!!)
            //隐藏布局
            mSaveDialogBinding.rlWeatherLayout.visibility = View.GONE
            mSaveDialogBinding.llDateLayout.visibility = View.VISIBLE
            mSaveDialogBinding.llHabLayout.visibility = View.VISIBLE
            mSaveDialogBinding.tvSubmitSave.visibility = View.VISIBLE
            mWeatherFlag = false
            //(播放音乐)
            SongPlayer.playClickSong()
        }
    }

    /**
     * MARK 工具栏按钮
     */
    private fun onCheckStatus(type: Int) {
        changeBottomViewBg()
        mCheckIndex = type
        when (type) {
            0 ->  onChoisePickerData(34) //贴纸
            1 ->  onChoiseTxtData() //文字
            2 -> { binding.vStickerBackground.visibility = View.VISIBLE;  onChoiseStickerBgData(1)//背景
            }
            3 -> { binding.vBgBackground.visibility = View.VISIBLE; onChoiseStickerBgData(2)//风格
            }
            4 -> { onChoiseBrushData()//笔刷
                launchUI(lifecycleScope) { delay(200); setBrushIcon(1) }
                brushDialogHidden(true)
            }
            5 -> { //胶带
                binding.stickerView.clearCurrentSticker()
                binding.stickerView.invalidate()
                initDrawBoard()
                visibles(binding.drawBoardView)
                binding.drawBoardView.setDrawMode(11)
                // The tape tool reuses tapeHelper's last selection. If there is none, the board
                // stays in mode 11 with no brush data applied.
                tapeHelper.getSelectedBrushData()?.let { onSelectBrushData(it) }
                tapeHelper.show()
                brushDialogHidden(true)
            }
        }
    }
    /**
     * MARK 画笔
     */
    private fun onChoiseBrushData() {
        binding.stickerView.clearCurrentSticker()
        binding.stickerView.invalidate()
        initDrawBoard()
        visibles(binding.llBrushView, binding.drawBoardView)

        // When no brush has been chosen yet, the board falls back to draw mode 1.
        viewModel.selectedBrushData?.let {
            onSelectBrushData(it)
        } ?: binding.drawBoardView.setDrawMode(1)
        //(点击事件)
        binding.llBrushView.setOnTouchListener { _, _ -> true }
        binding.flBrushStyle.click {
            // This keeps a second tap from reopening the style popup while it is still showing.
            // The color, degree and eraser buttons follow the same rule.
            if (mBrushStyleDialog?.isShowing == true) return@click
            setBrushIcon(1)
        }
        binding.flBrushColor.click {
            if (mBrushColorDialog?.isShowing == true) return@click
            setBrushIcon(2)
        }
        binding.flBrushDegree.click {
            if (mBrushDegreeDialog?.isShowing == true) return@click
            setBrushIcon(3)
        }
        binding.flBrushEraser.click {
            if (mBrushEraserDialog?.isShowing == true) return@click
            binding.drawBoardView.setDrawMode(9)
            setBrushIcon(4)
        }
        binding.ivBrushDrawUndo.click { binding.drawBoardView.undo(); checkDrawUndoAndRedo() }
        binding.ivBrushDrawRedo.click { binding.drawBoardView.redo(); checkDrawUndoAndRedo() }
        // Cancel throws away all strokes and restores the top toolbar that brushDialogHidden(true)
        // hid.
        binding.tvBrushCancle.click(time = EnumViewData.BACK) {
            binding.drawBoardView.clear()
            gones(binding.llBrushView, binding.drawBoardView)
            brushDialogHidden(false)
            dismissAllDrawStylePopup()
        }
        binding.tvBrushSubmit.click { brushDialogHidden(false); brushSaveData() }
    }

    /**
     * true hides the undo, redo, layer, template and complete buttons while a drawing tool is
     * open, and false shows them again.
     */
    private fun brushDialogHidden(isShow: Boolean = false) {
        if (isShow)
            invisibles(binding.ivUndo, binding.ivRedo, binding.ivLayerIndex, binding.ivSaveTemplate, binding.tvComplete)
        else
            visibles(binding.ivUndo, binding.ivRedo, binding.ivLayerIndex, binding.ivSaveTemplate, binding.tvComplete)
    }

    private fun brushSaveData() {//(保存画笔图片)
        showLoading()
        val mRect: RectF = binding.drawBoardView.targetBounds
        val mRootWidth = binding.paintRootLayout.width
        val mRootHeight = binding.paintRootLayout.height
        // clear() below runs only after the board's bitmap and target bounds have been passed to
        // uploadDrawResult, and the root size is read from paintRootLayout, which stays visible
        // here.
        viewModel.uploadDrawResult(binding.drawBoardView.imageBitmap, mRect, mRootWidth, mRootHeight,
            BrushSaveCallback(mRect, this@NoteActivity, mRootWidth, mRootHeight))
        binding.drawBoardView.clear()
        gones(binding.llBrushView, binding.drawBoardView)
        dismissAllDrawStylePopup()
    }

}
