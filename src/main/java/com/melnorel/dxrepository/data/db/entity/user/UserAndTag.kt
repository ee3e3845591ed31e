/*
 * Room relation result pairing one user row with every tag row whose userId equals that user's id.
 */
package com.melnorel.dxrepository.data.db.entity.user

import androidx.room.Embedded
import androidx.room.Relation
data class UserAndTag(
        @Embedded val user: User,
        @Relation(parentColumn = "id", entityColumn = "userId")
        val tags: List<Tag>
){
        /**
         * Profile setup steps, listed in order after registration; no field in this class holds a
         * state.
         */
        enum class State{
                None,//无初始状态
                Registered,//已注册
                SetNickname,//设置昵称
                SetBirthDate,//已设置生日
                SetGender,//已设置性别
                SetAvatar,//已设置头像
                SetTags//已设置标签
        }
}
