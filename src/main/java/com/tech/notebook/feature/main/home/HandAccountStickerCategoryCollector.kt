/*
 * Collects sticker categories from a flow and passes each non-empty list to the activity's
 * category adapter. It then asks the activity to load the stickers of the first category, so the
 * first tab starts selected with its contents shown.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.StickerCategory

import kotlinx.coroutines.flow.FlowCollector

class HandAccountStickerCategoryCollector(
    private val owner: HandAccountBookEditActivity,
    private val mRecyclerView: RecyclerView,
    private val mListRecyclerView: RecyclerView
) : FlowCollector<ArrayList<StickerCategory>?> {

    override suspend fun emit(value: ArrayList<StickerCategory>?) {
        if (!value.isNullOrEmpty()) {
            val imageList = ArrayList<StickerCategory>()
            // The first category is marked checked before copying, and the copy holds the same
            // objects, so the adapter sees it selected.
            value[0].checked = true
            imageList.addAll(value)
            owner.setStickTypeAdapter(mRecyclerView, mListRecyclerView, imageList)
            // No sticker list is requested when the first category's id is null.
            value[0].id?.let { owner.getStickerList(it.toInt(), mListRecyclerView) }
        }
    }
}
