/*
 * Swaps the arguments to sort by descending layerIndex, which puts the top layer first.
 */
package com.tech.notebook.views.sticker

class TopLayerComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o2 as StickerData).layerIndex, (o1 as StickerData).layerIndex)
    }
}
