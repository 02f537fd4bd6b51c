/*
 * Keeps StickerDatas whose stickersVersion is at least that of cloneData, including equal
 * versions.
 */
package com.tech.notebook.views.sticker

class CloneVersionFilter(private val cloneData: StickerDatas) : (StickerDatas) -> Boolean {
    override fun invoke(data: StickerDatas): Boolean {
        return data.stickersVersion >= cloneData.stickersVersion
    }
}
