/*
 * Lowers the text size by one and keeps the size label, the preview text and the activity's stored
 * size equal.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

/*Font size down*/
class FontSizeDownClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        var fontsize = binding.tvFontSize.text.toString().toInt()
        // The floor is 10, so at 10 the value stays 10 and is written back unchanged.
        if (fontsize > 10)
            fontsize--
        binding.tvFontSize.text = "${fontsize}"
        binding.etContent.textSize = fontsize.toFloat()
        activity.FontSize = fontsize.toFloat()
    }
}
