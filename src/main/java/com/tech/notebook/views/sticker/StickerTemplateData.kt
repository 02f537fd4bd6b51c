/*
 * Describes one sticker in a template, and Gson maps it from JSON. Its Parcel form is a flat
 * sequence of fields. The private constructor must read the fields in exactly the order
 * writeToParcel writes them, including the nested attributes block in the middle.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerTemplateData(
    var id: Int = 0,
    var type: String = StickerType.background.type,// StickerType
    var size: FloatArray? = null,
    var center: FloatArray? = null,
    var rotate: Float = 0f,
    var value: String = "",
    var isFlipped: Boolean = false,
    var attributes: AttributesTemplateText = AttributesTemplateText(),
    @SerializedName("layer_index")
    var layerIndex: Double = 0.0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StickerTemplateData> {
        override fun createFromParcel(parcel: Parcel): StickerTemplateData {
            return StickerTemplateData(parcel)
        }

        override fun newArray(size: Int): Array<StickerTemplateData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeFloatArray(size)
        parcel.writeFloatArray(center)
        parcel.writeFloat(rotate)
        parcel.writeString(value)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0. The constructor turns
        // any non-zero value back into true.
        parcel.writeInt(if (isFlipped) 1 else 0)
        // The nested attributes write into the same parcel stream with no length prefix. The read
        // side must call AttributesTemplateText.CREATOR at this exact point, or every later field
        // is read from the wrong bytes.
        attributes.writeToParcel(parcel, flags)
        parcel.writeDouble(layerIndex)
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        type = parcel.readString()!!,
        size = parcel.createFloatArray(),
        center = parcel.createFloatArray(),
        rotate = parcel.readFloat(),
        value = parcel.readString()!!,
        isFlipped = parcel.readInt() != 0,
        attributes = AttributesTemplateText.CREATOR.createFromParcel(parcel),
        layerIndex = parcel.readDouble(),
    )
}
