/*
 * Click handler that closes one open panel per click. With neither the font style nor the color
 * panel showing, it dismisses the whole dialog.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog
import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

class HandAccountTxtFontPanelToggleClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val dialog: Dialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        if (binding.rlFontStyleLayout.visibility == View.GONE && binding.llColorLayout.visibility == View.GONE) {
            dialog.dismiss()
            return
        }
        // The font style panel is checked first, so when both are visible one click hides the font
        // panel and a second click hides the color panel.
        if (binding.rlFontStyleLayout.visibility == View.VISIBLE) binding.rlFontStyleLayout.visibility =
            View.GONE else {
            if (binding.llColorLayout.visibility == View.VISIBLE) binding.llColorLayout.visibility =
                View.GONE
        }
    }
}
