/*
 * A NestedScrollView whose own touch scrolling can be switched off with setScroll. While it is
 * off, every touch event is reported as consumed and the view does not scroll.
 */
package com.tech.notebook.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class MyScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private var scroll = true

    /**
     * The change takes effect from the next touch event onward.
     */
    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scroll) {
            //走父控件(NestedScrollView)的滑动事件
            super.onTouchEvent(ev)
        } else {
            //return true：不向父控件传递事件，不走父控件的滑动事件
            //return false：向上传递，走父控件的滑动事件
            true
        }
    }

}
