/*
 * Records the current sticker category with AdCache, then refreshes all rows of the sticker list
 * adapter when it is present.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.cache.AdCache

private class NoteActivitySetStickListAction(
    val activity: NoteActivity
) : () -> Unit {
    override fun invoke() {
        AdCache.addCateVIPType(activity.mStickerCategory)
        activity.mStickerListAdapter?.notifyDataSetChanged()
    }
}
