/*
 * Describes a book that Gson maps from JSON keys such as cover_url and note_count, with two
 * Booleans, `private` and choise, and passes it between Android components as a Parcel.
 * writeToParcel writes the fields in constructor order and createFromParcel reads them back by
 * position, so adding or reordering a field means changing both.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateBooks(
    val id: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("user_id")
    val userId: Int? = null,
    val kind: Int? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = "",
    val title: String? = "",
    var `private`: Boolean,
    @SerializedName("note_count")
    var noteCount: Int? = null,
    var choise: Boolean,
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
       // A null Int writes only the flag 0; otherwise it writes flag 1 and then the value, so kind
       // 2 writes 1, 2, which keeps later reads aligned.
       if(this.id==null){
           out.writeInt(0)
       }else{
           out.writeInt(1)
           out.writeInt(this.id)
       }
        out.writeString(this.createdAt)
        if(this.userId==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.userId)
        }

        if(this.kind==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.kind)
        }
        out.writeString(this.coverUrl)
        out.writeString(this.title)
        // `private` sits between title and noteCount in the stream and must be read back at that
        // same position.
        out.writeInt(if(this.`private`)1 else 0)
        if(this.noteCount==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.noteCount!!)
        }
        out.writeInt(if(this.choise)1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreateBooks> {
        override fun createFromParcel(parcel: Parcel): CreateBooks {
            // Kotlin evaluates these arguments left to right, which is what makes each readInt or
            // readString consume the next written value.
            val books = CreateBooks(
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0,
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readInt()!=0
            )
            return books
        }

        override fun newArray(size: Int): Array<CreateBooks?> {
            return arrayOfNulls(size)
        }
    }
}
