/*
 * Holds a shop sticker category, mapped from JSON by Gson and passed between Android components as
 * a Parcelable. Only the checked flag is mutable. Both parcel methods use the same order: id,
 * name, createdAt, checked, is_vip.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopStickerCategory(
    val id: Int? = 0,
    val name: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    var checked: Boolean = false,
    @SerializedName("is_vip")
    val is_vip: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopStickerCategory> {
        override fun createFromParcel(parcel: Parcel): ShopStickerCategory {
            return ShopStickerCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShopStickerCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
            writeString(createdAt)
            writeInt(if (checked) 1 else 0) // converting boolean to int
            writeInt(if (is_vip) 1 else 0)
        }
    }

}
