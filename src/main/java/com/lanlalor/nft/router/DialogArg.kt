/*
 * Router argument with destination -6 that names a DialogDest to show. Its parcel form holds no
 * data, so the Creator always builds a default instance.
 */
package com.lanlalor.nft.router

import android.os.Parcel
import android.os.Parcelable

data class DialogArg(
    val dialog: DialogDest? = null
) : RouterArg(dest = -6) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The dialog destination is not written to the parcel.
    }

    class Creator : Parcelable.Creator<DialogArg> {
        override fun createFromParcel(parcel: Parcel): DialogArg {
            // Returns an instance with the default null dialog, because there is nothing in the
            // parcel to read back.
            return DialogArg()
        }

        override fun newArray(size: Int): Array<DialogArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogArg> = Creator()
    }
}
