/*
 * Orders StickerData by ascending layerIndex, and equal indices return 0, so a stable sort keeps
 * their order.
 */
package com.tech.notebook.views.sticker

class LayerMoveBelowComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o1 as StickerData).layerIndex, (o2 as StickerData).layerIndex)
    }
}
