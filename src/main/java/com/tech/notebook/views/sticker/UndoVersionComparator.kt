/*
 * Sorts StickerDatas by ascending stickersVersion, so the lowest version comes first.
 */
package com.tech.notebook.views.sticker

class UndoVersionComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as StickerDatas).stickersVersion,
            (o2 as StickerDatas).stickersVersion
        )
    }
}
