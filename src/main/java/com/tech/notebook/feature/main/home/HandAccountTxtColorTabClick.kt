/*
 * Handles a tap on the colour tab of the text-setting dialog: it highlights that tab, closes the
 * soft keyboard, swaps the font-style panel for the edit, colour and arrow panels, then has the
 * activity fill the colour list.
 */
package com.tech.notebook.feature.main.home

import android.view.View
import com.tech.notebook.R
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils

internal class HandAccountTxtColorTabClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: HandAccountBookEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Resource id 0 removes a background, so the colour tab is left as the only highlighted
        // tab.
        binding.llKeyboard.setBackgroundResource(0)
        binding.llFontSet.setBackgroundResource(0)
        binding.llColorSet.setBackgroundResource(R.drawable.habook_edit_bg)
        KeyboardktUtils.hideKeyboard(binding.etContent)
        binding.rlFontStyleLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        binding.llColorLayout.visibility = View.VISIBLE
        binding.llArrowLayout.visibility = View.VISIBLE
        activity.setColorAdapter(binding.mColorRecyclerView, binding)
    }
}
