/*
 * Corner radii are read once from attributes, and the clip path is rebuilt whenever the size
 * changes. The path is applied while the children draw and, when clip_background is set, while the
 * layout's own background draws. The stroke follows the same path after the children, so it sits
 * above them.
 */
package com.tech.notebook.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tech.notebook.R

/**
 * A RelativeLayout clipped to rounded corners (or a circle), with an optional stroke along the
 * edge. The attributes are those of R.styleable.RCAttrs.
 */
class RCRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    // x and y radius of each corner: top-left, top-right, bottom-right, bottom-left
    private val radii = FloatArray(8)
    /**
     * When true, the corner radii are ignored and the clip is the largest circle centred in the
     * view.
     */
    private val roundAsCircle: Boolean
    private val clipBackground: Boolean
    /**
     * Stroke width in pixels; 0 draws no stroke.
     */
    private val strokeWidth: Int
    /**
     * Rebuilt in onSizeChanged and shared by the child clip, the background clip and the stroke.
     */
    private val clipPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs)
        roundAsCircle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false)
        clipBackground = a.getBoolean(R.styleable.RCAttrs_clip_background, false)
        strokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0)
        strokePaint.color = a.getColor(R.styleable.RCAttrs_stroke_color, Color.WHITE)
        val corner = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0).toFloat()
        // Each corner falls back to round_corner, so round_corner sets all four and a corner
        // attribute overrides only its own. Example: round_corner 8px with round_corner_top_left 0
        // gives a square top-left corner and 8px elsewhere.
        val topLeft = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, corner.toInt()).toFloat()
        val topRight = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, corner.toInt()).toFloat()
        val bottomRight = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, corner.toInt()).toFloat()
        val bottomLeft = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, corner.toInt()).toFloat()
        a.recycle()
        // addRoundRect takes an x and a y radius per corner, so each corner's value fills two
        // slots and the corners come out circular.
        radii[0] = topLeft; radii[1] = topLeft
        radii[2] = topRight; radii[3] = topRight
        radii[4] = bottomRight; radii[5] = bottomRight
        radii[6] = bottomLeft; radii[7] = bottomLeft
        // ViewGroups may skip their own draw step by default, so without this the overridden draw,
        // and its background clip, could be passed over.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        if (roundAsCircle) {
            // Example: a 200×100 view gets a circle of radius 50 centred at (100, 50).
            clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radii, Path.Direction.CW)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Clipping before super.dispatchDraw cuts every child to the shape.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        if (strokeWidth > 0) {
            // Drawn at twice the width inside the clip, so strokeWidth of it shows.
            strokePaint.strokeWidth = strokeWidth * 2f
            // Drawn while the clip is still in place, so it follows the same outline as the
            // children.
            canvas.drawPath(clipPath, strokePaint)
        }
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        // Only here is the background clipped; without clip_background the background fills the
        // full rectangle, while the children are still clipped in dispatchDraw.
        if (clipBackground) {
            canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }
}
