/*
 * Applies a selected brush: it records the brush name with AdCache, passes the brush to
 * onSelectBrushData, stores it as the view model's current brush, then redraws the style list.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.cache.AdCache
import com.tech.notebook.model.BrushData

internal class NoteActivityBrushSelectAction(
    val itemData: BrushData,
    val activity: NoteActivity
) : () -> Unit {
    override fun invoke() {
        AdCache.addBrushVIPType(itemData.name)
        activity.onSelectBrushData(itemData)
        activity.viewModel.currentSelectedBrushData = itemData
        activity.mBrushStyleListAdapter?.notifyDataSetChanged()
    }
}
