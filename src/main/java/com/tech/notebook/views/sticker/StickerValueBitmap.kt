/*
 * Returns the bitmap that getBitmapFromUri gives for the data's value, or null.
 */
package com.tech.notebook.views.sticker

import android.graphics.Bitmap

suspend fun StickerManager.loadStickerValueBitmap(data: StickerData): Bitmap? {
    return getBitmapFromUri(data.value)
}
