/*
 * Holds four strings that Gson maps from the keys AccessKeyId, AccessKeySecret, BucketName and
 * SecurityToken. It parcels them as strings in declaration order, and Creator reads them back in
 * that same order.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OSSAuthInfo(
    @SerializedName("AccessKeyId")
    var accessKeyId: String? = "",
    @SerializedName("AccessKeySecret")
    var accessKeySecret: String? = "",
    @SerializedName("BucketName")
    var bucketName: String? = "",
    @SerializedName("SecurityToken")
    var securityToken: String? = ""
) : Parcelable {

    /**
     * No presence flags are needed here, because writeString records a null itself and readString
     * returns it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKeyId)
        parcel.writeString(accessKeySecret)
        parcel.writeString(bucketName)
        parcel.writeString(securityToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OSSAuthInfo> {
        override fun createFromParcel(parcel: Parcel): OSSAuthInfo {
            return OSSAuthInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OSSAuthInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A static field named CREATOR is what the framework looks up to rebuild an OSSAuthInfo.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OSSAuthInfo> = Creator()
    }

}
