/*
 * Holds an optional Account and a first-launch flag that defaults to true.
 */
package com.lanlalor.nft.splash

import com.melnorel.dxrepository.data.db.entity.user.Account

data class AccountState(
    val account: Account? = null,
    val isFirstLaunch: Boolean = true
)
