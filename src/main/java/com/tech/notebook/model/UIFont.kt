/*
 * Carries a font name and size through an Android Parcel. The Parcel constructor must read the
 * fields in the order writeToParcel writes them, string then int, because a Parcel is read back
 * strictly in sequence.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

data class UIFont(val name: String?, var size: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android find this companion when it rebuilds a UIFont, and newArray
     * returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<UIFont> {
        override fun createFromParcel(parcel: Parcel): UIFont {
            return UIFont(parcel)
        }

        override fun newArray(size: Int): Array<UIFont?> {
            return arrayOfNulls(size)
        }
    }

}
