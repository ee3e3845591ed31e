/*
 * Holds a single unlocked flag as a Parcelable and packs itself into a Bundle for navigation.
 * Unlike the other arguments here, it implements Parcelable directly instead of extending
 * RouterArg. Its Creator rebuilds the flag from the int that writeToParcel stores.
 */
package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ConversationArg(val unlocked: Boolean) : Parcelable {

    /**
     * Stores this object under the key "routerArg" in a new Bundle.
     */
    fun toArg(): Bundle {
        return Bundle().apply {
            putParcelable("routerArg", this@ConversationArg)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt(if (unlocked) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ConversationArg> {
        override fun createFromParcel(parcel: Parcel): ConversationArg {
            return ConversationArg(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ConversationArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationArg> = Creator()
    }
}
