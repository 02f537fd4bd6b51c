/*
 * Listens to the transparency slider in the text dialog. Each change updates the label, stores the
 * value in the activity's mColorAlpha and reapplies the text field's colors.
 */
package com.tech.notebook.feature.main.home

import android.widget.SeekBar

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

class HandAccountTxtColorAlphaListener(
    private val binding: DialogHabookEditTxtSetBinding,
    private val owner: HandAccountBookEditActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.tvColorProgress.text = "透明度 ${seekBar?.progress}%"
        // The progress is stored as a Float in mColorAlpha and passed unchanged to withAlpha,
        // which rebuilds the text field's current color list with that alpha.
        binding.etContent.setTextColor(seekBar?.progress?.also { owner.mColorAlpha = it.toFloat() }
            ?.let { binding.etContent.textColors.withAlpha(it) })
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
