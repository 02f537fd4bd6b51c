/*
 * Click handler for the keyboard tab. It highlights that tab, clears the font and color tab
 * backgrounds, and hides the color, font style and arrow panels. It then shows the edit layout,
 * makes the text field focusable and opens the soft keyboard.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.R
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils

class HandAccountTxtEditSetupClick(
    private val binding: DialogHabookEditTxtSetBinding
) : (View) -> Unit {

    override fun invoke(it: View) {
        binding.llKeyboard.setBackgroundResource(R.drawable.habook_edit_bg)
        // Resource id 0 removes the tab's background, so only the keyboard tab looks selected.
        binding.llFontSet.setBackgroundResource(0)
        binding.llColorSet.setBackgroundResource(0)
        binding.llColorLayout.visibility = View.GONE
        binding.rlFontStyleLayout.visibility = View.GONE
        binding.llArrowLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        binding.etContent.apply {
            isFocusable = true
            KeyboardktUtils.showKeyboard(this)
        }
    }
}
