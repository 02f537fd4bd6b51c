/*
 * Draws tape strips by laying copies of a bitmap along a line from a start to an end point,
 * rotated to that line's angle and clipped to its length. A touch-down adds a TapeInfo whose start
 * and end are both the touch point. Moves past the touch slop stretch the end of the newest strip
 * and redraw. A release within the slop removes that strip again. load must run after bitmap and
 * context are set and before the first draw, because it scales the bitmap and reads the slop.
 */
package com.tech.notebook.views.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.asin
import kotlin.math.sqrt

class DrawTape : Draw {

    /**
     * Texture tiled along every strip; load replaces it with a scaled copy, and draw dereferences
     * it with !!.
     */
    var bitmap: Bitmap? = null
    var context: Context? = null
    private var mDownX = 0f
    private var mDownY = 0f
    private var mLastX = 0f
    private var mLastY = 0f
    var parent: View? = null
    private var slop = 0
    /**
     * Target height in pixels of the scaled texture; its width follows the bitmap's aspect ratio.
     */
    var drawBitmapSize: Float = 100F
    private val mTapeList = ArrayList<TapeInfo>()

    constructor() {}

    fun load() {
        context?.run {
            // The height becomes drawBitmapSize and the width keeps the ratio: a 200x50 bitmap
            // with size 100 gives 100 * 4 = 400, so 400x100.
            bitmap = Bitmap.createScaledBitmap(
                bitmap!!,
                (drawBitmapSize.toInt() * (bitmap!!.width.toFloat() / bitmap!!.height)).toInt(),
                drawBitmapSize.toInt(),
                true
            )
            slop = ViewConfiguration.get(this).scaledTouchSlop
        }
    }

    override fun draw(canvas: Canvas) {
        for (tapeInfo in mTapeList) {
            drawTape(canvas, tapeInfo, bitmap!!)
        }
    }

    private fun drawTape(canvas: Canvas, tapeInfo: TapeInfo, bitmap: Bitmap) {
        var x = tapeInfo.start.x
        var y = tapeInfo.start.y
        var x2 = tapeInfo.end.x
        var y2 = tapeInfo.end.y

        val distance = distance(x, y, x2, y2)
        val degree = computeDegree(x, y, x2, y2)

        val destRectFList = ArrayList<RectF>()
        // One extra tile covers the remainder: distance 250 with a 100-wide tile gives 2 + 1 = 3
        // tiles, spanning 300, and the clip below trims the overhang back to 250.
        val count = (distance / bitmap.width).toInt() + 1
        for (i in 0 until count) {
            val left = x + i * bitmap.width
            // Tiles run along +x from the start point and are centred vertically on it; the
            // halving is integer division.
            var top = y - bitmap.height / 2
            val rectf = RectF(
                left,
                top,
                x + (i + 1) * bitmap.width,
                y + bitmap.height / 2
            )
            destRectFList.add(rectf)
        }

        val clipRectF = RectF(x, y - bitmap.height / 2, x + distance.toFloat(), y + bitmap.height / 2)
        canvas.save()
        // Rotating about the start point turns the horizontal row of tiles to follow the segment;
        // save and restore keep the rotation and clip from carrying over to the next strip.
        canvas.rotate(degree.toFloat(), x, y)
        canvas.clipRect(clipRectF)

        for (rectF in destRectFList) {
            canvas.drawBitmap(bitmap, null, rectF, paint)
        }

        canvas.restore()
    }

    override fun actionDown(canvas: Canvas?, x: Float, y: Float) {
        super.actionDown(canvas, x, y)
        mDownX = x
        mLastX = x
        mDownY = y
        mLastY = y
        val tapeInfo = TapeInfo()
        tapeInfo.start = PointF(mDownX, mDownY)
        tapeInfo.end = PointF(mLastX, mLastY)

        mTapeList.add(tapeInfo)
    }

    override fun actionMove(canvas: Canvas?, x: Float, y: Float) {
        super.actionMove(canvas, x, y)
        mLastX = x
        mLastY = y

        // Until the finger leaves the slop radius around the down point, the newest strip keeps
        // start equal to end.
        if (distance(mDownX, mDownY, x, y) > slop) {
            val tapeInfo = mTapeList[mTapeList.size - 1]
            tapeInfo.end.set(mLastX, mLastY)

            canvas?.run {
                draw(this)
            }
        }
    }

    override fun actionUp(canvas: Canvas?, x: Float, y: Float) {
        super.actionUp(canvas, x, y)
        mLastX = x
        mLastY = y

        // A release closer than the slop counts as a tap, so its zero-length strip is dropped.
        if (distance(mDownX, mDownY, x, y) < slop) {
            if (mTapeList.size > 0)
                mTapeList.removeAt(mTapeList.size - 1)
        }
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val x = x2 - x1
        val y = y2 - y1
        return sqrt((x * x + y * y).toDouble())
    }

    /**
     * Angle in degrees of the line from (x1, y1) to (x2, y2).
     */
    private fun computeDegree(x1: Float, y1: Float, x2: Float, y2: Float): Double {

        val r = sqrt(((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1)).toDouble())
        if (r == 0.0) return 0.0

        // asin only yields -90 to 90 degrees, so the branches below use the signs of dx and dy to
        // pick the quadrant: from (0,0) to (-1,-1), ag is -45, the left-up branch gives -180 -
        // (-45) = -135, and that points up-left in y-down screen coordinates.
        val sin = (y2 - y1) / r
        val a = asin(sin)
        val ag = a / Math.PI * 180

        if (x2 - x1 >= 0.0f && y1 - y2 >= 0.0f) {// 右上
            return ag
        } else if (x2 - x1 <= 0.0f && y1 - y2 >= 0.0f) {// 左上
            return -180 - ag
        } else if (x2 - x1 <= 0.0f && y1 - y2 <= 0.0f) {// 左下
            return 180 - ag
        } else if (x2 - x1 >= 0.0f && y1 - y2 <= 0.0f) {// 右下
            return ag
        }
        return 0.0
    }


    /**
     * actionMove mutates end in place through set, so a strip keeps the same PointF instances for
     * its whole life.
     */
    class TapeInfo() {
        var start = PointF(0.0f, 0.0f)
        var end = PointF(0.0f, 0.0f)
    }

}
