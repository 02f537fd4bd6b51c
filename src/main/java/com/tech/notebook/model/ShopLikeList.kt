/*
 * Carries one like record, with Gson mapping the snake_case JSON keys onto its fields, and lets
 * Android pass it between components as a Parcelable. writeToParcel and createFromParcel must keep
 * the same field order: id, createdAt, userId, sourceId, kind, like.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopLikeList(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("user_id")
    val userId: Int? = 0,
    @SerializedName("source_id")
    val sourceId: Int? = 0,
    @SerializedName("kind")
    val kind: Int? = 0,
    val like:Int=0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopLikeList> {
        override fun createFromParcel(parcel: Parcel): ShopLikeList {
            // Each nullable Int is read as a flag and then, only if the flag is nonzero, its
            // value; a zero flag yields null, not the constructor default of 0.
            return ShopLikeList(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShopLikeList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A nullable Int goes out as a flag plus a value, so userId 5 writes 1 then 5, while
            // null writes only 0; this tells the reader whether a second int follows.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(createdAt)
            if (userId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userId)
            }
            if (sourceId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sourceId)
            }
            if (kind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(kind)
            }
            writeInt(like)
        }
    }

}
