/*
 * Holds one saved draft and lets it travel in a Parcel. writeToParcel and createFromParcel must
 * keep the same field order, since the parcel stores values by position only.
 */
package com.tech.notebook.cache

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StickerDraft(
    var uuid: String = "",
    var data: String = "",
    var bookID: Int = 0,
    var bookName: String = "",
    var updatedAt: Date = Date(),
    var noteID: Int = 0,
    var imageUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(data)
        parcel.writeInt(bookID)
        parcel.writeString(bookName)
        parcel.writeSerializable(updatedAt)
        parcel.writeInt(noteID)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerDraft> {
        /**
         * The !! reads hold because every string field is non-null, so writeString never wrote a
         * null. updatedAt comes back through Java serialization.
         */
        override fun createFromParcel(parcel: Parcel): StickerDraft = StickerDraft(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StickerDraft?> = arrayOfNulls(size)
    }
}
