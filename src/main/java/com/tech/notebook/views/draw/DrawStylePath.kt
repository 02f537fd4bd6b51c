/*
 * A freehand stroke that smooths touch points into quadratic curves and renders them in a chosen
 * style. actionDown starts the path, each actionMove extends it and redraws the whole path onto
 * the given canvas, and draw repaints it later. Style effects are set on the shared paint and stay
 * on it after drawing. Crayon, Blur and Fade draw nothing.
 */
package com.tech.notebook.views.draw

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path

class DrawStylePath : Draw() {
    var type = DrawStylePathType.Normal
    private var path = Path()
    private var lastX = 0f
    private var lastY = 0f

    var borderColor: Int? = null
    var borderWidth = 0f
    var borderAlpha: Int = 255

    fun setPath(path: Path) {
        this.path = path
    }

    override fun actionDown(canvas: Canvas?, x: Float, y: Float) {
        super.actionDown(canvas, x, y)
        path.moveTo(x, y)
        lastX = x
        lastY = y
    }

    override fun actionMove(canvas: Canvas?, x: Float, y: Float) {
        super.actionMove(canvas, x, y)
        // The previous touch point becomes the control point and the midpoint becomes the curve's
        // end. Example: last point (0,0) and new point (10,4) add a curve ending at (5,2).
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
        drawPath(canvas)
        lastX = x
        lastY = y
    }

    override fun draw(canvas: Canvas) {
        drawPath(canvas)
    }

    private fun drawPath(canvas: Canvas?) {
        when(type) {
            DrawStylePathType.Normal -> {
                canvas?.drawPath(path, paint)
            }
            DrawStylePathType.Highlighter -> {
                paint.maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.OUTER)
                canvas?.drawPath(path, paint)
            }
            DrawStylePathType.DottedLine -> {
                paint.pathEffect = DashPathEffect(floatArrayOf(paint.strokeWidth * 1.5f, paint.strokeWidth * 1.5f), paint.strokeWidth / 2)
                paint.strokeCap = Paint.Cap.SQUARE
                canvas?.drawPath(path, paint)
            }
            // The border uses its own paint and is drawn first, so the main stroke covers its
            // middle. Only the part wider than the main stroke shows.
            DrawStylePathType.Borderline -> {
                val p = Paint().apply {
                    style = Paint.Style.STROKE
                    borderColor?.let { color = it }
                    strokeWidth = borderWidth
                    isAntiAlias = true
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                    alpha = borderAlpha
                }
                canvas?.drawPath(path, p)
                canvas?.drawPath(path, paint)
            }
            else -> {}
        }

    }
}
