/*
 * Click handler that lowers the dialog's font size by one. The counter label, the text field and
 * the activity's FontSize stay in step.
 */
package com.tech.notebook.feature.main.home

import android.view.View
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class FontSizeDecreaseClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: HandAccountBookEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val str = binding.tvFontSize.text
        val one = Integer.parseInt(str as String)
        // The font size is not reduced below 10
        val two = if (one > 10) one - 1 else one
        binding.tvFontSize.text = two.toString()
        binding.etContent.textSize = two.toFloat()
        activity.FontSize = two.toFloat()
    }
}
