// Stand-in for MXImagePicker (com.mx.imgpicker): holds the image loader and the activity callback the picker uses.
package com.mx.imgpicker

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.mx.imgpicker.models.MXItem

object MXImagePicker {
    internal var debugLog = false
        private set
    internal var imageLoader: ((MXItem, ImageView) -> Unit)? = null
        private set
    internal var activityCallback: ((AppCompatActivity) -> Unit)? = null
        private set

    fun setDebug(debug: Boolean) {
        debugLog = debug
    }

    /** Draws a picker item into a grid cell. */
    fun registerImageLoader(call: (MXItem, ImageView) -> Unit) {
        imageLoader = call
    }

    /** Called with the picker activity when it is created (e.g. to style its bars). */
    fun registerActivityCallback(call: (AppCompatActivity) -> Unit) {
        activityCallback = call
    }
}
