/*
 * Holds one brush-style entry parsed by Gson (created_at maps to createdAt) and moves it through a
 * Parcel. The writer and the reading constructor must use the same field order: the id presence
 * flag and value, then three strings, then choise as an int.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BrushStyleTitleData(
        val id: Int? = null,
        @SerializedName("created_at")
        val createdAt: String? = "",
        val imageUrl: String? = "",
        var iconName: String? = "",
        var choise: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            // a nullable int is stored as a presence flag followed by the value
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(), parcel.readInt() != 0
    )

    /**
     * Writing a lone 0 for a null id stops the reader from reading an id value that was never
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        parcel.writeString(imageUrl)
        parcel.writeString(iconName)
        // Booleans go out as 1 or 0, and the reading constructor treats any nonzero int as true.
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrushStyleTitleData> {
        override fun createFromParcel(parcel: Parcel): BrushStyleTitleData {
            return BrushStyleTitleData(parcel)
        }

        override fun newArray(size: Int): Array<BrushStyleTitleData?> {
            return arrayOfNulls(size)
        }
    }
}
