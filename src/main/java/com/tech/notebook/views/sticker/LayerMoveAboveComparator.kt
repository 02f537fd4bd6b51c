/*
 * Orders StickerData by ascending layerIndex, the same as the bottom-layer comparator.
 */
package com.tech.notebook.views.sticker

class LayerMoveAboveComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as StickerData).layerIndex, (o2 as StickerData).layerIndex)
    }
}
