/*
 * Sorts StickerDatas by ascending stickersVersion, and any argument that is not a StickerDatas
 * fails the cast.
 */
package com.tech.notebook.views.sticker

class HasOrderHistoriesComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as StickerDatas).stickersVersion,
            (o2 as StickerDatas).stickersVersion
        )
    }
}
