/*
 * Listens to the transparency slider. On each progress change it updates the label and pushes the
 * new alpha to the draw board and to DrawCache. Touch start and touch stop do nothing.
 */
package com.tech.notebook.feature.main.home

import android.widget.SeekBar
import com.tech.notebook.cache.DrawCache
import com.tech.notebook.databinding.PopupBrushColorBinding

internal class NoteActivitySetBrushColorListener(
    private val binding: PopupBrushColorBinding,
    private val activity: NoteActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.tvColorProgress.text = "透明度 ${seekBar?.progress}%"
        seekBar?.let {
            // Progress is read as a percent and scaled to 0–255, then truncated. For example, 50
            // gives 127.5, which is stored as 127.
            val currentAlpha = (it.progress * 255 / 100f).toInt()
            activity.binding.drawBoardView.setPaintAlpha(currentAlpha)
            DrawCache.paintAlpha = currentAlpha
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
