/*
 * Copies each non-empty template list into a new ArrayList and passes it to the activity to bind
 * to the given RecyclerView. Null or empty lists are skipped.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.TemplateList

import kotlinx.coroutines.flow.FlowCollector

internal class TemplateListCollector(
    private val activity: NoteActivity,
    private val mListRecyclerView: RecyclerView,
) : FlowCollector<ArrayList<TemplateList>?> {

    override suspend fun emit(it: ArrayList<TemplateList>?) {
        if (!it.isNullOrEmpty()) {
            val newValue = arrayListOf<TemplateList>()
            newValue.addAll(it)
            activity.setTempalteListAdapter(mListRecyclerView, newValue)
        }
    }
}
