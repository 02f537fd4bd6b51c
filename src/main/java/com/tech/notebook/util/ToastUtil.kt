/*
 * Shows custom-layout toasts, reusing one Toast held in the toast field. The Activity helpers
 * inflate a layout, put the text into its tvToastContent view and pass that view to the View
 * overload. That overload, like the layout-id one, posts to the main looper, creates the Toast on
 * first use, swaps in the new view on later calls, sets gravity and shows it. Duration is applied
 * only when the Toast is first created, so the duration argument of any later call has no effect.
 */
package com.tech.notebook.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.tech.notebook.R

/**
 * The singleton keeps a Toast, and its view, made with the application Context for the life of
 * the process.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtil {

    /**
     * Readable from outside but only assigned here; it stays null until the first posted show
     * runs.
     */
    var toast: Toast? = null
        private set
    private val DURATION_DEF = Toast.LENGTH_SHORT

    /**
     * Does nothing before the first toast has been created.
     */
    fun cancel() {
        toast?.cancel()
    }

    fun showToast(
        context: Activity?,
        message: String,
        gravity: Int = 0,
        duration: Int = DURATION_DEF
    ) {
        // A null Activity drops the message silently; otherwise the text always goes to the
        // centered layout.
        if (context != null) {
            showCustomCenterToast(context, message)
        }
    }

    fun showToast(
        context: Context?,
        view: View,
        gravity: Int = 0,
        xOffset: Int = 0,
        yOffset: Int = 0,
        duration: Int = DURATION_DEF
    ) {
        if (context == null) {
            return
        }
        // Posting to the main looper lets callers on any thread use this; the Toast is built and
        // shown later on the main thread, so the null check on toast happens at that later time.
        Handler(Looper.getMainLooper()).post {
            if (toast == null) {
                toast = Toast(context.applicationContext)
                //自定义居中布局
                toast?.setView(view)
                // Duration is set only here; for example a LENGTH_LONG passed on a second call is
                // ignored.
                toast?.setDuration(duration)
            } else if (toast != null) {
                //自定义居中布局
                toast?.setView(view)
            }

            //位置
            if (gravity == 0) {
                //默认居中
                toast?.setGravity(Gravity.CENTER, xOffset, yOffset)
            } else {
                // Any nonzero value, such as Gravity.TOP from showCustomTopToast, is used as given
                // together with the offsets.
                toast?.setGravity(gravity, xOffset, yOffset)
            }

            // 显示
            toast?.show()
        }
    }


    fun showToast(
        context: Context?,
        layoutId: Int,
        gravity: Int = 0,
        xOffset: Int = 0,
        yOffset: Int = 0,
        duration: Int = DURATION_DEF
    ) {
        if (context == null) {
            return
        }
        // The layout is inflated on the caller's thread before posting, using the application
        // context.
        val contentView = View.inflate(context.applicationContext, layoutId, null)
        Handler(Looper.getMainLooper()).post {
            if (toast == null) {
                toast = Toast(context.applicationContext)
                //自定义居中布局
                toast?.setView(contentView)
                toast?.setDuration(duration)
            } else if (toast != null) {
                //自定义居中布局
                toast?.setView(contentView)
            }

            //位置
            if (gravity == 0) {
                //默认居中
                toast?.setGravity(Gravity.CENTER, xOffset, yOffset)
            } else {
                toast?.setGravity(gravity, xOffset, yOffset)
            }

            // 显示
            toast?.show()
        }
    }

    fun showCustomCenterToast(context: Activity?,text: String, gravity: Int = Gravity.CENTER) {
        // A null Activity returns before anything is inflated.
        val view = context?.let { View.inflate(it.applicationContext, R.layout.dialog_toast_view, null) } ?: return
        // The non-null assertion throws if the inflated layout has no tvToastContent view.
        val tvToastContent = view.findViewById<TextView>(R.id.tvToastContent)!!
        tvToastContent.text = text
        showToast(context, view,gravity)
    }

    fun showCustomTopToast(context: Activity?,text: String, gravity: Int = Gravity.TOP) {
        val view = context?.let { View.inflate(it.applicationContext, R.layout.dialog_toast_view_top, null) } ?: return
        val tvToastContent = view.findViewById<TextView>(R.id.tvToastContent)!!
        tvToastContent.text = text
        showToast(context, view,gravity)
    }

    fun showCustomBottomToast(context: Activity?,text: String) {
        val view = context?.let { View.inflate(it.applicationContext, R.layout.dialog_toast_bottom, null) } ?: return
        val tvToastContent = view.findViewById<TextView>(R.id.tvToastContent)!!
        tvToastContent.text = text
        // Uses Gravity.BOTTOM with zero offsets.
        showToast(context, view,Gravity.BOTTOM)
    }
}
