/*
 * Builds an ImageSticker from a StickerData, loading http values as bitmaps on the IO dispatcher.
 * It then adds the sticker to the content view and mirrors it horizontally when the data is
 * flipped.
 */
package com.tech.notebook.views.sticker

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StickerManager.loadStickerView(data: StickerData) {
    val source: String
    val type: Int
    val bitmapSource: Bitmap?
    // Type 1 keeps the value as source, type 2 hands over a bitmap loaded from the http value
    if (!data.value.startsWith("http")) {
        // Any value that does not start with "http", such as a local path, is passed through as
        // the source.
        type = 1
        source = data.value
        bitmapSource = null
    } else {
        type = 2
        // The source stays empty because the loaded bitmap carries the image instead.
        source = ""
        bitmapSource = withContext(Dispatchers.IO) {
            getBitmapFromUri(data.value)
        }
    }
    val sticker = ImageSticker(
        type, source, null, bitmapSource, contentView.width
    )
    sticker.zIndex = 2
    sticker.stickerData = data
    contentView.addSticker(sticker, 32)
    if (data.isFlipped) {
        contentView.flipCurrentSticker(
            sticker,
            StickerView.FLIP_HORIZONTALLY,
            32
        )
    }
}
