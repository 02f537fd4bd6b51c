/*
 * Click handler for the font tab of the text dialog. It marks that tab as selected, hides the
 * keyboard and the color panel, shows the font-style panel and asks the activity to fill its list.
 */
package com.tech.notebook.feature.main.home

import android.view.View
import com.tech.notebook.R
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding
import com.tech.notebook.util.KeyboardktUtils

internal class FontStyleTabClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: HandAccountBookEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A background of 0 removes the highlight from the other two tabs, so only the font tab
        // keeps the selected background.
        binding.llKeyboard.setBackgroundResource(0)
        binding.llFontSet.setBackgroundResource(R.drawable.habook_edit_bg)
        binding.llColorSet.setBackgroundResource(0)
        KeyboardktUtils.hideKeyboard(binding.etContent)
        binding.llColorLayout.visibility = View.GONE
        binding.llEditLayout.visibility = View.VISIBLE
        binding.rlFontStyleLayout.visibility = View.VISIBLE
        binding.llArrowLayout.visibility = View.VISIBLE
        activity.setFontStyleAdapter(binding.mFontStyleRecyclerView, binding)
    }
}
