/*
 * Collects sticker lists from a flow and hands a copy of each non-empty list to the activity's
 * sticker list adapter for the given RecyclerView.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.StickerList

import kotlinx.coroutines.flow.FlowCollector

class HandAccountStickerListCollector(
    private val owner: HandAccountBookEditActivity,
    private val mListRecyclerView: RecyclerView
) : FlowCollector<ArrayList<StickerList>?> {

    override suspend fun emit(value: ArrayList<StickerList>?) {
        // A null or empty emission leaves the adapter showing its previous items.
        if (!value.isNullOrEmpty()) {
            val imageList = ArrayList<StickerList>()
            imageList.addAll(value)
            owner.setStickListAdapter(mListRecyclerView, imageList)
        }
    }
}
