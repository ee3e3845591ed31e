/*
 * Carries a user's membership and unlock rights parsed by Gson, works out whether the points
 * balance covers the unlock fee, and can be passed in a Parcel. For example, a fee of 30.0 and a
 * balance of 20.0 make canUsePointsUnlock false and lessFee 10.0. writeToParcel and
 * CREATOR.createFromParcel must handle the eleven fields in the same order.
 */
package com.melnorel.dxrepository.data.model

import android.os.Parcel
import android.os.Parcelable
import com.melnorel.dxrepository.util.ApiHelper
import com.google.gson.annotations.SerializedName

data class RightsInfo(val userId: String? = null,
                      val isMember: Boolean = false,
                      @SerializedName("openService")
                      val unlockType: String? = null,
                      @SerializedName("serverType")
                      val memberUnlockType: String? = null,
                      val coinType: String? = null,
                      val balance: Double = 0.0,
                      @SerializedName("count")
                      val remainingTimes: Int = 0,
                      @SerializedName("payAmount")
                      val unlockFee: Double = 0.0,
                      @SerializedName("endTime")
                      val memberExpireDate: String? = null,
                      @SerializedName("openCardPopImg")
                      val unlockMemberImg: String? = null,
                      @SerializedName("giveCount")
                      val freeTimes: Int = 0) : Parcelable {

    /**
     * 积分解锁
     */
    val canUsePointsUnlock: Boolean
        get() = unlockFee <= balance

    /**
     * 积分不足，解锁还差
     */
    val lessFee: Double
        get() = unlockFee - balance

    /**
     * Recomputed through ApiHelper on every read, and the raw end time is passed along even when
     * it is null.
     */
    val showMemberExpireDate: String
        get() = ApiHelper.formatExpireDate(memberExpireDate)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            // The Boolean goes out as 1 or 0, and createFromParcel treats any non-zero int as
            // true.
            writeInt(if (isMember) 1 else 0)
            writeString(unlockType)
            writeString(memberUnlockType)
            writeString(coinType)
            writeDouble(balance)
            writeInt(remainingTimes)
            writeDouble(unlockFee)
            writeString(memberExpireDate)
            writeString(unlockMemberImg)
            writeInt(freeTimes)
        }
    }

    companion object CREATOR : Parcelable.Creator<RightsInfo> {
        override fun createFromParcel(parcel: Parcel): RightsInfo {
            // Reads must mirror the write order exactly; swapping two reads of the same type, such
            // as balance and unlockFee, would mix up the values without any error.
            return RightsInfo(
                    userId = parcel.readString(),
                    isMember = parcel.readInt() != 0,
                    unlockType = parcel.readString(),
                    memberUnlockType = parcel.readString(),
                    coinType = parcel.readString(),
                    balance = parcel.readDouble(),
                    remainingTimes = parcel.readInt(),
                    unlockFee = parcel.readDouble(),
                    memberExpireDate = parcel.readString(),
                    unlockMemberImg = parcel.readString(),
                    freeTimes = parcel.readInt()
            )
        }

        /**
         * Only the size is set, and every slot starts null.
         */
        override fun newArray(size: Int): Array<RightsInfo?> = arrayOfNulls(size)
    }

    /**
     * Each constant pairs with a word id, while MemberUnlockType uses numeric strings for the same
     * kinds.
     */
    enum class UnlockType constructor(val id: String) {
        Chat("chat"),
        Wx("wechat"),
        Moment("trends"),
        PostOrder("placeOrder"),
    }

    enum class MemberUnlockType constructor(val id: String) {
        //1："消息"；2："微信"；3："动态"；4："下单"
        Chat("1"),
        Wx("2"),
        Moment("3"),
        PostOrder("4"),
        /**
         * Butler has the id 5 and has no counterpart in UnlockType.
         */
        Butler("5")
    }
}
