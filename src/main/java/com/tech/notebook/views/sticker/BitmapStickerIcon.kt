package com.tech.notebook.views.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import kotlin.math.max

/**
 * A corner icon of the current sticker. gravity is the corner: LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM
 * or RIGHT_BOTTOM.
 */
class BitmapStickerIcon(private val drawable: Drawable?, val gravity: Int) {
    var iconEvent: StickerIconEvent? = null

    val width: Int = drawable?.intrinsicWidth?.coerceAtLeast(0) ?: 0
    val height: Int = drawable?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    /**
     * Centre on the view, set each time the view draws the icon.
     */
    var x = 0f
    var y = 0f

    val radius: Float
        get() = max(width, height) / 2f

    fun draw(canvas: Canvas) {
        drawable ?: return
        drawable.setBounds(
            (x - width / 2f).toInt(), (y - height / 2f).toInt(),
            (x + width / 2f).toInt(), (y + height / 2f).toInt()
        )
        drawable.draw(canvas)
    }

    companion object {
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 1
        const val LEFT_BOTTOM = 2
        const val RIGHT_BOTTOM = 3
    }
}
