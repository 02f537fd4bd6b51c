/*
 * Holds one sticker category parsed by Gson and passes it through a Parcel, with writeToParcel and
 * createFromParcel using the same field order. Only id uses a presence flag; the strings and the
 * URL list encode null on their own.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StickerCategory(
    val id:Int?=0,
    val name: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    var checked:Boolean = false,
    @SerializedName("cover_url")
    val coverUrl:String?=null,
    @SerializedName("image_url")
    val imageUrl:ArrayList<String>?,
):Parcelable{
    companion object CREATOR : Parcelable.Creator<StickerCategory> {
        override fun createFromParcel(parcel: Parcel): StickerCategory {
            // The first readInt is id's flag, and the id itself is read only when that flag is
            // nonzero, so a null id costs a single int.
            return StickerCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<StickerCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(this.id==null) 0 else 1)
        this.id?.let { dest.writeInt(it) }
        dest.writeString(this.name)
        dest.writeString(this.createdAt)
        dest.writeInt(if (this.checked) 1 else 0)
        dest.writeString(this.coverUrl)
        // A null imageUrl list comes back as null from createStringArrayList, which matches the
        // nullable constructor parameter.
        dest.writeStringList(this.imageUrl)
    }
}
