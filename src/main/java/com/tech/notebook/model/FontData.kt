/*
 * Pairs a display name and a UIFont with a choise flag and moves all three through a Parcel.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

data class FontData(
    val name: String? = null,
    var font: UIFont,
    var choise: Boolean,
) : Parcelable {
    /**
     * UIFont's CREATOR reads the font inline from the same parcel, so the font's data sits between
     * name and choise.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            UIFont.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        font.writeToParcel(parcel, flags)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontData> {
        override fun createFromParcel(parcel: Parcel): FontData {
            return FontData(parcel)
        }

        override fun newArray(size: Int): Array<FontData?> {
            return arrayOfNulls(size)
        }
    }
}
