/*
 * Order-placement request that Gson serializes with three renamed JSON keys, and that Android
 * components can pass to each other as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must keep the same twelve-field order, because a Parcel is read back by position.
 */
package com.melnorel.dxrepository.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostOrderReq(
    val serviceId: String? = null,
    val userId: String? = null,
    val userAddressId: String? = null,
    val userAddress:String? = null,
    val serviceDuration: String? = null,
    val serviceBeginTime: String? = null,
    val talentNum: Int = 0,
    val talentSex: Int = 0,
    val tripMode: String = "taxi",
    @SerializedName("perCapitaConsumption")
    val cost: String? = null,
    @SerializedName("mobileNo")
    val mobile: String? = null,
    @SerializedName("unLockType")
    val unlockType: String? = null,
) : Parcelable {
    /**
     * Only the service, address id, begin time and mobile are required; userId, duration, the
     * talent counts and unlockType are not checked.
     */
    fun isValid(): Boolean {
        return !serviceId.isNullOrEmpty() &&
                !userAddressId.isNullOrEmpty() &&
                !serviceBeginTime.isNullOrEmpty() &&
                !mobile.isNullOrEmpty()
    }

    /**
     * id holds the string form of each option, for example Points maps to DIAMOND.
     */
    enum class UnlockType(val id: String) {
        Points("DIAMOND"), MemberRights("COUNT");
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, so adding or reordering a field needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(userId)
        dest.writeString(userAddressId)
        dest.writeString(userAddress)
        dest.writeString(serviceDuration)
        dest.writeString(serviceBeginTime)
        dest.writeInt(talentNum)
        dest.writeInt(talentSex)
        dest.writeString(tripMode)
        dest.writeString(cost)
        dest.writeString(mobile)
        dest.writeString(unlockType)
    }

    companion object CREATOR : Parcelable.Creator<PostOrderReq> {
        override fun createFromParcel(parcel: Parcel): PostOrderReq {
            // tripMode is read with !!, so a parcel with null in that slot throws here;
            // writeToParcel never writes null there because the field is non-null.
            return PostOrderReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostOrderReq?> {
            return arrayOfNulls(size)
        }
    }
}
