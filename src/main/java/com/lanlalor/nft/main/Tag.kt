/*
 * Holds one text label, empty by default.
 */
package com.lanlalor.nft.main

data class Tag(val text: String = "")
