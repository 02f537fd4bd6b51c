package com.tech.notebook.views.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.IntRange
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * One item on the StickerView. The view places it with matrix, which maps the sticker's own
 * 0..width × 0..height box onto the view.
 */
abstract class Sticker {
    private val matrixValues = FloatArray(9)

    /**
     * Setting copies the values, so the caller's matrix stays its own.
     */
    var matrix: Matrix = Matrix()
        set(value) {
            field.set(value)
        }

    var isFlippedHorizontally = false
    var isFlippedVertically = false

    /**
     * Drawing order before layerIndex: backgrounds 0, split lines 1, the rest 2.
     */
    var zIndex = 0

    /**
     * False keeps the sticker out of touch selection.
     */
    var isCanEdit = true

    var stickerData = StickerData()

    // true: the view shows its drawable-sticker icons for it, false: its text-sticker icons
    private var drawableSticker = true

    fun isDrawableSticker(): Boolean = drawableSticker

    fun setDrawableSticker(drawableSticker: Boolean) {
        this.drawableSticker = drawableSticker
    }

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    abstract fun setDrawable(drawable: Drawable): Sticker

    abstract fun getDrawable(): Drawable

    abstract fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int): Sticker

    /**
     * Zooming never makes the sticker narrower or lower than these.
     */
    open fun getMinWidth(): Int = 0

    open fun getMinHeight(): Int = 0

    private fun matrixValue(index: Int): Float {
        matrix.getValues(matrixValues)
        return matrixValues[index]
    }

    /**
     * Angle of the matrix in degrees, as read off it (a flip shows as 180 minus the angle).
     */
    val currentAngle: Float
        get() = Math.toDegrees(-atan2(matrixValue(Matrix.MSKEW_X).toDouble(), matrixValue(Matrix.MSCALE_X).toDouble())).toFloat()

    val currentScale: Float
        get() {
            val scaleX = matrixValue(Matrix.MSCALE_X)
            val skewY = matrixValue(Matrix.MSKEW_Y)
            return sqrt(scaleX * scaleX + skewY * skewY)
        }

    val currentWidth: Float
        get() = width * currentScale

    val currentHeight: Float
        get() = height * currentScale

    /**
     * Centre in the sticker's own coordinates.
     */
    val centerPoint: PointF
        get() = PointF(width / 2f, height / 2f)

    /**
     * Centre on the view.
     */
    val mappedCenterPoint: PointF
        get() {
            val point = floatArrayOf(width / 2f, height / 2f)
            matrix.mapPoints(point)
            return PointF(point[0], point[1])
        }

    /**
     * Corners on the view: left-top, right-top, left-bottom, right-bottom as x, y pairs.
     */
    val mappedBoundPoints: FloatArray
        get() {
            val points = floatArrayOf(
                0f, 0f,
                width.toFloat(), 0f,
                0f, height.toFloat(),
                width.toFloat(), height.toFloat()
            )
            matrix.mapPoints(points)
            return points
        }

    val mappedBound: RectF
        get() {
            val bound = RectF(0f, 0f, width.toFloat(), height.toFloat())
            matrix.mapRect(bound)
            return bound
        }

    /**
     * Whether the view point (x, y) lies on the sticker, rotation included.
     */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) {
            return false
        }
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height
    }
}
