/*
 * Parcelable singleton RouterArg built with -1 and false, carrying no fields of its own.
 */
package com.lanlalor.nft.router

import kotlinx.parcelize.Parcelize

@Parcelize
object BackArg : RouterArg(-1, false)
