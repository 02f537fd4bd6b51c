/*
 * Holds a whole sticker template: its sticker list plus page and layout settings. In its Parcel
 * form the list comes first, as a count followed by each sticker written inline, and the scalar
 * fields follow in declaration order. Reading repeats the same sequence, so any change to field
 * order must be made in both writeToParcel and the private constructor.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable

data class StickerTemplateDatas(
    var stickers: ArrayList<StickerTemplateData> = ArrayList(),
    var version: String = "1.0.0",
    var pages: Float = 1f,
    var perPage: Float = 0.5f,
    var ratio: Float = 0.5714286f,
    var width: Float = 400f,
    var currentFlattenBG: String = "",
    var animate_bg: String = "",
    var stickers_version: Int = 0,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StickerTemplateDatas> {
        override fun createFromParcel(parcel: Parcel): StickerTemplateDatas {
            return StickerTemplateDatas(parcel)
        }

        override fun newArray(size: Int): Array<StickerTemplateDatas?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because the stickers carry no end marker. An empty list writes 0,
        // and reading then adds nothing.
        parcel.writeInt(stickers.size)
        for (sticker in stickers)
            // Each sticker writes its own fields straight into this parcel. The reader rebuilds
            // them one after another with StickerTemplateData.createFromParcel.
            sticker.writeToParcel(parcel, flags)
        parcel.writeString(version)
        parcel.writeFloat(pages)
        parcel.writeFloat(perPage)
        parcel.writeFloat(ratio)
        parcel.writeFloat(width)
        parcel.writeString(currentFlattenBG)
        parcel.writeString(animate_bg)
        parcel.writeInt(stickers_version)
    }

    private constructor(parcel: Parcel) : this(
        stickers = arrayListOf<StickerTemplateData>().apply {
            // This count must be read before anything else, because it says how many
            // StickerTemplateData blocks come before version.
            val size: Int = parcel.readInt()
            for (index in 0 until size)
                this.add(StickerTemplateData.createFromParcel(parcel))
        },
        version = parcel.readString()!!,
        pages = parcel.readFloat(),
        perPage = parcel.readFloat(),
        ratio = parcel.readFloat(),
        width = parcel.readFloat(),
        currentFlattenBG = parcel.readString()!!,
        animate_bg = parcel.readString()!!,
        stickers_version = parcel.readInt(),
    )
}
