/*
 * Passes each error-free AI sticker result to the activity, which binds it to the given
 * RecyclerView; results that carry an error are dropped.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.CallBackData
import com.tech.notebook.model.StickerList

import kotlinx.coroutines.flow.FlowCollector

internal class AiStickerListCollector(
    private val activity: NoteActivity,
    private val recyclerView: RecyclerView,
) : FlowCollector<CallBackData<ArrayList<StickerList>>> {

    override suspend fun emit(it: CallBackData<ArrayList<StickerList>>) {
        if (it.error == null) {
            // Null data becomes an empty list, so the adapter is still set, just with no items.
            activity.setStickListAdapter(recyclerView, it.data ?: arrayListOf())
        }
    }
}
