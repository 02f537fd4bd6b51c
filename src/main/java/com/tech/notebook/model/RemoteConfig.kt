/*
 * Wraps the enable_ad flag from JSON and parcels it as one int: 1 for true and 0 for false.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @SerializedName("enable_ad")
    var enableAd: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enableAd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RemoteConfig> {
        override fun createFromParcel(parcel: Parcel): RemoteConfig {
            // Any nonzero int reads as true, so the 1 written for true comes back as true.
            return RemoteConfig(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RemoteConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfig> = Creator()
    }

}
