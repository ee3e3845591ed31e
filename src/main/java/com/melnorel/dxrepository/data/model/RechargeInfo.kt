/*
 * Holds a balance and a product list that Gson reads from spuList, each product mapped from
 * spu-prefixed keys.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class RechargeInfo(val balance:Double=0.0, @SerializedName("spuList") val products: List<Product>?=null){
    data class Product(val id: String, @SerializedName("spuName") val name:String?=null, @SerializedName("spuPrice") val price:Double=0.0, @SerializedName("spuType") val type:Int=0, ){
        /**
         * Recomputed on each access as ten times price, so a price of 5.0 gives 50.0.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        val points
            get() = price*10
    }
}
