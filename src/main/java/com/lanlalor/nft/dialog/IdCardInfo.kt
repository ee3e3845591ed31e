/*
 * Holds a person's name, ID number and two URI strings, and passes them between Android components
 * as a Parcelable. writeToParcel writes the four strings in a fixed order, and CREATOR rebuilds
 * the object through the Parcel constructor.
 */
package com.lanlalor.nft.dialog

import android.os.Parcel
import android.os.Parcelable

data class IdCardInfo(
    var name: String? = null,
    var idNum: String? = null,
    var faceUri: String? = null,
    var backUri: String? = null
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them. Changing the order on either
     * side would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(idNum)
        parcel.writeString(faceUri)
        parcel.writeString(backUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdCardInfo> {
        override fun createFromParcel(parcel: Parcel): IdCardInfo {
            return IdCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<IdCardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
