/*
 * Swaps the canvas background to the template image, using an empty string when imageUrl is null,
 * then plays a click sound and calls changeBottomViewBg.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.model.TemplateList
import com.tech.notebook.util.SongPlayer

private class NoteActivitySetTemplateDataAction(
    val activity: NoteActivity,
    val data: TemplateList,
) : () -> Unit {
    override fun invoke() {
        activity.stickerManger.changeBackgroundImage(data.imageUrl ?: "", true)
        SongPlayer.playClickSong()
        activity.changeBottomViewBg()
    }
}
