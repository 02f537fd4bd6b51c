/*
 * Holds one weather option: optional ids, an icon name, a title and the choise flag. Each nullable
 * Int is written as 0 for null, or as 1 followed by its value, and the Parcel constructor reads
 * the values back in the same order.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherList(
    var id: Int? = null,
    var weatherId: Int? = null,
    var weatherIconName: String? = null,
    var title: String?,
    var choise: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because id is a var, so Kotlin cannot smart-cast it after the null
            // check.
            parcel.writeInt(id!!)
        }
        if (weatherId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weatherId!!)
        }
        parcel.writeString(weatherIconName)
        parcel.writeString(title)
        parcel.writeInt(if (choise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherList> {
        override fun createFromParcel(parcel: Parcel): WeatherList {
            return WeatherList(parcel)
        }

        override fun newArray(size: Int): Array<WeatherList?> {
            return arrayOfNulls(size)
        }
    }

}
