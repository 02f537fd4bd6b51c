/*
 * Overlays the image with semi-transparent green filled rectangles, one for each entry of points,
 * and each entry gives fractional edges in the order top, left, bottom, right. onDraw scales those
 * fractions by the view's current height and width through Decimal.mul on their string forms, so
 * the boxes follow the view's size.
 */
package com.tech.notebook.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tech.notebook.MyApp
import com.tech.notebook.ktx.dp2px
import com.tech.notebook.util.Decimal

class AiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Each inner list needs at least four entries that Decimal.mul can read. Assigning a new list
     * does not redraw the view by itself.
     */
    var points: ArrayList<List<String>> = ArrayList()
    var paint = Paint().apply {
        color = Color.GREEN
        strokeWidth = dp2px(MyApp.mContext, 2f)
        style = Paint.Style.FILL
        alpha = ((0.5f * 255).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points.forEach { point ->
            val ll =
                Decimal.mul(this@AiImageView.width.toString(), point[1]).toFloat()
            val tt =
                Decimal.mul(this@AiImageView.height.toString(), point[0]).toFloat()
            val rr =
                Decimal.mul(this@AiImageView.width.toString(), point[3]).toFloat()
            val bb =
                Decimal.mul(this@AiImageView.height.toString(), point[2]).toFloat()
            canvas?.drawRect(ll, tt, rr, bb, paint)
        }

    }

}
