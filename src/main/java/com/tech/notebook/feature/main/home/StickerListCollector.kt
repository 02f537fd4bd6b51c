/*
 * Copies each non-empty sticker list into a new ArrayList and hands it to the activity to bind to
 * the given RecyclerView. Null or empty results leave the current list as it is.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.StickerList

import kotlinx.coroutines.flow.FlowCollector

internal class StickerListCollector(
    private val activity: NoteActivity,
    private val mListRecyclerView: RecyclerView,
) : FlowCollector<ArrayList<StickerList>?> {

    override suspend fun emit(it: ArrayList<StickerList>?) {
        if (!it.isNullOrEmpty()) {
            val newValue = arrayListOf<StickerList>()
            newValue.addAll(it)
            activity.setStickListAdapter(mListRecyclerView, newValue)
        }
    }
}
