/*
 * Template entry decoded from JSON with Gson, holding image links, body text and like state, and
 * Parcelable so it can be passed between screens. The Parcel constructor reverses writeToParcel
 * field by field, so adding or reordering a property means changing both together.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TemplateList(
    val id: Int=0,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("category_id")
    val categoryId: Int? = null,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    val name: String? = "",
    val body: String? = "",
    @SerializedName("is_vip")
    val isVip: Boolean,
    var checked: Boolean,
    val public : Boolean? = false,
    var like : Int = 0,
    var isGain : Boolean = false,
    var isLike : Boolean = false
) : Parcelable {
    /**
     * id is read with no flag because it is non-null. categoryId is read as a flag then a value,
     * and public as a flag followed by 1 or 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(createdAt)
        // Nullable values are written as a presence flag followed by the value
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnail)
        parcel.writeString(name)
        parcel.writeString(body)
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
        // public takes two ints: false writes 1 then 0, true writes 1 then 1, and null writes a
        // single 0 that the constructor turns back into null.
        if (public == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (public) 1 else 0)
        }
        // like is written as a raw count. isGain and isLike follow as 1 or 0.
        parcel.writeInt(like)
        parcel.writeInt(if (isGain) 1 else 0)
        parcel.writeInt(if (isLike) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateList> {
        override fun createFromParcel(parcel: Parcel): TemplateList {
            return TemplateList(parcel)
        }

        override fun newArray(size: Int): Array<TemplateList?> {
            return arrayOfNulls(size)
        }
    }
}
