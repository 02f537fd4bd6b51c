/*
 * Click handler that hides the color choice panel and then clicks the keyboard tab, returning the
 * dialog to text entry.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

class HandAccountTxtColorPanelHideClick(
    private val binding: DialogHabookEditTxtSetBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.rlColorChoise.visibility = View.GONE
        binding.llKeyboard.performClick()
    }
}
