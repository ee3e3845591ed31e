package com.melnorel.dxrepository.data.db.entity.user

/**
 * flag holds the integer code; here it equals each constant's ordinal.
 */
enum class Gender(val flag:Int) {//性别 0 = 未知，1 = 男性，2 = 女性
    None(0),
    Man(1),
    Woman(2)
}
