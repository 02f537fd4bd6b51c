/*
 * Template category decoded from JSON with Gson and passed between components as a Parcelable.
 * isFill, checked and count are mutable, so they can be changed after parsing.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateCategory(
    val id: Int? = null,
    val name: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",

    @SerializedName("is_fill")
    var isFill: Boolean,
    var checked: Boolean,
    var count: Int = 0
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the id flag then its value, two strings, isFill and
     * checked as nonzero ints, and count as a plain int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(createdAt)
        parcel.writeInt(if (isFill) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
        // count cannot be null, so it is written with no presence flag.
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateCategory> {
        override fun createFromParcel(parcel: Parcel): TemplateCategory {
            return TemplateCategory(parcel)
        }

        override fun newArray(size: Int): Array<TemplateCategory?> {
            return arrayOfNulls(size)
        }
    }
}
