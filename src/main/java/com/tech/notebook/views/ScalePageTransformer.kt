/*
 * Scales ViewPager pages by their distance from the centre. A page at position 0 gets MAX_SCALE,
 * and pages at ±1 or beyond get MIN_SCALE. Height always scales, and width scales only when isFill
 * is true.
 */
package com.tech.notebook.views

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScalePageTransformer(isFill: Boolean) : ViewPager.PageTransformer {
    private var isFill = false

    init {
        this.isFill = isFill
    }

    override fun transformPage(page: View, position: Float) {
        var position = position
        if (position < -1) {
            position = -1f
        } else if (position > 1) {
            position = 1f
        }
        val tempScale =
            if (position < 0) 1 + position else 1 - position
        val slope: Float =
            (MAX_SCALE - MIN_SCALE) / 1
        // Example: position 0.5 gives tempScale 0.5 and a scale of 0.8 + 0.5 × 0.2 = 0.9.
        val scaleValue = MIN_SCALE + tempScale * slope
        if (isFill) {
            page.scaleX = scaleValue
        }
        page.scaleY = scaleValue
    }

    companion object {
        //设置最小缩小的倍数
        const val MIN_SCALE = 0.8f
        const val MAX_SCALE = 1.0f
    }
}
