/*
 * Hides the free color picker panel that ColorChoiseShowClick makes visible.
 */
package com.tech.notebook.feature.main.home

import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

/*Hide Color Choise layout*/
class HideColorChoiseClick(private val binding: DialogHabookEditTxtSetBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.rlColorChoise.visibility = View.GONE
    }
}
