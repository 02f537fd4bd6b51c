/*
 * Describes a brush style, with createdAt mapped from created_at and a VIP flag, passed as a
 * Parcelable that is written and read in a fixed order. imageUrl has no SerializedName, so Gson
 * matches the JSON key to its field name.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrushStyleListData(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    val imageUrl: String? = "",


    var isVip: Boolean = false
) : Parcelable {
    /**
     * Reads the id flag, reads the id only if that flag is non-zero, then reads the two strings
     * and isVip, matching the order in writeToParcel. Changing one side without the other
     * misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isVip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrushStyleListData> {
        override fun createFromParcel(parcel: Parcel): BrushStyleListData {
            return BrushStyleListData(parcel)
        }

        override fun newArray(size: Int): Array<BrushStyleListData?> {
            return arrayOfNulls(size)
        }
    }
}
