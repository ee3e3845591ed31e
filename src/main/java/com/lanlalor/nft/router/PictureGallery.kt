/*
 * Router argument for R.id.pictureGalleryFragment that carries a list of picture strings and a
 * start index, with defaults of an empty list and 0. toArg places the object in a Bundle under
 * "routerArg", and the Creator restores the list and then the index.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.lanlalor.nft.R

data class PictureGallery(
    val pictures: List<String> = emptyList(),
    val startIndex: Int = 0
) :
    RouterArg(R.id.pictureGalleryFragment, true),
    Parcelable {

    override fun toArg(): Bundle {
        return Bundle().apply {
            putParcelable("routerArg", this@PictureGallery)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list must be written before the index, because createFromParcel reads it first.
        parcel.writeStringList(pictures)
        parcel.writeInt(startIndex)
    }

    class Creator : Parcelable.Creator<PictureGallery> {
        override fun createFromParcel(parcel: Parcel): PictureGallery {
            // pictures is non-null, so writeToParcel always writes a real list, and
            // createStringArrayList returns a list for the non-null assertion.
            return PictureGallery(parcel.createStringArrayList()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PictureGallery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureGallery> = Creator()
    }
}
