package com.tech.notebook.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View

object BitmapUtil {

    /**
     * Decodes the picture file at path; null when it is missing or not a picture.
     */
    fun getBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * Cuts the rectangle (x, y, width, height) out of source. The rectangle is kept inside
     * maxWidth by maxHeight and inside the source, so a cut reaching past an edge stops there.
     */
    fun extractFace(source: Bitmap, x: Int, y: Int, width: Int, height: Int, maxWidth: Int, maxHeight: Int): Bitmap {
        val right = minOf(x + width, maxWidth, source.width)
        val bottom = minOf(y + height, maxHeight, source.height)
        val left = x.coerceIn(0, right - 1)
        val top = y.coerceIn(0, bottom - 1)
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
    }

    /**
     * Draws the view as it is laid out now into a new bitmap of its size.
     */
    fun saveViewAsBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
