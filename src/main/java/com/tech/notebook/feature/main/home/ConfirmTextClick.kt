/*
 * Confirms the text dialog. It copies the activity's chosen font, size, color and alpha into the
 * activity's current text attributes, then either updates the sticker being edited or adds a new
 * text sticker, and closes the dialog in both cases.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.views.sticker.StickerData

/*Confirm button*/
class ConfirmTextClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
    private val data: StickerData?,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val string = binding.etContent.text.toString()

        activity.currentAttributesText.font = activity.mFontStyle
        activity.currentAttributesText.size = activity.FontSize
        activity.currentAttributesText.color = activity.mColorStyle
        activity.currentAttributesText.alpha = activity.mColorAlpha
        // A null data means the dialog was opened to create new text, not to edit an existing
        // sticker.
        if (data != null) {
            data.value = string
            data.attributes = activity.currentAttributesText
            activity.stickerManger.updateSticker(data)
            dialog.dismiss()
        } else {
            activity.stickerManger.addText(string, activity.currentAttributesText)
            dialog.dismiss()
        }
    }
}
