/*
 * A stamp brush that repeats a bitmap along a touch drag. On each move it clamps the touch point
 * so the whole bitmap stays inside width by height. It then draws the bitmap centred there, but
 * only once the drag has travelled the stamp spacing from the last stamp and the point lies inside
 * parentBounds. Every stamp is stored as a BitmapModel so that draw can repaint them all later.
 * actionDown or setPoint must set the starting point before any moves, because spacing is measured
 * from it.
 */
package com.tech.notebook.views.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import kotlin.math.pow

class DrawBitmap : Draw() {
    var bitmap: Bitmap? = null
    var width = 0
    var height = 0

    private var bitmapModels = ArrayList<BitmapModel>()
    var bitmaps = ArrayList<Bitmap>()
    var parentBounds = Rect(0, 0, 0, 0)
    private var lastX = 0f
    private var lastY = 0f
    var isAnchorCenter: Boolean = true
    /**
     * Zero means the spacing equals the bitmap's width in pixels.
     */
    var drawStrokeInterval = 0f

    override fun actionDown(canvas: Canvas?, x: Float, y: Float) {
        super.actionDown(canvas, x, y)
        lastX = x
        lastY = y
    }

    fun setPoint(point: PointF) {
        lastX = point.x
        lastY = point.y
    }

    override fun actionMove(canvas: Canvas?, x: Float, y: Float) {
        super.actionMove(canvas, x, y)
        bitmap?.let {
            val offsetX = checkIfBelongHorizontalEdge(it, x)
            val offsetY = checkIfBelongVerticalEdge(it, y)
            // Subtracting half the size centres the stamp on the clamped point.
            val moveX = offsetX - it.width / 2
            val moveY = offsetY - it.height / 2
            // The squared distance is compared with the squared spacing, so no square root is
            // needed. Example: a move of 30 right and 40 down gives 2500, which exactly meets a
            // 50px spacing.
            val hasMovedLength = ((offsetX - lastX).toDouble().pow(2) + (offsetY - lastY).toDouble().pow(2)).toFloat()
            val drawInterval = if (drawStrokeInterval == 0f) it.width.toDouble() else drawStrokeInterval.toDouble()
            // parentBounds starts empty, so nothing is stamped until it is given a non-empty area.
            if (hasMovedLength >= drawInterval.pow(2).toFloat() && offsetX >= parentBounds.left && offsetX < parentBounds.right
                && offsetY >= parentBounds.top && offsetY < parentBounds.bottom
            ) {
                canvas?.drawBitmap(it, moveX, moveY, paint)
                addBitmapModels(it, moveX, moveY)
                // Records the clamped point, so spacing is measured from where the stamp was drawn.
                lastX = offsetX
                lastY = offsetY
            }
        }
    }

    override fun draw(canvas: Canvas) {
        bitmapModels.forEach {
            canvas.drawBitmap(it.bitmap, it.x, it.y, paint)
        }
    }

    fun addBitmapModels(bitmap: Bitmap, x: Float, y: Float) {
        bitmapModels.add(BitmapModel(bitmap, x, y))
        Log.d("drawTest", "bitmaps.size = ${bitmapModels.size}")
    }

    /**
     * Example: width 500 and a 40px bitmap clamp x 490 to 480 and x 5 to 20. Integer division
     * drops the half pixel for odd sizes.
     */
    private fun checkIfBelongHorizontalEdge(bitmap: Bitmap, intrinsicX: Float): Float {
        return when {
            intrinsicX > (width - bitmap.width / 2) -> {
                (width - bitmap.width / 2).toFloat()
            }
            intrinsicX < (bitmap.width / 2) -> {
                (bitmap.width / 2).toFloat()
            }
            else -> {
                intrinsicX
            }
        }
    }

    private fun checkIfBelongVerticalEdge(bitmap: Bitmap, intrinsicY: Float): Float {
        return when {
            intrinsicY > (height - bitmap.height / 2) -> {
                (height - bitmap.height / 2).toFloat()
            }
            intrinsicY < (bitmap.height / 2) -> {
                (bitmap.height / 2).toFloat()
            }
            else -> {
                intrinsicY
            }
        }
    }
}
