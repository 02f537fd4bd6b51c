/*
 * Describes a VIP menu entry by an optional id, a name and an image int, and sends it through a
 * Parcel. The id is written with a presence marker so that a null id survives the round trip.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

data class VipMenuData(
    val id: Int? = null,
    val name: String? = "",
    val image: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a single 0; otherwise a 1 marker followed by the id
        val i: Int
        if (this.id == null) {
            i = 0
        } else {
            parcel.writeInt(1)
            i = this.id
        }
        parcel.writeInt(i)
        parcel.writeString(this.name)
        parcel.writeInt(this.image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipMenuData> {
        override fun createFromParcel(parcel: Parcel): VipMenuData {
            return VipMenuData(parcel)
        }

        override fun newArray(size: Int): Array<VipMenuData?> {
            return arrayOfNulls(size)
        }
    }
}
