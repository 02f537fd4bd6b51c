/*
 * Callbacks for loading state, tapped stickers to edit, undo and redo availability, and the note
 * title.
 */
package com.tech.notebook.views.sticker

interface StickerManagerDelegate {
    fun showLoadingView()

    fun hideLoadingView()
    fun stickerManagerTapEdit(data: StickerData)

    fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean)

    fun noteTitle(title: String)
}
