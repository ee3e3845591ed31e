/*
 * Maps a ticket purchase record from JSON through Gson, renaming the server's spu fields; prices
 * stay strings, and the nested ticket is null when absent.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class TicketInfo(
    @SerializedName("count") val boughtCount: Long = 0,
    @SerializedName("spuInfo") val ticket: Ticket? = null,
) {
    data class Ticket(
        val id: Long = 0L,
        @SerializedName("spuName") val name: String? = null,
        @SerializedName("spuPrice") val price: String? = null,
        @SerializedName("spuPriceOrigin") val originalPrice: String? = null,
    )
}
