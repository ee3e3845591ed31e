/*
 * Turns a year into its decade label: 1995 gives "90后".
 */
package com.lanlalor.nft.utils

object YearHelper {

    fun getEra(year: Int): String {
        return "${year.toString().substring(2 until 3)}0后"
    }

}
