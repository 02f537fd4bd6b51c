/*
 * Click handler that empties the text field of the text-editing dialog, leaving its font and color
 * settings as they are.
 */
package com.tech.notebook.feature.main.home

import android.view.View
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class ClearTextClick(
    private val binding: DialogHabookEditTxtSetBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.etContent.text.clear()
    }
}
