/*
 * Carries a note, a sticker draft, a book, a template and several nullable text fields together as
 * one Parcelable. Each nullable object and nullable number is preceded by an int flag, 0 for null
 * and 1 for present, and the reader checks that flag before reading the value. Strings are written
 * directly because writeString accepts null.
 */
package com.tech.notebook.cache

import android.os.Parcel
import android.os.Parcelable
import com.tech.notebook.model.Book
import com.tech.notebook.model.Note
import com.tech.notebook.model.TemplateList

data class TempNoteData(
    var note: Note? = null,
    var draft: StickerDraft? = null,
    var book: Book? = null,
    var bookId: Int? = 0,
    var background: String? = null,
    var body: String? = null,
    var image: String? = null,
    var selectedTemplate: TemplateList? = null,
    var isEditTemplate: Boolean? = false,
    var jsonData: String? = null
) : Parcelable {

    /**
     * Field order here must mirror createFromParcel exactly. Nested objects write themselves
     * inline into the same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (note == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            note!!.writeToParcel(parcel, flags)
        }
        if (draft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            draft!!.writeToParcel(parcel, flags)
        }
        if (book == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            book!!.writeToParcel(parcel, flags)
        }
        // Example: bookId 7 writes 1 then 7, while null writes only 0, so the reader takes one int
        // instead of two.
        if (bookId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookId!!)
        }
        parcel.writeString(background)
        parcel.writeString(body)
        parcel.writeString(image)
        if (selectedTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedTemplate!!.writeToParcel(parcel, flags)
        }
        // The Boolean becomes two ints: the presence flag, then 1 for true or 0 for false.
        if (isEditTemplate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditTemplate!!) 1 else 0)
        }
        parcel.writeString(jsonData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TempNoteData> {
        /**
         * The arguments are evaluated in order, so the readInt flags and the nested CREATOR reads
         * consume the parcel in the same sequence that writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): TempNoteData = TempNoteData(
            if (parcel.readInt() == 0) null else Note.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StickerDraft.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Book.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else TemplateList.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TempNoteData?> = arrayOfNulls(size)
    }
}
