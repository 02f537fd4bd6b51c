/*
 * Holds one notebook entry that Gson fills from JSON keys such as created_at and book_id, and
 * copies it through an Android Parcel by hand. writeToParcel and the CREATOR's createFromParcel
 * must keep the same field order, because the parcel carries no field names.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BooksList(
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
    var checked: Boolean,

):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int goes out as a flag, 0 for null, followed by the value only when it is
        // present: id 5 writes 1 then 5, while a null id writes just 0.
        if(this.id==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.id)
        }
        out.writeString(this.createdAt)

        if(this.bookId==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.bookId)
        }
        if(this.userId==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.userId)
        }
        out.writeString(this.title)
        out.writeString(this.date)
        out.writeString(this.weatherIcon)
        out.writeString(this.body)
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if(this.checked)1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<BooksList> {
        override fun createFromParcel(parcel: Parcel): BooksList {
            // Arguments are read left to right in the same order they were written, and each value
            // Int is read only when its flag is nonzero.
            val books = BooksList(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0
            )
            return books

        }

        override fun newArray(size: Int): Array<BooksList?> {
            return arrayOfNulls(size)
        }
    }
}
