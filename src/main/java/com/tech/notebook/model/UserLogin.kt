/*
 * Holds login data that Gson fills from JSON keys such as access_token, and that can also be
 * passed through a Parcel. Writing and reading go over the four fields in one fixed order: token,
 * expired flag, device id, then VIP days.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserLogin(
    @SerializedName("access_token")
    val accessToken: String? = "",
    @SerializedName("expired_at")
    var expiredAt: Boolean,
    @SerializedName("device_id")
    val deviceId: String? = "",
    @SerializedName("vip_days")
    var vipDays: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // The Boolean is stored as 1 or 0, and the Parcel constructor turns any nonzero value back
        // into true.
        parcel.writeInt(if (expiredAt) 1 else 0)
        parcel.writeString(deviceId)
        parcel.writeInt(vipDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLogin> {
        override fun createFromParcel(parcel: Parcel): UserLogin {
            return UserLogin(parcel)
        }

        override fun newArray(size: Int): Array<UserLogin?> {
            return arrayOfNulls(size)
        }
    }
}
