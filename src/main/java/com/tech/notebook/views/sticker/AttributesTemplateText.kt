/*
 * Holds parcelable text styling: font, size, colour, alpha, background colour and a raw size
 * string. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * A field added or reordered in one place must be changed in the other too.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable

data class AttributesTemplateText(
    var font: String = "",
    var size: Float = 0f,
    var color: String = "",
    var alpha: Float = 0f,
    var bg_color: String = "",
    var rawSize: String = ""
) : Parcelable {

    /**
     * Each readString()!! throws if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font)
        parcel.writeFloat(size)
        parcel.writeString(color)
        parcel.writeFloat(alpha)
        parcel.writeString(bg_color)
        parcel.writeString(rawSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android parcel framework can find it when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<AttributesTemplateText> {
        override fun createFromParcel(parcel: Parcel): AttributesTemplateText {
            return AttributesTemplateText(parcel)
        }

        override fun newArray(size: Int): Array<AttributesTemplateText?> {
            return arrayOfNulls(size)
        }
    }
}
