/*
 * Takes the path of a saved brush image and adds it to the sticker manager, sized to the drawn
 * bounds plus padding and capped at the maximum size. It then hides the loading indicator.
 */
package com.tech.notebook.feature.main.home

import android.graphics.RectF

internal class BrushSaveDataCallback(
    private val targetBounds: RectF,
    private val activity: NoteActivity,
    private val maxWidth: Int,
    private val maxHeight: Int,
) : (String?) -> Unit {

    override fun invoke(filePath: String?) {
        if (filePath != null && filePath.isNotEmpty()) {
            // Example: left 100, right 400 and padding 20 give sw 320. With maxWidth 300, mWidth
            // becomes 300. Fractions are cut off by toInt.
            val sw = ((targetBounds.right - targetBounds.left + activity.viewModel.padding)).toInt()
            val sh = ((targetBounds.bottom - targetBounds.top + activity.viewModel.padding)).toInt()

            val mWidth = if (sw > maxWidth) maxWidth else sw
            val mHeight = if (sh > maxHeight) maxHeight else sh

            activity.stickerManger.addImage(filePath, mWidth, mHeight)
        }
        // This runs even when no path came back, so the loading indicator is always dismissed.
        activity.disLoading()
    }
}
