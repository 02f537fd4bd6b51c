/*
 * A function object that returns a new StickerManager on every call.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.views.sticker.StickerManager

object StickerMangerInitializer : () -> StickerManager {
    override fun invoke(): StickerManager {
        return StickerManager()
    }
}
