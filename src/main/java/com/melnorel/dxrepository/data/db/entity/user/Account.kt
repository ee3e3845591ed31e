/*
 * Room entity for the account table, holding a login token, an aliTtsToken and free-use counters.
 * Two of its fields are stored under column names that differ from their property names.
 */
package com.melnorel.dxrepository.data.db.entity.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.model.AccountInfo

@Entity(tableName = "account")
data class Account(
        @PrimaryKey val id:String = "",
        val token: String? = null,
        val aliTtsToken: String? = null,//阿里token
        @ColumnInfo(name = "friendly_maximum_free_times") val maxFreeTimes: Int = 2,//最大免费次数
        @ColumnInfo(name = "friendlyRemainingFreeCount") val freeCount: Int = 0//免费次数
) {
    /**
     * A null token and an empty token both count as logged out.
     */
    fun isLogged():Boolean{
        return !token.isNullOrEmpty()
    }

    /**
     * With the defaults of 0 and 2, free use holds until freeCount reaches 2.
     */
    fun isFreeUse():Boolean{
        return freeCount<maxFreeTimes
    }
    /**
     * Only the token is copied, so id stays empty and the counters keep their defaults.
     */
    constructor(accountInfo: AccountInfo):this(token = accountInfo.token)
}
