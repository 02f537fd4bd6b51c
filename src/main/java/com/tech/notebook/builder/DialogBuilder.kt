package com.tech.notebook.builder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Chained settings for a dialog around one view; build shows it and returns it.
 * width is a share of the screen width (0.55f is 55%); 0 keeps the view's own width.
 */
class DialogBuilder private constructor(private val context: Context) {

    private var width = 0f
    private var gravity = Gravity.CENTER
    private var cancelable = true
    private var canceledOnTouchOutside = true

    fun setWidth(width: Float) = apply { this.width = width }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    fun build(view: View): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.show()
        val w = if (width > 0) (context.resources.displayMetrics.widthPixels * width).toInt()
        else ViewGroup.LayoutParams.WRAP_CONTENT
        // The window is laid out after show, when the default dialog size is already applied.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    companion object {
        fun get(context: Context) = DialogBuilder(context)
    }
}
