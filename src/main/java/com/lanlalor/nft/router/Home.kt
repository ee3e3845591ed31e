/*
 * Router argument with destination -2 that carries a page value, stored in the parcel as a long.
 */
package com.lanlalor.nft.router

import android.os.Parcel
import android.os.Parcelable

data class Home(
    val page: Long
) : RouterArg(-2) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(page)
    }

    class Creator : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            // Must read with readLong, to match writeLong. Reading an int here would misread the
            // parcel.
            return Home(parcel.readLong())
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Home> = Creator()
    }
}
