/*
 * Sealed set of account actions: a plain refresh and a gender-carrying greeting refresh.
 */
package com.lanlalor.nft.account

import com.melnorel.dxrepository.data.db.entity.user.Gender

sealed class AccountAction {

    object Refresh : AccountAction()

    data class RefreshGreet(val gender: Gender) : AccountAction()

}
