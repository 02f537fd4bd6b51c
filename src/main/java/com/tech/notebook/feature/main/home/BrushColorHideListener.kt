/*
 * Hides the brush-color popup's color chooser.
 */
package com.tech.notebook.feature.main.home

import android.view.View
import com.tech.notebook.databinding.PopupBrushColorBinding

class BrushColorHideListener(private val mLayerBinding: PopupBrushColorBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        // GONE also frees the chooser's layout space.
        mLayerBinding.rlColorChoise.visibility = View.GONE
    }
}
