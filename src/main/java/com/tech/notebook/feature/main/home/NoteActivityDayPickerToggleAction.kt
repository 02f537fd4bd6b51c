/*
 * Opens or closes the day picker, based on a Ref.BooleanRef flag it shares with
 * NoteActivityDayPickerResetAction. When the flag is false, it hides the keyboard for the title
 * field, hides the weather layout, the main layout and the save button, and shows the picker with
 * the choice drawable. When the flag is true, it shows the main layout again.
 */
package com.tech.notebook.feature.main.home

import android.graphics.drawable.Drawable
import android.view.View
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import com.tech.notebook.util.KeyboardktUtils
import kotlin.jvm.internal.Ref

internal class NoteActivityDayPickerToggleAction(
    val isDayClickFlag: Ref.BooleanRef,
    val binding: DialogHabookEditSaveBinding,
    val drawableChoise: Drawable?,
    val drawable: Drawable?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!isDayClickFlag.element) {
            KeyboardktUtils.hideKeyboard(binding.etBookTitleName)
            binding.rlWeatherLayout.visibility = View.GONE
            binding.llHabLayout.visibility = View.GONE
            binding.optionspicker.visibility = View.VISIBLE
            binding.tvSubmitSave.visibility = View.GONE
            // setCompoundDrawables draws with each drawable's existing bounds, so both drawables
            // need their bounds set beforehand, or they show with zero size.
            binding.tvDateName.setCompoundDrawables(
                null, null, drawableChoise, null
            )
        } else {
            binding.rlWeatherLayout.visibility = View.GONE
            binding.llHabLayout.visibility = View.VISIBLE
            binding.optionspicker.visibility = View.GONE
            binding.tvSubmitSave.visibility = View.VISIBLE
            binding.tvDateName.setCompoundDrawables(
                null, null, drawable, null
            )
        }
        // The flag is flipped after every click, so repeated clicks open and close the picker in
        // turn.
        isDayClickFlag.element = !isDayClickFlag.element
    }
}
