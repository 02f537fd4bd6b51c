package com.tech.notebook.views.draw

import android.graphics.Canvas
import android.graphics.Paint

/**
 * One stroke on the DrawBoardView. The board feeds it the finger's points (the canvas may be null:
 * the stroke then only records them) and later has it draw itself with draw.
 */
abstract class Draw {
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    open fun actionDown(canvas: Canvas?, x: Float, y: Float) {}

    open fun actionMove(canvas: Canvas?, x: Float, y: Float) {}

    open fun actionUp(canvas: Canvas?, x: Float, y: Float) {}

    abstract fun draw(canvas: Canvas)
}
