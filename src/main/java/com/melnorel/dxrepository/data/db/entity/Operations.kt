package com.melnorel.dxrepository.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.model.OperationsInfo

/**
 * [Operations]
 *
 * 广告对应实体类
 *
 */
@Entity(tableName = "operations")
data class Operations(
    @PrimaryKey
    val id: Long = 0,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "type")
    val type: Int = 0,
    @ColumnInfo(name = "description")
    val description: String? = null,
    @ColumnInfo(name = "title")
    val title: String? = null,
    @ColumnInfo(name = "jumpType")
    val jumpType: Int = 0,
    @ColumnInfo(name = "jumpUrl")
    val jumpUrl: String? = null,
    @ColumnInfo(name = "image")
    val image: String? = null,
    @ColumnInfo(name = "displayFlag")
    val displayFlag: Int = 0,
    @ColumnInfo(name = "position")
    val position: Int = 0,
) {
    /**
     * Copies every field from info one to one; only position comes from the caller, since it is
     * not taken from info.
     */
    constructor(info: OperationsInfo, position: Int) : this(
        id = info.id,
        name = info.name,
        type = info.type,
        description = info.description,
        title = info.title,
        jumpType = info.jumpType,
        jumpUrl = info.jumpUrl,
        image = info.image,
        displayFlag = info.displayFlag,
        position = position
    )

    /**获取对应是否展示*/
    fun isDisplay() = displayFlag == 1
    /**
     * JumpType values run from 1 to 3, so the default jumpType of 0 matches none of them.
     */
    companion object {
        /**首页*/
        const val HOME_TYPE = 1
        /**广场*/
        const val SQUARE_TYPE = 2
        /**用户*/
        const val USER_TYPE = 3
    }
    /**广告跳转类型*/
    enum class JumpType(val type: Int) {
        /**无跳转*/
        None(1),
        /**内部跳转*/
        Internal(2),
        /**外部浏览器跳转*/
        Browser(3)
    }
}
