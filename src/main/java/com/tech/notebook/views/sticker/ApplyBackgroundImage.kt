/*
 * Loads an image on the IO dispatcher and applies it to a background sticker, then redraws and
 * captures the stickers.
 */
package com.tech.notebook.views.sticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StickerManager.applyBackgroundImage(
    isFill: Boolean, imageUrl: String, sticker: StickerData
) {
    val bitmap = withContext(Dispatchers.IO) {
        getBitmapFromUri(imageUrl)
    } ?: return
    if (isFill) {
        this.data.currentFlattenBG = imageUrl
    }
    sticker.value = imageUrl
    (contentView.find(sticker.id) as BackgroundSticker?)?.bitmap = bitmap
    contentView.invalidate()
    captureStickers()
}
