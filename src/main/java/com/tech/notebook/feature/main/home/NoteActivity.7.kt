package com.tech.notebook.feature.main.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.notebook.R
import com.tech.notebook.adapter.HabEditTxtColorSetListAdapter
import com.tech.notebook.adapter.HabEditTxtFontStyleChoiseListAdapter
import com.tech.notebook.base.BaseVMActivity
import com.tech.notebook.builder.DialogBuilder
import com.tech.notebook.databinding.ActivityHandaccountbookEditBinding
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.ktx.click
import com.tech.notebook.ktx.fontDatas
import com.tech.notebook.ktx.getCurrentFont
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.invisibles
import com.tech.notebook.ktx.launchUI
import com.tech.notebook.ktx.mColorList
import com.tech.notebook.model.BooksColorList
import com.tech.notebook.model.FontData
import com.tech.notebook.util.SongPlayer
import com.tech.notebook.views.sticker.AttributesText
import com.tech.notebook.views.sticker.StickerData
import com.tech.notebook.views.sticker.StickerManagerDelegate
import com.tech.notebook.views.sticker.StickerType
import java.math.BigDecimal

class NoteActivity : BaseVMActivity<ActivityHandaccountbookEditBinding,NoteViewModel>(), StickerManagerDelegate {

    // 编辑文字
    var mHabEditTxtColorSetListAdapter: HabEditTxtColorSetListAdapter?= null
    private var toAiManager = false

    // 编辑内容中记录初始值的参数
    var mColorStyle="#000000"
    var mColorAlpha=100F

    var mFontStyle=""
    var FontSize=18F
    var currentAttributesText = AttributesText(
        size = 18.0F,
        color = "#000000",
        alpha = 100F
    )

    private var mStickerType = 2
    private var mType = 1

    private fun onChoisePickerData(requestCode: Int) {
        MXImagePicker.setDebug(true)
        MXImagePicker.registerImageLoader { item, imageView ->
            Glide.with(imageView).load(item.path).into(imageView)
        }
        MXImagePicker.registerActivityCallback { }

        // Limited to one image with the camera allowed; the result comes back with requestCode.
        startActivityForResult(
            MXPickerBuilder().setMaxSize(1)
            .setCameraEnable(true)
            .createIntent(this),
            requestCode
        )
    }



    private fun onChoiseTxtData(data: StickerData? = null) {
        val binding = DialogHabookEditTxtSetBinding.inflate(LayoutInflater.from(this))
        var dialog = DialogBuilder.get(this).setCanceledOnTouchOutside(true).setCancelable(true).setWidth(1F).setGravity(Gravity.BOTTOM).build(binding.root)
        // The close sound plays on every dismiss, whatever closed the dialog.
        dialog.setOnDismissListener {
            SongPlayer.playCloseSong()
        }
        binding.llKeyboard.click {
            gones(binding.rvFontSet)
            gones(binding.rvColorSet)
            gones(binding.sbProgress)
            gones(binding.ivDel)
            binding.etContent.visibility = View.VISIBLE
            binding.etContent.requestFocus()
        }
        binding.llFontSet.click {
            /// 切换字体设置
            if  ( binding.rvFontSet.visibility==View.VISIBLE){
                gones(binding.rvFontSet)
                gones(binding.rvColorSet)
                gones(binding.sbProgress)
                gones(binding.ivDel)
                invisibles(binding.etContent)
            }else{
                binding.rvFontSet.visibility = View.VISIBLE
                gones(binding.rvColorSet)
                binding.sbProgress.visibility = View.VISIBLE
                binding.ivDel.visibility = View.VISIBLE
                gones(binding.etContent)
                // 设置字体
                setFontStyleAdapter(binding.rvFontSet,binding)
            }
        }
        binding.llColorSet.click {
            /// 切换颜色设置
            if  ( binding.rvColorSet.visibility==View.VISIBLE){
                gones(binding.rvFontSet)
                gones(binding.rvColorSet)
                gones(binding.sbProgress)
                gones(binding.ivDel)
                invisibles(binding.etContent)
            }else{
                gones(binding.rvFontSet)
                binding.rvColorSet.visibility = View.VISIBLE
                binding.sbProgress.visibility = View.VISIBLE
                binding.ivDel.visibility = View.VISIBLE
                gones(binding.etContent)
                // 设置颜色
                setColorAdapter(binding.rvColorSet,binding)
            }
        }

        binding.ivDel.click {
            binding.etContent.setText("")
        }
        binding.ivColorChoise.click {
            /// 清除可设置按钮
            gones(binding.rvFontSet)
            gones(binding.rvColorSet)
            gones(binding.sbProgress)
            gones(binding.ivDel)
            binding.etContent.visibility = View.VISIBLE
            initDefaultFontConfig(binding)
        }
        binding.ivContentSubmit.click {
            // Empty text only closes the dialog; no sticker is created or changed.
            if (binding.etContent.text.toString().isNullOrEmpty()){
                    dialog?.dismiss()
            }
            if (binding.etContent.text.toString().isNotEmpty()){
                currentAttributesText.color = mColorStyle
                currentAttributesText.alpha = mColorAlpha
                currentAttributesText.size = FontSize
                currentAttributesText.font = mFontStyle
                if (data != null){
                    dialog?.dismiss()
                    data.value = binding.etContent.text.toString()
                    data.attributes.color = mColorStyle
                    data.attributes.alpha = mColorAlpha
                    data.attributes.size = FontSize
                    data.attributes.font = mFontStyle
                    // Keeps the same object the sticker holds, so further edits to
                    // currentAttributesText affect this sticker.
                    currentAttributesText = data.attributes
                    mContentView.updateJotterView()
                    // 更新完成后选中
                    updateCurrentStickerSelected()
                    updateKeyBoardState(false)
                } else {
                    dialog?.dismiss()
                    var txtSticker = StickerData()
                    txtSticker.value = binding.etContent.text.toString()
                    txtSticker.width = mContentView.getTextLength(binding.etContent.text.toString(), FontSize)
                    txtSticker.height = mContentView.getTextHeight(FontSize,1)
                    txtSticker.xdpi = 0F
                    txtSticker.ydpi = 0F
                    txtSticker.type = StickerType.Text
                    // The new sticker shares currentAttributesText; initDefaultFontConfig assigns
                    // a fresh object, so the next new sticker does not share it.
                    txtSticker.attributes = currentAttributesText
                    mContentView.addTxtSticker(txtSticker)
                }
            }
        }
        // 字体大小
        binding.tvReduce.click {
            // Lower bound of the 18..36 size range; exact equality works only while FontSize moves
            // in whole steps from a whole value.
            if (FontSize == 18f){
                return@click
            }
            FontSize-=1
            binding.tvFontSize.text = FontSize.toInt().toString()
            binding.etContent.textSize = FontSize
        }
        binding.tvAdd.click {
            // Upper bound of the 18..36 size range.
            if (FontSize == 36f){
                return@click
            }
            FontSize+=1
            binding.tvFontSize.text = FontSize.toInt().toString()
            binding.etContent.textSize = FontSize
        }
        binding.tvClear.click {
            binding.etContent.setText("")
        }

        binding.etContent.click {
            /// 清除可设置按钮
            gones(binding.rvFontSet)
            gones(binding.rvColorSet)
            gones(binding.sbProgress)
            gones(binding.ivDel)
        }
        binding.ivArrow.click {
            // 文本框 关闭
            binding.etContent.clearFocus()
            dialog?.dismiss()
        }
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps the 0..100 seek bar onto the 0..255 drawable alpha range; multiplying
                // before dividing keeps integer precision, e.g. 50 * 255 / 100 = 127.
                binding.llTop.background?.alpha=progress*255/100
                binding.etContent.background?.alpha=progress*255/100
                // View alpha is 0..1, so 50 becomes 0.5F; mColorAlpha keeps the raw 0..100 value
                // for the sticker.
                binding.etContent.alpha=progress/100F
                mColorAlpha=progress*1.0F
                currentAttributesText.alpha = mColorAlpha
                binding.etContent.invalidate()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        if (data != null){
            // Aliases the sticker's own attributes object, so later seek bar and font changes
            // write straight into this sticker even before submit.
            currentAttributesText = data.attributes
            binding.etContent.setText(data.value)
            val bd: BigDecimal =
                BigDecimal(data.attributes.size.toString()).setScale(0, BigDecimal.ROUND_HALF_UP)
            binding.tvFontSize.text = bd.toString()
            binding.etContent.textSize = bd.toFloat()
            // Color.parseColor throws IllegalArgumentException if the stored color string is not a
            // valid color.
            binding.etContent.setTextColor(Color.parseColor(data.attributes.color))

            // An empty font and "系统默认" are treated alike: the field shows HYLeMiaoTiJ and the
            // stored font is "".
            if (data.attributes.font.isNullOrEmpty() || data.attributes.font=="系统默认"){
                binding.etContent.typeface = getCurrentFont("HYLeMiaoTiJ")
                mFontStyle = ""
            }else{
                binding.etContent.typeface = getCurrentFont(data.attributes.font)
                mFontStyle = data.attributes.font
            }

            // 字体 + 颜色
            FontSize    = bd.toFloat()
            mColorStyle = data.attributes.color
            mColorAlpha = data.attributes.alpha
        }else{
            initDefaultFontConfig(binding)
        }
        binding.etContent.isFocusableInTouchMode = true
        binding.etContent.isFocusable = true
        binding.etContent.requestFocus()
        // Runs after requestFocus above, so the field already holds focus when the keyboard is
        // asked for.
        launchUI(lifecycleScope) {
            // 弹出软键盘
            val imm = binding.etContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Resets the dialog and the edit state to the same defaults as the initial field values: size
     * 18, black, alpha 100, font "".
     */
    private fun initDefaultFontConfig(binding: DialogHabookEditTxtSetBinding) {
        binding.etContent.setText("")
        binding.etContent.textSize = 18F
        binding.tvFontSize.text = "18"
        binding.etContent.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.etContent.typeface = getCurrentFont("HYLeMiaoTiJ")
        mFontStyle = ""
        FontSize=18.0F

        currentAttributesText = AttributesText(
            size = 18.0F,
            color = "#000000",
            alpha = 100F
        )
        // 字体 + 颜色
        mColorStyle = currentAttributesText.color
        mColorAlpha = currentAttributesText.alpha
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so the type reset runs only once per return, not on every
        // resume.
        if (toAiManager){
            toAiManager = false
            mType = 1
            mStickerType = 2
            showTypeContent(mType)
        }
    }
    // 编辑文字模块 设置样式 1 start
    /**
     * 设置字体样式
     */
    fun setFontStyleAdapter(mRecyclerView: RecyclerView,binding: DialogHabookEditTxtSetBinding){
        var mHabEditTxtFontStyleChoiseListAdapter=HabEditTxtFontStyleChoiseListAdapter(fontDatas)
        mRecyclerView.layoutManager=GridLayoutManager(this,4)
        mRecyclerView?.adapter=mHabEditTxtFontStyleChoiseListAdapter
        mHabEditTxtFontStyleChoiseListAdapter.setOnItemClickListener { adapter, view, position ->
            var itextdata=adapter.getItem(position)as FontData
            // 取消其它的选择状态
            for (bk in mHabEditTxtFontStyleChoiseListAdapter.data) {
                // Keeps a single selection by marking only entries whose font equals the tapped
                // one.
                bk.isChoise = itextdata.font == bk.font
            }
            mHabEditTxtFontStyleChoiseListAdapter.notifyDataSetChanged()
            //替换编辑区域的字体
            var face: Typeface?
            if (itextdata!!.name=="系统默认"){
                face=null
                binding.etContent.setTypeface(face)
                mFontStyle =""
            }else{
                // Loads "typeface/<name>.ttf" from assets; createFromAsset throws if that file is
                // absent. The stored font is font.name, not the display name.
                face = Typeface.createFromAsset(assets,"typeface/${itextdata.name}.ttf")
                binding.etContent.setTypeface(face)
                mFontStyle = itextdata.font.name.toString()
            }
            currentAttributesText.font = mFontStyle
            SongPlayer.playClickSong()
        }
    }

    /**
     * 设置字体颜色
     */
    fun setColorAdapter(mRecyclerView: RecyclerView, binding: DialogHabookEditTxtSetBinding){
        mHabEditTxtColorSetListAdapter=HabEditTxtColorSetListAdapter(R.layout.dialog_habook_edit_color_item, mColorList)
        mRecyclerView.layoutManager=GridLayoutManager(this,8)
        mRecyclerView?.adapter=mHabEditTxtColorSetListAdapter
        mHabEditTxtColorSetListAdapter?.setOnItemClickListener{ adapter, view, position ->
            var data=adapter.getItem(position)as BooksColorList
            binding.etContent.setTextColor(ColorStateList.valueOf(Color.parseColor(data.colorName)))
            // Applies the current alpha to the new color, e.g. 100 becomes 1.0.
            binding.etContent.alpha = mColorAlpha / 100
            mColorStyle = data.colorName
            // 取消其它的选择状态
           mHabEditTxtColorSetListAdapter?.data?.forEach {
               it.isChoise = data.colorName == it.colorName
           }
            SongPlayer.playClickSong()
            mHabEditTxtColorSetListAdapter?.notifyDataSetChanged()
        }
        // Preselects the color whose string equals the current one; the comparison is exact text,
        // so differently written forms of the same color will not match.
        mHabEditTxtColorSetListAdapter?.data?.forEach {
            it.isChoise=it.colorName == currentAttributesText.color
        }
        mHabEditTxtColorSetListAdapter?.notifyDataSetChanged()
    }

    // 编辑文字模块 设置样式 1 end
   fun changeBottomViewBg(){
       // Hides the dialog root and makes every bottom background invisible, so no tab stays
       // highlighted.
       gones(binding.DialogRoot)
        invisibles(binding.vPhotoBackground,
            binding.vFontBackground,
            binding.vStickerBackground,
            binding.vBgBackground,
            binding.vBrushBackground)
   }

}
