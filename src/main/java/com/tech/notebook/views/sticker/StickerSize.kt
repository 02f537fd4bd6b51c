/*
 * Makes a height/width pair Parcelable: writeToParcel writes height before width, which matches
 * the order of the primary constructor's parameters.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable

data class StickerSize(var height: Float = 0f, var width: Float = 0f) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StickerSize> {
        override fun createFromParcel(parcel: Parcel): StickerSize {
            return StickerSize(parcel)
        }

        override fun newArray(size: Int): Array<StickerSize?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Height is written first and is also the first constructor parameter, so the first float read
     * is height. Swapping either side would swap the two dimensions without any error.
     */
    private constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat()) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(height)
        parcel.writeFloat(width)
    }
}
