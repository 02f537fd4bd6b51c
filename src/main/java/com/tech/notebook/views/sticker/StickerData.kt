/*
 * Holds one sticker's saved state, converts it to the template form and moves it across a Parcel.
 * Fields are written and read back in one fixed order, so the constructor call in createFromParcel
 * must follow writeToParcel field by field. The nested size, point and attributes objects each
 * write their own part in place.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerData(
    var id : Int = 0,
    var type : String = StickerType.text.type,
    var size : StickerSize = StickerSize(),
    var center : StickerPoint = StickerPoint(),
    var rotate : Float = 0f,
    var value : String = "",
    var isFlipped : Boolean = false,
    var attributes : AttributesText = AttributesText(),
    @SerializedName("layer_index")
    var layerIndex : Double = 0.0,
) : Parcelable {

    fun toTemplateData(): StickerTemplateData {
        val result = StickerTemplateData()
        result.id = id
        result.type = type
        // Size and center are flattened to two-element arrays, [width, height] and [x, y].
        result.size = listOf(size.width,size.height).toFloatArray()
        result.center = listOf(center.x,center.y).toFloatArray()
        result.rotate = rotate
        result.value = value
        result.isFlipped = isFlipped
        result.attributes = attributes.toTemplateData()
        result.layerIndex = layerIndex

        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        size.writeToParcel(parcel, flags)
        center.writeToParcel(parcel, flags)
        parcel.writeFloat(rotate)
        parcel.writeString(value)
        // The boolean is written as an int, 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isFlipped) 1 else 0)
        attributes.writeToParcel(parcel, flags)
        parcel.writeDouble(layerIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerData> {
        override fun createFromParcel(parcel: Parcel): StickerData {
            // readString()!! throws if a null string was written, and the argument order here
            // mirrors writeToParcel.
            return StickerData(
                parcel.readInt(),
                parcel.readString()!!,
                StickerSize.CREATOR.createFromParcel(parcel),
                StickerPoint.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                AttributesText.CREATOR.createFromParcel(parcel),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<StickerData?> {
            return arrayOfNulls(size)
        }
    }
}
