/*
 * Carries optional agent and group ids as a router argument with destination -4, and parcels both
 * as nullable strings.
 */
package com.lanlalor.nft.router

import android.os.Parcel
import android.os.Parcelable

data class CustomerService(
    val agentId: String? = null,
    val groupId: String? = null
) : RouterArg(dest = -4) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(agentId)
            writeString(groupId)
        }
    }

    class Creator : Parcelable.Creator<CustomerService> {
        override fun createFromParcel(parcel: Parcel): CustomerService {
            // Reads agentId and then groupId, matching the write order. Either one comes back null
            // if it was written as null.
            return CustomerService(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CustomerService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerService> = Creator()
    }
}
