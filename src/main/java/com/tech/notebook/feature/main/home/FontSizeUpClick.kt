/*
 * Raises the text size by one and keeps the size label, the preview text and the activity's stored
 * size equal.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

/*Font size up*/
class FontSizeUpClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The current size is read from the label, and toInt throws on text that is not an
        // integer.
        var fontsize = binding.tvFontSize.text.toString().toInt()
        fontsize++
        binding.tvFontSize.text = "${fontsize}"

        binding.etContent.textSize = fontsize.toFloat()
        activity.FontSize = fontsize.toFloat()
    }
}
