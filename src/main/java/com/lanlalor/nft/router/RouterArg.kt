package com.lanlalor.nft.router

import android.os.Bundle
import android.os.Parcelable

/**
 * 路由参数的父类
 * */
sealed class RouterArg(val dest: Int, val inActivity: Boolean = false) : Parcelable {

    /**
     * 转换跳转参数类
     * */
    open fun toArg(): Bundle? = null
}
