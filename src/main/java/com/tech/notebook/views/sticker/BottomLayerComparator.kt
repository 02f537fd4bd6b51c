/*
 * Orders StickerData by ascending layerIndex, so lower layers come first when sorted.
 */
package com.tech.notebook.views.sticker

class BottomLayerComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as StickerData).layerIndex, (o2 as StickerData).layerIndex)
    }
}
