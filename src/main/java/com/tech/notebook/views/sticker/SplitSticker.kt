/*
 * Draws a split-line sticker by inflating a layout once and rendering it at a fixed width and
 * height under the sticker matrix. Those sizes also serve as the minimum size, and the drawable
 * given to callers is only a transparent placeholder with the same bounds.
 */
package com.tech.notebook.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.tech.notebook.R

class SplitSticker(context: Context, width: Int, height: Int) : Sticker() {
    private var splitLayout: View? = null
    private var drawable: Drawable? = null
    override val width: Int
    override val height: Int

    init {
        this.width = width
        this.height = height
        splitLayout = LayoutInflater.from(context).inflate(R.layout.sticker_split_line, null, true)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Save comes before concat and restore comes after, so the sticker matrix does not stay on
        // the canvas for later drawing.
        canvas.concat(matrix)
        val w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        splitLayout?.measure(w, h)
        splitLayout?.layout(0, 0, width, height)
        splitLayout?.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        // The placeholder is created on the first call and cached, so every later call returns the
        // same instance.
        return drawable ?: ColorDrawable(Color.TRANSPARENT).also {
            it.setBounds(0, 0, width, height)
            drawable = it
        }
    }

    // The split line is drawn from its layout; the given drawable is ignored.
    override fun setDrawable(drawable: Drawable): Sticker {
        return this
    }

    override fun getMinWidth(): Int {
        return width
    }

    override fun getMinHeight(): Int {
        return height
    }

    override fun setAlpha(alpha: Int): Sticker {
        return this
    }
}
