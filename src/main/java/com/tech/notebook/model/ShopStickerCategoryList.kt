/*
 * Holds one shop sticker category parsed by Gson from the JSON keys named in the annotations, and
 * carries it between Android components as a Parcelable. writeToParcel writes every property in
 * declaration order, and createFromParcel reads them back in exactly that order, so the two must
 * change together. Each nullable Int or Boolean goes out as a presence flag (0 or 1), followed by
 * its value only when present.
 */
package com.tech.notebook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopStickerCategoryList(
    val id:Int=0,
    @SerializedName("created_at")
    val createdAt:String?="",
    @SerializedName("name")
    val name:String?="",
    @SerializedName("sort")
    val sort:Int?=0,
    @SerializedName("is_allow_reward")
    val is_allow_reward:Boolean?=false,
    @SerializedName("count")
    val count:Int?=0,
    @SerializedName("parent_id")
    val parentId:Int?=0,
    @SerializedName("like")
    val like:Int?=0,
    @SerializedName("cover")
    val cover:String?="",
    @SerializedName("image_urls")
    val imageUrls:ArrayList<String>,
    @SerializedName("is_vip")
    val isVip:Boolean=false,
    var checked:Boolean? = false,
    var isGain:Boolean=false,
    var isLike:Boolean=false
):Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopStickerCategoryList> {
        override fun createFromParcel(parcel: Parcel): ShopStickerCategoryList {
            // Arguments are positional, so each read must line up with the matching write. For a
            // nullable field, the first readInt is the flag, and the second readInt runs only when
            // the flag is nonzero: a sort of 5 arrives as 1 then 5, and a null sort arrives as a
            // single 0.
            return ShopStickerCategoryList(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShopStickerCategoryList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror createFromParcel, because a missing or reordered write shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.createdAt)
        dest.writeString(this.name)
        // A null value writes only the 0 flag, so the reader knows that no second int follows.
        if(this.sort == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.sort)
        }
        if(this.is_allow_reward == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (this.is_allow_reward) 1 else 0)
        }
        if(this.count == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.count)
        }
        if (this.parentId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.parentId)
        }
        if(this.like == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.like)
        }
        dest.writeString(this.cover)
        // imageUrls is non-null, and the reader asserts that with !!, so a list must always be
        // written here.
        dest.writeStringList(this.imageUrls)
        dest.writeInt(if (this.isVip) 1 else 0)
        // checked is a var, so !! reads it again after the null check instead of relying on a
        // smart cast.
        if(this.checked == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (this.checked!!) 1 else 0)
        }
        dest.writeInt(if (this.isGain) 1 else 0)
        dest.writeInt(if (this.isLike) 1 else 0)
    }
}
