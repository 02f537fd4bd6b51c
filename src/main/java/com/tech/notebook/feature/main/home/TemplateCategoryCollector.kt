/*
 * Receives template categories and drops the one named "模版". It checks the remembered category, or
 * else the first remaining one, records its name and requests its template list. It then binds the
 * filtered categories to the category RecyclerView.
 */
package com.tech.notebook.feature.main.home

import androidx.recyclerview.widget.RecyclerView

import com.tech.notebook.model.TemplateCategory

import kotlinx.coroutines.flow.FlowCollector

internal class TemplateCategoryCollector(
    private val activity: NoteActivity,
    private val mRecyclerView: RecyclerView,
    private val mListRecyclerView: RecyclerView,
) : FlowCollector<ArrayList<TemplateCategory>?> {

    override suspend fun emit(it: ArrayList<TemplateCategory>?) {
        if (!it.isNullOrEmpty()) {
            val newValue = arrayListOf<TemplateCategory>()
            // Filtering can leave the list empty, which the else-if below guards against before
            // indexing. The adapter is then still set, with an empty list.
            val newData: List<TemplateCategory> = it.filter { temp ->
                temp.name != "模版"
            }

            // A remembered category must match on both name and id. When nothing matches, no
            // category is checked and no template list is loaded.
            if (activity.mBgTitleData != null) {
                newData.forEach { type ->
                    if (type.name == activity.mBgTitleData?.name && type.id == activity.mBgTitleData?.id) {
                        type.checked = true
                        activity.mTemplateCategory = type.name ?: ""
                        type.id?.apply {
                            activity.getTempalteList(this, mListRecyclerView)
                        }
                    }
                }
            } else if (newData.isNotEmpty()) {
                newData[0].checked = true
                activity.mTemplateCategory = newData[0].name ?: ""
                newData[0].id?.apply {
                    activity.getTempalteList(this, mListRecyclerView)
                }
            }

            newValue.addAll(newData)
            activity.setTemplateTypeAdapter(mRecyclerView, mListRecyclerView, newValue)
        }
    }
}
