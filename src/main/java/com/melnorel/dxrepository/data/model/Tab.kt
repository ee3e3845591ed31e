/*
 * A named tab with a sort key, where isMoment needs an exact name match.
 */
package com.melnorel.dxrepository.data.model

data class Tab(val name: String,
               val sort: Int) {

    val isMoment: Boolean
        get() = name == "TA的动态"
}
