/*
 * Click handler that clears all the text in the text dialog's edit field.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class ChoiseTxtClearClick(
    private val binding: DialogHabookEditTxtSetBinding,
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        binding.etContent.text.clear()
    }
}
