/*
 * Records the current template category with AdCache, then refreshes all rows of the template list
 * adapter when it is present.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.cache.AdCache

private class NoteActivitySetTemplateListAction(
    val activity: NoteActivity
) : () -> Unit {
    override fun invoke() {
        AdCache.addTemplateVIPType(activity.mTemplateCategory)
        activity.mHabEditTemplateListAdapter?.notifyDataSetChanged()
    }

}
