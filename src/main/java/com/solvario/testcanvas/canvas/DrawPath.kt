/*
 * Records a freehand stroke as a Path, painting it on the given canvas during moves and again
 * whenever draw is called.
 */
package com.solvario.testcanvas.canvas

import android.graphics.Canvas
import android.graphics.Path

import com.tech.notebook.views.draw.Draw

class DrawPath : Draw() {

    var path = Path()

    private var lastX = 0f
    private var lastY = 0f
    override fun actionDown(canvas: Canvas?, downX: Float, downY: Float) {
        super.actionDown(canvas, downX, downY)
        path.moveTo(downX, downY)
        lastX = downX
        lastY = downY
    }

    override fun actionMove(canvas: Canvas?, moveX: Float, moveY: Float) {
        super.actionMove(canvas, moveX, moveY)
        //滤波处理
        path.quadTo(lastX, lastY, (lastX + moveX) / 2, (lastY + moveY) / 2)
        canvas?.drawPath(path, paint)
        lastX = moveX
        lastY = moveY
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
