/*
 * Returns whatever bitmap getBitmapFromUri gives for the source string, possibly null.
 */
package com.tech.notebook.views.sticker

import android.graphics.Bitmap

suspend fun StickerManager.loadBackgroundSourceBitmap(source: String): Bitmap? {
    return getBitmapFromUri(source)
}
