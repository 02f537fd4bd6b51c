/*
 * Toggles the edit-save dialog between a picker view and the habit-entry view on each click,
 * keeping the mode in a shared Ref.BooleanRef so the caller sees and can reset the same state.
 */
package com.tech.notebook.feature.main.home

import android.graphics.drawable.Drawable
import android.view.View
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import kotlin.jvm.internal.Ref

class DayToggleClick(
    private val isDayClickFlag:Ref.BooleanRef,
    private val binding: DialogHabookEditSaveBinding,
    private val drawableChoise:Drawable,
    private val drawable:Drawable
) :(View)->Unit{
    override fun invoke(view: View) {
        // False means the picker is hidden, so show it, hide the habit layout and submit button,
        // and put the choice drawable at the end of the date label.
        if (!isDayClickFlag.element) {
            binding.rlWeatherLayout.visibility = View.GONE
            binding.llHabLayout.visibility = View.GONE
            binding.optionspicker.visibility = View.VISIBLE
            binding.tvSubmitSave.visibility = View.GONE
            binding.tvDateName.setCompoundDrawables(null, null, drawableChoise, null)
        } else {
            binding.rlWeatherLayout.visibility = View.GONE    //天气布局
            binding.llHabLayout.visibility = View.VISIBLE
            binding.optionspicker.visibility =
                View.GONE
            binding.tvSubmitSave.visibility = View.VISIBLE    //提交按钮
            binding.tvDateName.setCompoundDrawables(
                null,
                null,
                drawable,
                null
            )
        }
        // Flip only after the views change, so false becomes true and the next click restores the
        // habit view.
        isDayClickFlag.element = !isDayClickFlag.element
    }
}
