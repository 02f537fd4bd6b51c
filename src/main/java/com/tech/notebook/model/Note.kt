/*
 * Holds a note record that Gson maps to and from JSON, and that Android components can pass to
 * each other as a Parcelable. writeToParcel writes the fields in a fixed order, and the nested
 * Creator, exposed as the static CREATOR, rebuilds a Note by reading that same order.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * title, date, body and checked have no SerializedName, so Gson uses those property names as their
 * JSON keys.
 */
data class Note(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("book_id")
    val bookId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    val title: String? = "",
    val date: String? = "",
    @SerializedName("weather_icon")
    val weatherIcon: String? = "",
    val body: String? = "",
    var checked: Boolean = false,
    @SerializedName("image_url")
    var imageUrl: String? = ""
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel field for field, or every
     * later value is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        if (bookId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookId)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(weatherIcon)
        parcel.writeString(body)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Note> {
        /**
         * For id 5 the parcel holds 1 then 5, while a null id holds only 0, so the second readInt
         * is skipped.
         */
        override fun createFromParcel(parcel: Parcel): Note {
            return Note(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which the Android framework looks up by
         * that name when it rebuilds a Note.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Note> = Creator()
    }

}
