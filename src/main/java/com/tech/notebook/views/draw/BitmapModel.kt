/*
 * Records a stamped bitmap and the top-left offset that DrawBitmap drew it at.
 */
package com.tech.notebook.views.draw

import android.graphics.Bitmap

data class BitmapModel(var bitmap: Bitmap, var x: Float, var y: Float)
