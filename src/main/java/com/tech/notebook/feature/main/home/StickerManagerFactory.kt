/*
 * Singleton factory that builds a new StickerManager on each call.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.views.sticker.StickerManager

object StickerManagerFactory : () -> StickerManager {
    override fun invoke(): StickerManager = StickerManager()
}
