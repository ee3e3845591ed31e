package com.melnorel.dxrepository.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * [Talent]
 *
 * 达人实体类
 *
 */
@Entity(tableName = "tb_talent")
data class Talent(
    /**id*/
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String = "",                  //达人名字
    val introduction: String = "",          //达人介绍
    val gender: Int = 0,                    //性别
    val age: String = "",                   //年龄
    val height: String = "",                //身高
    val weight: String = "",                //体重
    val score: String = "",                 //打分
    val similarity: String = "",            //相似度
    val icon: Int = 0,                      //头像
    val pictureList: List<Int> = emptyList(),   //图片列表
    val distance: String = "",              //距离
    val tags: List<String> = emptyList(),    //标签
)
