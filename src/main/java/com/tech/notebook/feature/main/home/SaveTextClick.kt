package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.views.sticker.StickerData

internal class SaveTextClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: HandAccountBookEditActivity,
    private val data: StickerData?,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        val input = binding.etContent.text.toString()
        // Writes the dialog's font, size, color and alpha into the shared attributes before either
        // branch reads them.
        activity.currentAttributesText.setFont(activity.mFontStyle)
        activity.currentAttributesText.setSize(activity.FontSize)
        activity.currentAttributesText.setColor(activity.mColorStyle)
        activity.currentAttributesText.setAlpha(activity.mColorAlpha)
        // A non-null sticker is updated in place; null adds a new text sticker. Both close the
        // dialog.
        if (data != null) {
            data.setValue(input)
            data.setAttributes(activity.currentAttributesText)
            activity.getStickerManger().updateSticker(data)
            dialog.dismiss()
        } else {
            activity.getStickerManger().addText(input, activity.currentAttributesText)
            dialog.dismiss()
        }
    }
}
