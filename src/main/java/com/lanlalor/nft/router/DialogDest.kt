/*
 * Closed set of dialog targets, LoginMethod and UnlockMember, that DialogArg can carry.
 */
package com.lanlalor.nft.router

sealed class DialogDest {

    data object LoginMethod : DialogDest()

    data object UnlockMember : DialogDest()
}
