/*
 * Holds a book record that Gson fills from snake_case JSON keys and that Android components pass
 * to each other as a Parcelable. writeToParcel and the Parcel constructor work as a pair: each
 * writes or reads the fields in the same fixed order. Booleans are stored as 1 or 0, and the
 * choise flag travels in the parcel with the server fields.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Book(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("user_id")
    val userId: Int? = null,
    val kind: Int? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = "",
    val title: String? = "",
    var `private`: Boolean = false,
    @SerializedName("note_count")
    var noteCount: Int? = null,

    var choise: Boolean = false

) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. In each nullable int, the
     * first readInt takes the flag and the second takes the value, so id 7 arrives as 1 then 7,
     * while null arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (kind == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kind)
        }
        parcel.writeString(coverUrl)
        parcel.writeString(title)
        parcel.writeInt(if (`private`) 1 else 0)
        // Copied into a local val because noteCount is a var, and Kotlin will not smart-cast a var
        // to Int inside the branch.
        val count = this.noteCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the class exposes the static field Parcelable needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            return Book(parcel)
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }
}
