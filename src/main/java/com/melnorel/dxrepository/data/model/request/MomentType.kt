package com.melnorel.dxrepository.data.model.request

/**
 * Use type rather than ordinal, so reordering entries keeps each number.
 */
enum class MomentType(val type: Int) {
    Hot(1),//热门
    Nearby(2),//附近
    Followed(3),//关注
    Single(4)//个人
}
