/*
 * Lays a string out as a sticker. The setters only store text, colour, alignment, typeface and
 * size limits. resizeText turns them into a text size, a StaticLayout, and the width and height
 * the Sticker base reads. Text, size-limit and alignment changes are measured only at the next
 * resizeText call. draw paints the background drawable and the layout under the sticker's matrix.
 */
package com.tech.notebook.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import kotlin.math.ceil
import kotlin.math.min

/**
 * Text laid out no wider than maxWidth. Sizes are given in sp; resizeText lays the text out and
 * sets width and height.
 */
class TextSticker(private val context: Context, private var text: String, private val maxWidth: Int) : Sticker() {
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var drawable: Drawable = ColorDrawable(Color.TRANSPARENT)
    private var alignment = Layout.Alignment.ALIGN_NORMAL
    private var maxTextSizePixels = sp2px(20f)
    private var minTextSizePixels = sp2px(6f)
    private var alpha = 255
    /**
     * Set by every resizeText call, including the one in init, so a layout exists as soon as the
     * object does.
     */
    private var layout: StaticLayout? = null
    private var textWidth = 0
    private var textHeight = 0

    override val width: Int
        get() = textWidth

    override val height: Int
        get() = textHeight

    init {
        textPaint.color = Color.BLACK
        // Lays the text out with the default limits so width and height are valid right away.
        resizeText()
    }

    private fun sp2px(size: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics)
    }

    fun setText(text: String): TextSticker {
        this.text = text
        return this
    }

    fun setTextColor(color: Int): TextSticker {
        textPaint.color = color
        return this
    }

    fun setTextAlign(alignment: Layout.Alignment): TextSticker {
        this.alignment = alignment
        return this
    }

    fun setTypeface(typeface: Typeface?): TextSticker {
        textPaint.typeface = typeface
        return this
    }

    fun setMaxTextSize(size: Float): TextSticker {
        maxTextSizePixels = sp2px(size)
        return this
    }

    fun setMinTextSize(size: Float): TextSticker {
        minTextSizePixels = sp2px(size)
        return this
    }

    /**
     * Starts at the largest size and steps down, no lower than the smallest, while the longest line
     * is wider than maxWidth; what is still too wide wraps.
     */
    fun resizeText(): TextSticker {
        // Each pass shrinks by one pixel, and coerceAtLeast makes the last step land exactly on
        // the minimum. With 60 px and 18 px limits, the loop stops at the first size that fits, or
        // at 18.
        var size = maxTextSizePixels
        textPaint.textSize = size
        while (size > minTextSizePixels && StaticLayout.getDesiredWidth(text, textPaint) > maxWidth) {
            size = (size - 1f).coerceAtLeast(minTextSizePixels)
            textPaint.textSize = size
        }
        val desired = ceil(StaticLayout.getDesiredWidth(text, textPaint)).toInt()
        // The width is rounded up, capped at maxWidth and kept at least 1 for empty text. A
        // desired 523.4 with maxWidth 600 gives 524; a desired 800 gives 600, and the layout
        // wraps.
        textWidth = min(desired, maxWidth).coerceAtLeast(1)
        val built = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
            .setAlignment(alignment)
            .setIncludePad(true)
            .build()
        layout = built
        textHeight = built.height
        return this
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        // The colour is saved because setting alpha changes it, and restoring it keeps repeated
        // draws from compounding. For example, colour alpha 255 with sticker alpha 128 draws at
        // 255*128/255 = 128.
        val color = textPaint.color
        textPaint.alpha = Color.alpha(color) * alpha / 255
        layout?.draw(canvas)
        textPaint.color = color
        canvas.restore()
    }

    override fun setDrawable(drawable: Drawable): Sticker {
        this.drawable = drawable
        return this
    }

    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun setAlpha(alpha: Int): Sticker {
        this.alpha = alpha
        return this
    }
}
