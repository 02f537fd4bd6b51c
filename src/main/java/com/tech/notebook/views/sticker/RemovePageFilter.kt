/*
 * Flags stickers at or past the height cutoff and appends each flagged id to ids.
 */
package com.tech.notebook.views.sticker

class RemovePageFilter(private val height: Int, private val ids: ArrayList<Int>) :
    (StickerData) -> Boolean {
    override fun invoke(sticker: StickerData): Boolean {
        val hasRemove = if (sticker.type == StickerType.split.type) {
            // For a split sticker, a center.y of 90 plus a height of 20 reaches a cutoff of 100.
            sticker.center.y + sticker.size.height >= height
        } else {
            sticker.center.y >= height
        }
        if (hasRemove) {
            ids.add(sticker.id)
        }
        return hasRemove
    }
}
