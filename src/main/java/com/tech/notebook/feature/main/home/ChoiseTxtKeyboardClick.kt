/*
 * Hides the colour picker, then simulates a click on the keyboard button so that the button's own
 * listener does the rest.
 */
package com.tech.notebook.feature.main.home

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class ChoiseTxtKeyboardClick(
    private val binding: DialogHabookEditTxtSetBinding,
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        binding.rlColorChoise.visibility = android.view.View.GONE
        binding.llKeyboard.performClick()
    }
}
