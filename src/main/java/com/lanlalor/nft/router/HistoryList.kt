/*
 * Router argument for R.id.uploadHistoryFragment that carries a media type, which defaults to
 * MediaResource.TYPE_VIDEO. toArg wraps the object in a Bundle under "routerArg", and parceling
 * stores only the type int.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.lanlalor.nft.R

/**
 * Passes true as the second RouterArg argument, the same slot that Dest fills with newActivity.
 */
data class HistoryList(val type: Int = MediaResource.TYPE_VIDEO) : RouterArg(R.id.uploadHistoryFragment, true), Parcelable {
    /**
     * The Bundle key must match whatever reads "routerArg" on the receiving side.
     */
    override fun toArg(): Bundle {
        return Bundle().apply {
            putParcelable("routerArg", this@HistoryList)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
    }

    class Creator : Parcelable.Creator<HistoryList> {
        override fun createFromParcel(parcel: Parcel): HistoryList {
            // Restores only the type. The destination is fixed by the constructor.
            return HistoryList(parcel.readInt())
        }

        override fun newArray(size: Int): Array<HistoryList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryList> = Creator()
    }
}
