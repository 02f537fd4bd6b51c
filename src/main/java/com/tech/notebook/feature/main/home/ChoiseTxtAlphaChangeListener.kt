/*
 * Connects the text dialog's transparency SeekBar to the edit text. Each progress change updates
 * the percentage label, stores the value on the activity and sets the text's alpha.
 */
package com.tech.notebook.feature.main.home

import android.widget.SeekBar

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

class ChoiseTxtAlphaChangeListener(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
        binding.tvColorProgress.text = "透明度 " + seekBar?.progress + "%"
        binding.etContent.setTextColor(binding.etContent.textColors)
        if (seekBar != null) {
            // Progress is kept as a percent on the activity and divided by 100 for the view alpha,
            // so progress 40 gives the label "透明度 40%" and alpha 0.4.
            activity.mColorAlpha = seekBar.progress.toFloat()
            binding.etContent.alpha = activity.mColorAlpha / 100f
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
