/*
 * Makes a 2D float point Parcelable: writeToParcel writes x and then y, and the private Parcel
 * constructor reads the two floats back in that order.
 */
package com.tech.notebook.views.sticker

import android.os.Parcel
import android.os.Parcelable

data class StickerPoint(var x: Float = 0f, var y: Float = 0f) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StickerPoint> {
        override fun createFromParcel(parcel: Parcel): StickerPoint {
            return StickerPoint(parcel)
        }

        override fun newArray(size: Int): Array<StickerPoint?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates these arguments left to right, so the first float read becomes x and the
     * second becomes y.
     */
    private constructor(parcel: Parcel) : this(parcel.readFloat(), parcel.readFloat()) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
    }
}
