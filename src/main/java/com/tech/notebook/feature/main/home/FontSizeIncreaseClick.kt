/*
 * Click handler that raises the font size by one from the number shown in the counter label. The
 * new size goes to the label, the text field and the activity's FontSize.
 */
package com.tech.notebook.feature.main.home

import android.view.View
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class FontSizeIncreaseClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: HandAccountBookEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val str = binding.tvFontSize.text
        val one = Integer.parseInt(str as String)
        // There is no upper limit here, so "12" becomes 13 on every press.
        val two = one + 1
        binding.tvFontSize.text = two.toString()
        binding.etContent.textSize = two.toFloat()
        activity.FontSize = two.toFloat()
    }
}
