/*
 * Passes a caller-given destination id and a newActivity flag, which defaults to true, straight to
 * RouterArg, and parcels both so that the pair survives being passed as Parcelable data.
 */
package com.lanlalor.nft.router

import android.os.Parcel
import android.os.Parcelable

data class Dest(
    private val internalDest: Int,
    val newActivity: Boolean = true
) : RouterArg(internalDest, newActivity) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(internalDest)
            // The boolean travels as 1 or 0. The Creator reads it back with a nonzero check, after
            // reading the id first.
            writeInt(if (newActivity) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Dest> {
        override fun createFromParcel(parcel: Parcel): Dest {
            return Dest(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Dest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dest> = Creator()
    }
}
