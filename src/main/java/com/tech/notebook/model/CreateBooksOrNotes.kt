/*
 * Holds a book or note record as Gson parses it, with snake_case JSON keys mapped by
 * SerializedName, and moves it through a Parcel. The order must match between the reading
 * constructor and writeToParcel: id, createdAt, bookId, userId, title, date, weatherIcon, body,
 * choise, imageUrl. choise has no default, so every constructor call must pass it.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateBooksOrNotes(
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
        val weatherIcon: String? = null,
        val body: String? = null,
        var choise: Boolean,
        @SerializedName("image_url")
        var imageUrl: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
            // nullable ints are stored as a presence flag followed by the value
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(), parcel.readInt() != 0,
            parcel.readString()
    ) {
    }

    /**
     * Each nullable int is written as a 1 followed by the value, or as a lone 0. For example, a
     * bookId of 7 writes 1 then 7, and a null userId writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id?:0)
        }

        parcel.writeString(createdAt)
        if (bookId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(bookId?:0)
        }
        if (userId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(userId?:0)
        }
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(weatherIcon)
        parcel.writeString(body)
        // choise goes out as 1 or 0 and is read back with any nonzero int meaning true.
        parcel.writeInt(if (choise) 1 else 0)
        // imageUrl is written last because the reading constructor reads it after the choise int.
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateBooksOrNotes> {
        override fun createFromParcel(parcel: Parcel): CreateBooksOrNotes {
            return CreateBooksOrNotes(parcel)
        }

        override fun newArray(size: Int): Array<CreateBooksOrNotes?> {
            return arrayOfNulls(size)
        }
    }
}
