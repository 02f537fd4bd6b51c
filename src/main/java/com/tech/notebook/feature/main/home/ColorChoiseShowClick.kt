/*
 * Opens the free color picker of the text dialog and links the left picker to the right brightness
 * view. Each color the right view reports becomes the activity's color style and is applied to the
 * preview text, the color label and the delete icon tint.
 */
package com.tech.notebook.feature.main.home

import android.content.res.ColorStateList
import android.util.Log
import android.view.View

import com.tech.notebook.databinding.DialogHabookEditTxtSetBinding

/*Show Color Choise layout*/
class ColorChoiseShowClick(
    private val binding: DialogHabookEditTxtSetBinding,
    private val activity: NoteActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.rlColorChoise.visibility = View.VISIBLE
        binding.cgvLeft.setBrightnessGradientView(binding.cgvRight)
        binding.cgvLeft.setRadius(10f)
        binding.cgvRight.setRadius(10f)

        binding.cgvRight.setOnColorChangedListener { _, color ->
            Log.v("tagss", "color=$color")
            // Stored as '#' plus the ARGB hex digits, so opaque red 0xFFFF0000 gives "#ffff0000".
            activity.mColorStyle = "#" + Integer.toHexString(color)
            binding.etContent.setTextColor(color)
            binding.tvColor.text = "#" + Integer.toHexString(color)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                binding.ivDel.imageTintList = ColorStateList.valueOf(color)
            }
        }
        val colorStateList = binding.etContent.textColors

        binding.cgvLeft.setColor(colorStateList.defaultColor)
        // Every preset swatch is deselected and the list redrawn, because a custom color now
        // applies.
        activity.mHabEditTxtColorSetListAdapter?.data?.apply {
            forEach {
                it.choise = false
            }
        }
        activity.mHabEditTxtColorSetListAdapter?.notifyDataSetChanged()
    }
}
