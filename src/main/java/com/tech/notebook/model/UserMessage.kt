/*
 * Holds account details (device id, VIP days, VIP expiry, pwd and email) that Gson maps from JSON,
 * and passes them through a Parcel. Every constructor parameter has a default, so a caller may
 * omit any argument. The Parcel constructor reads one string, one int and three more strings in
 * the same order that writeToParcel writes them; reordering either side would shift every later
 * value into the wrong field.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserMessage(
    @SerializedName("device_id")
    val deviceId: String? = "",
    @SerializedName("vip_days")
    var vipDays: Int = 0,
    @SerializedName("vip_expired_at")
    var vip_expired_at: String? = "",
    @SerializedName("pwd")
    var pwd: String? = "",
    @SerializedName("email")
    var email: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeInt(vipDays)
        parcel.writeString(vip_expired_at)
        parcel.writeString(pwd)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserMessage> {
        override fun createFromParcel(parcel: Parcel): UserMessage {
            return UserMessage(parcel)
        }

        override fun newArray(size: Int): Array<UserMessage?> {
            return arrayOfNulls(size)
        }
    }
}
