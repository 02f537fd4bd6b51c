/*
 * A SeekBar that draws the current progress as a percentage label above the thumb. Init blocks run
 * before the secondary constructor bodies, so mThumbWidth is already 50dp when initData builds the
 * text paint and pads each side by half that width. onDraw measures the label each frame and moves
 * it sideways so it follows the thumb.
 */
package com.tech.notebook.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.SeekBar
import com.tech.notebook.MyApp

class TextThumbSeekBar : SeekBar {

    private var mPaint: Paint? = null
    private var mSeekBarMin = 0
    private val mProgressTextRect: Rect = Rect()
    private var mTextColor = "#ff9686"

    /**
     * SeekBar的滑块宽度
     */
    private val mThumbWidth: Int

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        android.R.attr.seekBarStyle
    ) {
        initData()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData()
    }

    init {
        mThumbWidth = dp2px(50f)
    }

    private fun initData() {
        mPaint = TextPaint()
        mPaint?.isAntiAlias = true
        mPaint?.color = MyApp.mContext.resources.getColor(android.R.color.black)
        mPaint?.textSize = sp2px(12f).toFloat()
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画出文字
        val mProgressText: String = progress.toString() + "" + "%"
        mPaint?.getTextBounds(mProgressText, 0, mProgressText.length, mProgressTextRect)
        // Example: thumb width 100px, label 40px wide, view 600px wide, progress 50 of max 100.
        // Then scale is 0.5 and left = 30 − 50 + 300 = 280, so the label is centred at 300, the
        // thumb centre on the padded track from 50 to 550.
        val scale = progress.toFloat() / max
        //获取文字应该在的坐标
        val left =
            (mThumbWidth - mProgressTextRect.width()) / 2 - mThumbWidth * scale + width * scale
        // drawText uses this y as the baseline, placed half the label height plus 12dp above the
        // view's vertical centre.
        val top = height / 2.0f - mProgressTextRect.height() / 2.0f - dp2px(12f)
        mPaint?.let { canvas.drawText(mProgressText, left, top, it) }
        // The colour change applies to the next draw, so the first frame uses the black set in
        // initData.
        mPaint?.color = Color.parseColor(mTextColor)
    }

    fun setMix(min: Int) {
        mSeekBarMin = min
    }

    fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    private fun sp2px(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            resources.displayMetrics
        ).toInt()
    }
}
