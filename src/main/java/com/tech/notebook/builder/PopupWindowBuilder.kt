package com.tech.notebook.builder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Chained settings for a popup around one view. build does not show it: the caller sizes it and
 * shows it at a place of its own.
 */
class PopupWindowBuilder private constructor(private val context: Context) {

    private var focusable = false
    private var touchable = true
    private var outsideTouchable = false

    fun setIsFocusable(focusable: Boolean) = apply { this.focusable = focusable }

    fun setTouchable(touchable: Boolean) = apply { this.touchable = touchable }

    fun setOutsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

    fun build(view: View): PopupWindow {
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = view
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = focusable
        popupWindow.isTouchable = touchable
        popupWindow.isOutsideTouchable = outsideTouchable
        // Without a background an outside touch would not dismiss the popup on older systems.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return popupWindow
    }

    companion object {
        fun get(context: Context) = PopupWindowBuilder(context)
    }
}
