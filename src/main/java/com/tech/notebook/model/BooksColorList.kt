/*
 * Holds a colour name and a selection flag, parcelled as a string and then an int of 1 or 0, and
 * read back in that order.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

data class BooksColorList(
    var colorName: String,
    var choise: Boolean = false

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorName)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooksColorList> {
        override fun createFromParcel(parcel: Parcel): BooksColorList {
            return BooksColorList(parcel)
        }

        override fun newArray(size: Int): Array<BooksColorList?> {
            return arrayOfNulls(size)
        }
    }
}
