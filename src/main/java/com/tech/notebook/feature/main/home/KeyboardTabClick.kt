/*
 * Switches the text dialog back to typing. The keyboard tab is highlighted, the color, font-style
 * and arrow rows are hidden, and the soft keyboard is shown for the text field.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.R
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils

class KeyboardTabClick(
    private val binding: DialogHabookEditTxtSetBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.llKeyboard.setBackgroundResource(R.drawable.habook_edit_bg)
        binding.llFontSet.setBackgroundResource(0)
        binding.llColorSet.setBackgroundResource(0)
        binding.llColorLayout.visibility = View.GONE
        binding.rlFontStyleLayout.visibility = View.GONE
        binding.llArrowLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        // A view that is not focusable cannot take focus, so this is set before the keyboard is
        // requested.
        binding.etContent.isFocusable = true
        binding.etContent.apply { KeyboardktUtils.showKeyboard(this) }
    }
}
