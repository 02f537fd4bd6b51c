package com.tech.notebook.feature.main.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralronia.core.ktx.dp2px
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.adapter.HabBrushColorSetListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.PopupWindowBuilder
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.PopupBrushColorBinding
import com.tech.notebook.databinding.PopupBrushColorChoiseBinding
import com.tech.notebook.databinding.PopupBrushDegreeBinding
import com.tech.notebook.databinding.PopupBrushEraserBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.mColorList
import com.tech.notebook.model.BooksColorList
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.StickerManagerDelegate

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding, NoteViewModel>(),
    StickerManagerDelegate {

    /**
     * Each show method builds a new PopupWindow and overwrites the matching field, so each field
     * holds only the most recently shown window.
     */
    private var mBrushColorDialog: PopupWindow? = null
    private var mBrushDegreeDialog: PopupWindow? = null
    private var mBrushEraserDialog: PopupWindow? = null
    private var mBrushColorSelectDialog: PopupWindow? = null
    var mColorStyle = "#000000"
    var currentAttributesText = AttributesText(textSize = 18f, color = "#000000", alpha = 100f)

    private fun showBrushColorPopup() {
        val mMyPopupBrushColorBinding = PopupBrushColorBinding.inflate(LayoutInflater.from(this))
        mBrushColorDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(mMyPopupBrushColorBinding.root)
        mBrushColorDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushColorDialog?.height = MyApp.mContext.dp2px(133f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushColorDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushColorDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        // This reuses the array. The screen x of the color button becomes the arrow's start margin
        // so the arrow points at that button.
        binding.flBrushColor.getLocationOnScreen(position);
        val layoutParams = mMyPopupBrushColorBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        // Closing the popup reapplies the selected brush, if there is one, and resets the brush
        // icon.
        mBrushColorDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        mMyPopupBrushColorBinding.ivDel.click {
            mBrushColorDialog?.dismiss()
        }
        setBrushColorAdapter(mMyPopupBrushColorBinding)
    }

    private fun setBrushColorAdapter(mPopupBrushColorBinding: PopupBrushColorBinding) {
        val mAdapter =
            HabBrushColorSetListAdapter(R.layout.dialog_habook_brush_color_item, mColorList)
        mPopupBrushColorBinding.RvColorRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mPopupBrushColorBinding.RvColorRecyclerView.adapter = mAdapter
        // Position 0 cannot be cast to a color entry here. Any other position is read as a
        // BooksColorList.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // The first item opens the custom color picker
            if (position == 0) {
                showBrushColorSelectPopup()
            } else {
                val data: BooksColorList = adapter.getItem(position) as BooksColorList
                mColorStyle = data.colorName
                // Each item whose colorName matches is marked and every other item is cleared, so
                // only the picked color shows as chosen.
                mAdapter.data.forEach {
                    it.choise = data.colorName == it.colorName
                }
                // Picking from the list also sets the text attribute color. The custom picker
                // below changes only the brush.
                currentAttributesText.color = mColorStyle;
                mAdapter.notifyDataSetChanged()
                //设置笔刷
                binding.drawBoardView.setPaintColor(Color.parseColor(data.colorName))
                DrawCache.paintColor = data.colorName
                mBrushColorDialog?.dismiss()
            }
        }
        // Converts the stored 0..255 alpha to a 0..100 percent, e.g. 128 gives 50. The conversion
        // truncates, so 50% stored as 127 reads back as 49.
        val progress = (DrawCache.paintAlpha / 255f * 100).toInt()
        mPopupBrushColorBinding.sbProgress.progress = progress
        mPopupBrushColorBinding.tvColorProgress.text = "透明度 $progress%"
        mPopupBrushColorBinding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.progress?.let {
                    mPopupBrushColorBinding.tvColorProgress.text = "透明度 $it%"
                    // Maps the 0..100 percent back to 0..255, e.g. 50 gives 127. The new value
                    // goes to both the board and DrawCache, so reopening the popup shows it.
                    val alpha = (it / 100f * 255).toInt()
                    binding.drawBoardView.setPaintAlpha(alpha)
                    DrawCache.paintAlpha = alpha
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    /**
     * Unlike the other popups, this one is outside-touchable, so a tap outside closes it. Its
     * dismiss listener plays no close sound.
     */
    private fun showBrushColorSelectPopup() {
        val mMyPopupBrushColorChoiseBinding = PopupBrushColorChoiseBinding.inflate(LayoutInflater.from(this))
        mBrushColorSelectDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(true)
            .build(mMyPopupBrushColorChoiseBinding.root)
        mBrushColorSelectDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushColorSelectDialog?.height = MyApp.mContext.dp2px(305f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushColorSelectDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushColorSelectDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushColor.getLocationOnScreen(position);
        val layoutParams =
            mMyPopupBrushColorChoiseBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        Log.v("test", position[0].toString())
        mBrushColorSelectDialog?.setOnDismissListener {
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        mMyPopupBrushColorChoiseBinding.ivDel.click {
            mBrushColorSelectDialog?.dismiss()
        }
        showColorChoiseDialog(mMyPopupBrushColorChoiseBinding)
    }


    private fun showColorChoiseDialog(mPopupBrushColorChoiseBinding: PopupBrushColorChoiseBinding) {
        mPopupBrushColorChoiseBinding.rlColorChoise.visibility = View.VISIBLE
        mPopupBrushColorChoiseBinding.cgvLeft.setBrightnessGradientView(
            mPopupBrushColorChoiseBinding.cgvRight);
        mPopupBrushColorChoiseBinding.cgvLeft.setRadius(10f)
        mPopupBrushColorChoiseBinding.cgvRight.setRadius(10f)
        mPopupBrushColorChoiseBinding.cgvRight.setOnColorChangedListener { view, color ->
            mPopupBrushColorChoiseBinding.tvColor.text = "#" + Integer.toHexString(color);
            binding.drawBoardView.setPaintColor(Color.parseColor("#" + Integer.toHexString(color)));
            DrawCache.paintColor = "#" + Integer.toHexString(color)
            // imageTintList exists only from API 21. On older devices the close icon keeps its own
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mPopupBrushColorChoiseBinding.ivDel.imageTintList = ColorStateList.valueOf(color);
            }
        }

    }


    private fun showBrushDegreePopup() {
        val mMyPopupBrushDegreeBinding = PopupBrushDegreeBinding.inflate(LayoutInflater.from(this))
        mBrushDegreeDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(mMyPopupBrushDegreeBinding.root)
        mBrushDegreeDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushDegreeDialog?.height = MyApp.mContext.dp2px(106f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushDegreeDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushDegreeDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushDegree.getLocationOnScreen(position);
        val layoutParams =
            mMyPopupBrushDegreeBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        mBrushDegreeDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            viewModel.selectedBrushData?.let {
                onSelectBrushData(it)
            }
            setBrushOffIcon()
        }
        // DrawCache.degreeSize is kept in dp in the range 0..40, so 20 dp shows as progress 50.
        mMyPopupBrushDegreeBinding.sbProgress.progress = (DrawCache.degreeSize / 40f * 100).toInt()
        mMyPopupBrushDegreeBinding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.progress?.let {
                    // Turns progress 0..100 into 0..40 dp, e.g. 50 gives 20. It is stored in dp
                    // and converted to pixels only for the board.
                    val degree = 40 * (it / 100f)
                    binding.drawBoardView.setLineStrokeWidth(dp2px(degree))
                    DrawCache.degreeSize = degree
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    private fun showBrushEraserPopup() {
        val mMyPopupBrushEraserBinding =
            PopupBrushEraserBinding.inflate(LayoutInflater.from(this))
        mBrushEraserDialog = PopupWindowBuilder.get(this)
            .setIsFocusable(false)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .build(mMyPopupBrushEraserBinding.root)
        mBrushEraserDialog?.width = resources.displayMetrics.widthPixels - dp2px(40f)
        mBrushEraserDialog?.height = MyApp.mContext.dp2px(106f)
        val position = IntArray(2)
        binding.llBrushView.getLocationOnScreen(position);
        mBrushEraserDialog?.showAtLocation(
            binding.llBrushView,
            Gravity.NO_GRAVITY,
            dp2px(20f),
            position[1] - mBrushEraserDialog!!.height - MyApp.mContext.dp2px(5f)
        )
        binding.flBrushEraser.getLocationOnScreen(position);
        val layoutParams =
            mMyPopupBrushEraserBinding.ivArrow.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMarginStart(position[0])
        // The eraser popup does not reapply the selected brush when it closes. It only plays the
        // sound and resets the icon.
        mBrushEraserDialog?.setOnDismissListener {
            SongPlayer.playCloseSong()
            setBrushOffIcon()
        }
        mMyPopupBrushEraserBinding.sbProgress.progress = (DrawCache.eraserSize / 40f * 100).toInt()
        mMyPopupBrushEraserBinding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.progress?.let {
                    // Same 0..40 dp scale as the brush width, e.g. progress 25 gives a 10 dp
                    // eraser.
                    val degree = 40 * (it / 100f)
                    binding.drawBoardView.setEraserStrokeWidth(dp2px(degree))
                    DrawCache.eraserSize = degree
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }



}
