/*
 * Collects template lists from a flow and hands a copy of each non-empty list to the activity's
 * template list adapter for the given RecyclerView.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.TemplateList

import kotlinx.coroutines.flow.FlowCollector

class HandAccountTemplateListCollector(
    private val owner: HandAccountBookEditActivity,
    private val mListRecyclerView: RecyclerView
) : FlowCollector<ArrayList<TemplateList>?> {

    override suspend fun emit(value: ArrayList<TemplateList>?) {
        // A null or empty emission leaves the adapter showing its previous items.
        if (!value.isNullOrEmpty()) {
            val imageList = ArrayList<TemplateList>()
            imageList.addAll(value)
            owner.setTempalteListAdapter(mListRecyclerView, imageList)
        }
    }
}
