/*
 * Sticker item decoded from JSON with Gson, where SerializedName maps the snake_case keys onto
 * these properties, and made Parcelable so it can be passed in a Bundle or Intent. writeToParcel
 * and the Parcel constructor must handle fields in exactly the same order. Nullable ints take two
 * slots and booleans take one int each.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerList(
    val id : Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("is_vip")
    val isVip: Boolean,
    var checked: Boolean,
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so each nullable int reads its presence flag first
     * and reads the value only when the flag is nonzero. A flag of 0 gives null and uses only one
     * slot.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For id = 5 this writes 1 then 5.
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnail)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerList> {
        override fun createFromParcel(parcel: Parcel): StickerList {
            return StickerList(parcel)
        }

        override fun newArray(size: Int): Array<StickerList?> {
            return arrayOfNulls(size)
        }
    }
}
