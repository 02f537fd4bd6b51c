/*
 * Holds parcelable text attributes and converts them to the template form used by
 * AttributesTemplateText. It has both bgColor and bg_color, and only bgColor reaches the template.
 * Parcel reading and writing follow the same seven-field order.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable
import com.tech.notebook.MyApp
import com.tech.notebook.ktx.dp2px

data class AttributesText(
    var font: String = "",
    var size: Float = 0f,
    var color: String = "",
    var alpha: Float = 0f,
    var bgColor: String = "",
    var bg_color: String = "",
    var rawSize: String = ""
) : Parcelable {

    /**
     * rawSize keeps the unconverted size as text, and size goes through dp2px. Alpha is divided by
     * 100, so 80 becomes 0.8. bg_color on this side is not copied.
     */
    fun toTemplateData(): AttributesTemplateText {
        val data = AttributesTemplateText()
        data.font = font
        data.rawSize = size.toString()
        data.size = dp2px(MyApp.mContext, size)
        data.color = color
        data.alpha = alpha / 100
        data.bg_color = bgColor
        return data
    }

    /**
     * The order must match writeToParcel, with bgColor read before bg_color; swapping them would
     * silently exchange the two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font)
        parcel.writeFloat(size)
        parcel.writeString(color)
        parcel.writeFloat(alpha)
        parcel.writeString(bgColor)
        parcel.writeString(bg_color)
        parcel.writeString(rawSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttributesText> {
        override fun createFromParcel(parcel: Parcel): AttributesText {
            return AttributesText(parcel)
        }

        override fun newArray(size: Int): Array<AttributesText?> {
            return arrayOfNulls(size)
        }
    }
}
