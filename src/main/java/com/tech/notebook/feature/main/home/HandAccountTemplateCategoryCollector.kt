/*
 * Collects template categories from a flow and gives each non-empty list to the activity's
 * category adapter. It marks the first category checked and asks the activity to load that
 * category's templates, so the first tab starts selected.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.TemplateCategory

import kotlinx.coroutines.flow.FlowCollector

class HandAccountTemplateCategoryCollector(
    private val owner: HandAccountBookEditActivity,
    private val mRecyclerView: RecyclerView,
    private val mListRecyclerView: RecyclerView
) : FlowCollector<ArrayList<TemplateCategory>?> {

    override suspend fun emit(value: ArrayList<TemplateCategory>?) {
        if (!value.isNullOrEmpty()) {
            val imageList = ArrayList<TemplateCategory>()
            value[0].checked = true
            imageList.addAll(value)
            owner.setTemplateTypeAdapter(mRecyclerView, mListRecyclerView, imageList)
            // No template list is requested when the first category's id is null, and the id is
            // converted with toInt.
            value[0].id?.let { owner.getTempalteList(it.toInt(), mListRecyclerView) }
        }
    }
}
