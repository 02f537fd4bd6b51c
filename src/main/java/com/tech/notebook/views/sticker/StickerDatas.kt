/*
 * Holds a sticker list plus page layout values and moves them through Android Parcels or into a
 * template object. writeToParcel writes the sticker count, then each sticker, then the other
 * fields in a fixed order. Creator.createFromParcel reads them back in exactly that order, so the
 * two must be changed together. toTemplateDatas copies the fields into a StickerTemplateDatas.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable

data class StickerDatas(
    var stickers: ArrayList<StickerData>
        = arrayListOf(),
    var version: String = "1.0.0",
    var pages: Float = 1f,
    var perPage: Float = 0.5f,
    var ratio: Float = 0.5714286f,
    var width: Float = 400f,
    var currentFlattenBG: String = "",
    var stickersVersion: Int = 0,
    var noteShearImg: String = ""
) : Parcelable {

    class Creator : Parcelable.Creator<StickerDatas> {
        override fun createFromParcel(parcel: Parcel): StickerDatas {
            // The read order mirrors writeToParcel: first the count and stickers, then version,
            // the four floats in field order, currentFlattenBG, stickersVersion and noteShearImg.
            return StickerDatas(
                arrayListOf<StickerData>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(StickerData.CREATOR.createFromParcel(parcel))
                    }
                }, parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StickerDatas?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerDatas> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stickers.size)
        // Each sticker appends its own fields right after the count.
        stickers.map {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(version)
        dest.writeFloat(pages)
        dest.writeFloat(perPage)
        dest.writeFloat(ratio)
        dest.writeFloat(width)
        dest.writeString(currentFlattenBG)
        dest.writeInt(stickersVersion)
        dest.writeString(noteShearImg)
    }

    fun toTemplateDatas(): StickerTemplateDatas {
        val templateDatas = StickerTemplateDatas()
        // Each sticker is converted by its own toTemplateData.
        templateDatas.stickers = stickers.map { it.toTemplateData() } as ArrayList<StickerTemplateData>
        templateDatas.version = version
        templateDatas.pages = pages
        templateDatas.perPage = perPage
        templateDatas.ratio = ratio
        templateDatas.width = width
        templateDatas.currentFlattenBG = currentFlattenBG
        templateDatas.stickers_version = stickersVersion
        return templateDatas
    }
}
