/*
 * Holds a user's profile; Gson fills icon from the JSON key headUrl, and age defaults to zero.
 */
package com.melnorel.dxrepository.data.model.user

import com.google.gson.annotations.SerializedName

data class ImUserInfo(
    val id: String? = null,
    val nickname: String? = null,
    @SerializedName(value = "headUrl")
    val icon: String? = null,
    val age: Int = 0
)
