/*
 * Describes a service entry deserialized by Gson, with its icon read from the JSON key img.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class PlayService(val id:Long=0,
                       val title: String?=null,
                       @SerializedName("img") val icon:String?=null,
                       val description:String?=null)
