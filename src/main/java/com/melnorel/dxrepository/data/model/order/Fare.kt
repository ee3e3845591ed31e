/*
 * Holds a trip's distance and taxi cost, both kept as text.
 */
package com.melnorel.dxrepository.data.model.order

data class Fare(
    val distance: String? = null,
    val taxiCost: String? = null

)
