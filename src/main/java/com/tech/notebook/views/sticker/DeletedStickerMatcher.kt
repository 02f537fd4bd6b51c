/*
 * Matches a StickerData whose id equals the id of the sticker's stickerData.
 */
package com.tech.notebook.views.sticker

class DeletedStickerMatcher(private val sticker: Sticker) : (StickerData) -> Boolean {
    override fun invoke(data: StickerData): Boolean = data.id == sticker.stickerData.id
}
