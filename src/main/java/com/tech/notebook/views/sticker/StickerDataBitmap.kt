/*
 * Loads a bitmap from the sticker data's value string through getBitmapFromUri.
 */
package com.tech.notebook.views.sticker

import android.graphics.Bitmap

suspend fun StickerManager.loadStickerDataBitmap(data: StickerData): Bitmap? {
    return getBitmapFromUri(data.value)
}
