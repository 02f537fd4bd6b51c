/*
 * Click handler that saves the text dialog. It copies the activity's pending font, size, color and
 * alpha into currentAttributesText. Then it updates the given sticker or adds a new text sticker,
 * and closes the dialog.
 */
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
        // These copies must come first because both branches below pass currentAttributesText on.
        activity.currentAttributesText.font = activity.mFontStyle
        activity.currentAttributesText.size = activity.FontSize
        activity.currentAttributesText.color = activity.mColorStyle
        activity.currentAttributesText.alpha = activity.mColorAlpha
        // A non-null data means an existing sticker is being edited. It is changed in place and
        // handed to updateSticker, while null creates a fresh text sticker.
        if (data != null) {
            data.value = input
            data.attributes = activity.currentAttributesText
            activity.stickerManger.updateSticker(data)
            dialog.dismiss()
        } else {
            activity.stickerManger.addText(input, activity.currentAttributesText)
            dialog.dismiss()
        }
    }
}
