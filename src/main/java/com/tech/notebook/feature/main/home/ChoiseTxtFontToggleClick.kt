/*
 * Click handler for the text dialog that acts as a back step. It closes an open font-style panel,
 * or else an open colour panel, and dismisses the dialog only when both panels are GONE.
 */
package com.tech.notebook.feature.main.home

import android.app.Dialog

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class ChoiseTxtFontToggleClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val dialog: Dialog,
) : (android.view.View) -> Unit {

    override fun invoke(view: android.view.View) {
        if (binding.rlFontStyleLayout.visibility == android.view.View.GONE &&
            binding.llColorLayout.visibility == android.view.View.GONE
        ) {
            dialog.dismiss()
            return
        }

        // Only one panel closes per click. When both are open, the font panel closes first and the
        // colour panel needs a second click.
        if (binding.rlFontStyleLayout.visibility == android.view.View.VISIBLE) {
            binding.rlFontStyleLayout.visibility = android.view.View.GONE
        } else {
            if (binding.llColorLayout.visibility == android.view.View.VISIBLE) {
                binding.llColorLayout.visibility = android.view.View.GONE
            }
        }
    }
}
