/*
 * The drawable and the size are fixed in init. draw applies the sticker's matrix and stretches the
 * drawable over the 0..width × 0..height box, so the matrix alone places, turns and scales it.
 * When no drawable is given and no picture can be had, a transparent ColorDrawable is used, whose
 * size clamps to 0.
 */
package com.tech.notebook.views.sticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.tech.notebook.MyApp
import kotlin.math.roundToInt

/**
 * A picture sticker. type 1 reads the picture from the file path image, type 2 takes bitmap;
 * a given drawable wins over both. Its size is stickerWidth × stickerHeight when given (one of them
 * keeps the picture's proportions), otherwise the picture's own size, scaled down to maxWidth.
 */
class ImageSticker(
    type: Int,
    image: String,
    drawable: Drawable?,
    bitmap: Bitmap?,
    maxWidth: Int,
    stickerWidth: Int? = null,
    stickerHeight: Int? = null
) : Sticker() {
    private var drawable: Drawable
    override val width: Int
    override val height: Int

    init {
        // Only type 1 reads a file; any other type takes bitmap, which may be null, and a file
        // that cannot be decoded gives null too.
        val source = if (type == 1) BitmapFactory.decodeFile(image) else bitmap
        this.drawable = drawable
            ?: if (source != null) BitmapDrawable(MyApp.mContext.resources, source) else ColorDrawable(Color.TRANSPARENT)
        // coerceAtLeast(0) turns the -1 that size-less drawables report into 0, which the ratios
        // below treat as empty.
        val w = this.drawable.intrinsicWidth.coerceAtLeast(0)
        val h = this.drawable.intrinsicHeight.coerceAtLeast(0)
        when {
            stickerWidth != null && stickerHeight != null -> {
                width = stickerWidth
                height = stickerHeight
            }
            stickerWidth != null -> {
                width = stickerWidth
                // Keeps proportions. Example: a 400×300 picture with stickerWidth 200 gets height
                // 150.
                height = if (w == 0) 0 else (h * stickerWidth / w.toFloat()).roundToInt()
            }
            stickerHeight != null -> {
                height = stickerHeight
                width = if (h == 0) 0 else (w * stickerHeight / h.toFloat()).roundToInt()
            }
            // Only a positive maxWidth smaller than the picture scales it; narrower pictures keep
            // their own size. Example: 1000×500 with maxWidth 600 becomes 600×300.
            w > maxWidth && maxWidth > 0 -> {
                width = maxWidth
                height = (h * maxWidth / w.toFloat()).roundToInt()
            }
            else -> {
                width = w
                height = h
            }
        }
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        // Bounds are set on each draw, so a drawable swapped in by setDrawable is also stretched
        // to the fixed size.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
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
        drawable.alpha = alpha
        return this
    }
}
