/*
 * Receives sticker categories and marks one as checked. It records that category's name on the
 * activity and starts loading its stickers into the list view, then binds all the categories to
 * the category RecyclerView.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.StickerCategory

import kotlinx.coroutines.flow.FlowCollector

internal class StickerCategoryCollector(
    private val activity: NoteActivity,
    private val mRecyclerView: RecyclerView,
    private val mListRecyclerView: RecyclerView,
) : FlowCollector<ArrayList<StickerCategory>?> {

    override suspend fun emit(it: ArrayList<StickerCategory>?) {
        if (!it.isNullOrEmpty()) {
            val newValue = arrayListOf<StickerCategory>()

            // When a sticker category was chosen before, a match needs both id and name to be
            // equal. If nothing matches, no category is checked and no sticker list is requested.
            if (activity.mStickerData != null) {
                it.forEach { newData ->
                    if (newData.id == activity.mStickerData?.id && newData.name == activity.mStickerData?.name) {
                        newData.checked = true
                        activity.mStickerCategory = newData.name ?: ""
                        newData.id?.apply {
                            activity.getStickerList(this, mListRecyclerView)
                        }
                    }
                }
            } else {
                // Without an earlier choice, the first category is selected. Its sticker list is
                // requested only when it has an id.
                it[0].checked = true
                activity.mStickerCategory = it[0].name ?: ""
                it[0].id?.apply {
                    activity.getStickerList(this, mListRecyclerView)
                }
            }

            newValue.addAll(it)
            activity.setStickTypeAdapter(mRecyclerView, mListRecyclerView, newValue, 1)
        }
    }
}
