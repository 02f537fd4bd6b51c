/*
 * Switches the text dialog to its color tab. Only the color tab button keeps the highlighted
 * background, the soft keyboard is hidden, and the color row, arrow row and edit area are shown
 * while the font-style panel is hidden.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils
import com.tech.notebook.R

class ColorTabClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.llKeyboard.setBackgroundResource(0)
        binding.llFontSet.setBackgroundResource(0)
        binding.llColorSet.setBackgroundResource(R.drawable.habook_edit_bg)
        binding.etContent.apply { KeyboardktUtils.hideKeyboard(this) }

        binding.llColorLayout.visibility = View.VISIBLE
        binding.llArrowLayout.visibility = View.VISIBLE
        binding.rlFontStyleLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        // The color list is filled last, after its row has been made visible.
        activity.setColorAdapter(binding.mColorRecyclerView, binding)
    }
}
