/*
 * Sorts StickerDatas by ascending stickersVersion, so versions 3 and 5 give a negative result.
 */
package com.tech.notebook.views.sticker

class RedoVersionComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as StickerDatas).stickersVersion,
            (o2 as StickerDatas).stickersVersion
        )
    }
}
