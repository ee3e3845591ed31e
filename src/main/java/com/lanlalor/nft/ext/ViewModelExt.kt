/*
 * Gates AI features on account state. It calls onRoute with the screen the user must visit first,
 * or calls onUse when access is allowed. The checks run in a fixed order: login, then real-person
 * verification, then membership where it applies.
 */
package com.lanlalor.nft.ext

import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.lanlalor.nft.router.DialogArg
import com.lanlalor.nft.router.DialogDest
import com.lanlalor.nft.router.Login
import com.lanlalor.nft.router.RealVerifyFillIn
import com.lanlalor.nft.router.RouterArg

fun BaseViewModel.useAiCheck(
    onRoute: (RouterArg) -> Unit,
    onUse: () -> Unit
) {
    if (!isLogged()) {
        onRoute(Login())

    } else if (!isRealPerson()) {
        onRoute(RealVerifyFillIn)

    } else if (!isUnlockedMember()) {
        // A non-member with no free use is sent to the unlock dialog. A non-member with a free use
        // gets updateAccountFreeCount before onUse runs.
        if (!isFreeUseAi()) {
            onRoute(DialogArg(DialogDest.UnlockMember))
        } else {
            updateAccountFreeCount()
            onUse()
        }
    } else {
        onUse()
    }

}

/**
 * This applies the same login and real-person checks as useAiCheck, with no membership or
 * free-count step.
 */
fun BaseViewModel.useAiPictureCheck(
    onRoute: (RouterArg) -> Unit,
    onUse: () -> Unit
) {
    if (!isLogged()) {
        onRoute(Login())

    } else if (!isRealPerson()) {
        onRoute(RealVerifyFillIn)

    } else {
        onUse()
    }

}
