/*
 * Singleton router argument for R.id.idCardFillInFragment that holds no data. It parcels a single
 * marker int so that unparceling hands back the same object.
 */
package com.lanlalor.nft.router

import android.os.Parcel
import android.os.Parcelable
import com.lanlalor.nft.R

object RealVerifyFillIn : RouterArg(R.id.idCardFillInFragment, true) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing about the object varies, so one int is enough as content for the Creator to read
        // and discard.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<RealVerifyFillIn> {
        override fun createFromParcel(parcel: Parcel): RealVerifyFillIn {
            // Consume the marker written by writeToParcel and return the singleton.
            parcel.readInt()
            return RealVerifyFillIn
        }

        override fun newArray(size: Int): Array<RealVerifyFillIn?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RealVerifyFillIn> = Creator()
}
