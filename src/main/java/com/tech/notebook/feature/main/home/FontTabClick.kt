/*
 * Switches the text dialog to its font tab. Only the font tab button is highlighted and the soft
 * keyboard is hidden. The font-style row, arrow row and edit area are shown, the color row is
 * hidden, and then the activity fills the font-style list.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils
import com.tech.notebook.R

class FontTabClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.llKeyboard.setBackgroundResource(0)
        binding.llFontSet.setBackgroundResource(R.drawable.habook_edit_bg)
        binding.llColorSet.setBackgroundResource(0)
        binding.etContent.apply { KeyboardktUtils.hideKeyboard(this) }

        binding.llColorLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        binding.rlFontStyleLayout.visibility = View.VISIBLE
        binding.llArrowLayout.visibility = View.VISIBLE
        activity.setFontStyleAdapter(binding.mFontStyleRecyclerView, binding)
    }
}
