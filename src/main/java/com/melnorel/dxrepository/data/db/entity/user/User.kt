/*
 * Room entity for the user table, mostly nullable strings copied from a UserInfo plus an image
 * count and a real-person flag. The nested verification enum is declared beside the fields, but
 * the stored flag is a plain Boolean, not that enum.
 */
package com.melnorel.dxrepository.data.db.entity.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.model.UserInfo

@Entity(tableName = "user")
data class User(
        @PrimaryKey val id:String = "",
        val wx:String? = null,
        val nickname:String? = null,
        val avatar:String? = null,
        val sex:String? = null,
        val birthday:String? = null,
        val age:String? = null,
        val vipStatus:String? = null,//会员类型
        val vipExpireTime:String? = null,//vip到期时间
        val vipDays:String? = null,//vip剩余天数
        val vipLabel:String? = null,//vip标签
        val imgNum:Int = 0,//生成的图片数量
        val isRealPerson:Boolean = false//是否实名认证通过
){

    /**
     * Each constant carries an Int status code of 0, 1 or 2.
     */
    enum class RealVerifyStatus(val status: Int) {
        NONE(0),//未实名
        PASS(1),
        FAIL(2)
    }
    /**
     * Arguments are positional, so their order must match the primary constructor, and the last
     * one comes from a UserInfo method rather than a field.
     */
    constructor(userInfo: UserInfo) : this(userInfo.id,
            userInfo.wx,userInfo.nickname,userInfo.avatar,userInfo.sex,
            userInfo.birthday,userInfo.age,userInfo.vipStatus,
            userInfo.vipExpireTime,userInfo.vipDays,userInfo.vipLabel,userInfo.imgNum,userInfo.isRealPerson()
    )

    /**
     * The check is an exact string match: "1" means member, while null, "0" or " 1" do not.
     */
    fun isUnlockedMember(): Boolean{
        return vipStatus == "1"
    }
}
