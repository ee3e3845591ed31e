/*
 * Carries a banner's type, jump type and optional jump URL as a router argument with destination
 * -3, and flattens the three values into a Parcel and back through its Creator.
 */
package com.lanlalor.nft.router

import android.os.Parcel
import android.os.Parcelable

data class BannerArg(
    val type: Int = 0,
    val jumpType: Int = 0,
    val jumpUrl: String? = null
) : RouterArg(dest = -3) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(jumpType)
        parcel.writeString(jumpUrl)
    }

    class Creator : Parcelable.Creator<BannerArg> {
        override fun createFromParcel(parcel: Parcel): BannerArg {
            // Reads the values in the order writeToParcel wrote them (type, jumpType, jumpUrl), so
            // swapping the two readInt calls would silently exchange the ints.
            return BannerArg(parcel.readInt(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BannerArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerArg> = Creator()
    }
}
