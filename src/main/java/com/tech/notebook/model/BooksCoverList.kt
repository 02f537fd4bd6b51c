/*
 * Describes a cover image that Gson fills through the created_at and image_url keys and that
 * components pass as a Parcelable. choise is the only field without a default, so every
 * constructor call must supply it. The parcel order is id flag, optional id, createdAt, imageUrl,
 * title, then choise.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BooksCoverList(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("image_url")
    val imageUrl: String? = "",
    val title: String? = "",

    var choise: Boolean

) : Parcelable {
    /**
     * Mirrors writeToParcel: a flag int for id (0 means null; otherwise the next int is the id),
     * then three strings that may come back null, then choise, which is true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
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
        parcel.writeString(title)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BooksCoverList> {
        override fun createFromParcel(parcel: Parcel): BooksCoverList {
            return BooksCoverList(parcel)
        }

        override fun newArray(size: Int): Array<BooksCoverList?> {
            return arrayOfNulls(size)
        }
    }
}
