/*
 * Click handler that opens the color chooser of the text dialog. Each picked color is pushed into
 * the text field, the hex label, the delete icon tint and the activity's pending color.
 */
package com.tech.notebook.feature.main.home

import android.content.res.ColorStateList
import android.os.Build
import android.util.Log
import android.view.View
import com.github.gzuliyujiang.colorpicker.ColorGradientView
import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

internal class ColorPickerSetup(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: HandAccountBookEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.rlColorChoise.visibility = View.VISIBLE
        // Links the left gradient to the right brightness gradient. The listener sits on the right
        // view, so picked colors arrive from there.
        binding.cgvLeft.setBrightnessGradientView(binding.cgvRight)
        binding.cgvLeft.setRadius(10.0f)
        binding.cgvRight.setRadius(10.0f)
        binding.cgvRight.setOnColorChangedListener { view, color ->
            onColorChanged(activity, binding, view, color)
        }
        // The chooser starts at the field's current default text color.
        binding.cgvLeft.setColor(binding.etContent.textColors.defaultColor)
    }

    private fun onColorChanged(
        activity: HandAccountBookEditActivity,
        binding: DialogHabookEditTxtSetBinding,
        view: ColorGradientView?,
        color: Int
    ) {
        Log.v("tagss", "color=" + color)
        // Stored as a hex string that SaveTextClick later copies into the text attributes.
        // toHexString drops leading zeros, so 0x00FF0000 gives "#ff0000".
        activity.mColorStyle = "#" + Integer.toHexString(color)
        binding.etContent.setTextColor(color)
        binding.tvColor.text = "#" + Integer.toHexString(color)
        // imageTintList exists only from API 21, so older devices keep the icon's own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.ivDel.imageTintList = ColorStateList.valueOf(color)
        }
    }
}
