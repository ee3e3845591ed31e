/*
 * Builds one BannerArg router argument from Banner, Operations or OperationsInfo by copying type,
 * jumpType and jumpUrl in that order.
 */
package com.lanlalor.nft.ext

import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.Operations
import com.melnorel.dxrepository.data.model.OperationsInfo
import com.lanlalor.nft.router.BannerArg

/**
 * 整理的Banner字段
 *
 */

fun Banner.routerArg() = BannerArg(type, jumpType, jumpUrl)

fun Operations.routerArg() = BannerArg(type, jumpType, jumpUrl)

fun OperationsInfo.routerArg() = BannerArg(type, jumpType, jumpUrl)
