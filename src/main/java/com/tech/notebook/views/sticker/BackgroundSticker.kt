/*
 * Provides a background sticker that cannot be edited. It fills a width by height rectangle with
 * its bitmap stretched to fit, or with white when there is no bitmap, under the sticker's matrix.
 * Its minimum size equals its full size. setDrawable and setAlpha ignore their arguments.
 */
package com.tech.notebook.views.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import com.tech.notebook.MyApp

class BackgroundSticker(var bitmap: Bitmap?, override val width: Int, override val height: Int) :
        Sticker() {

    private var drawable: Drawable? = null
    private var realBounds: Rect = Rect(0, 0, width, height)

    init {
        isCanEdit = false
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        if (bitmap == null) {
            canvas.drawRect(realBounds, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            })
        } else {
            canvas.drawBitmap(bitmap!!, null, realBounds, Paint(Paint.ANTI_ALIAS_FLAG))
        }
        // The drawable is rebuilt from the current bitmap on every draw, and this is the only
        // place it is assigned, so getDrawable needs at least one draw first or its !! throws.
        drawable = BitmapDrawable(MyApp.mContext.resources, bitmap)
        canvas.restore()
    }

    override fun getMinWidth(): Int {
        return width
    }

    override fun getMinHeight(): Int {
        return height
    }

    override fun setDrawable(drawable: Drawable): Sticker {
        return this
    }

    override fun getDrawable(): Drawable {
        return drawable!!
    }

    override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int): Sticker {
        return this
    }
}
