/*
 * Holds one bookable time slot for a talent, with all time fields kept as nullable strings, plus a
 * display label derived from the disable flag.
 */
package com.melnorel.dxrepository.data.model.order

data class ServiceTime(
    val id: Long = 0,
    val talentId: Long = 0,
    val serviceTime: String? = null,
    val beginTime: String? = null,
    val beginTimeDate: String? = null,
    val timeDuration: String? = null,
    val disable: Boolean = false,
) {
    /**
     * Recomputed on each read, so it always follows disable: true gives 已被预约 (booked) and false
     * gives 可预约 (available).
     */
    val disableDesc: String
        get() = if (disable) "已被预约" else "可预约"
}
