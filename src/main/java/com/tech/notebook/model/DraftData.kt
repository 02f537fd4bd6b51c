/*
 * Carries a draft's background, date, creation time and stick value through a Parcel as four
 * nullable strings.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

data class DraftData(
        val background: String? = "",
        val date: String? = "",
        val createTime: String? = "",
        var stick: String? = "",
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * Writes the strings in constructor parameter order. The reading constructor reads them back
     * in that same order, so adding a field means changing both sides at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        parcel.writeString(date)
        parcel.writeString(createTime)
        parcel.writeString(stick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DraftData> {
        override fun createFromParcel(parcel: Parcel): DraftData {
            return DraftData(parcel)
        }

        override fun newArray(size: Int): Array<DraftData?> {
            return arrayOfNulls(size)
        }
    }
}
