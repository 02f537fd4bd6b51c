/*
 * Closes the day picker. It hides the weather layout and the options picker, shows the main layout
 * and the save button, and restores the plain end drawable. It also clears the flag it shares with
 * the toggle action, so the next toggle opens the picker again.
 */
package com.tech.notebook.feature.main.home

import android.graphics.drawable.Drawable
import android.view.View
import com.tech.notebook.databinding.DialogHabookEditSaveBinding
import com.tech.notebook.ktx.gones
import com.tech.notebook.ktx.visibles
import kotlin.jvm.internal.Ref

internal class NoteActivityDayPickerResetAction(
    val binding: DialogHabookEditSaveBinding,
    val drawable: Drawable?,
    val isDayClickFlag: Ref.BooleanRef,
) : (View) -> Unit {
    override fun invoke(view: View) {
        gones(binding.rlWeatherLayout, binding.optionspicker)
        visibles(binding.llHabLayout, binding.tvSubmitSave)
        binding.tvDateName.setCompoundDrawables(null, null, drawable, null)
        isDayClickFlag.element = false
    }
}
