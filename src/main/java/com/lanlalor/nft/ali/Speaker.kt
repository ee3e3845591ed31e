/*
 * Exposes all eight FontName voices as an explicit list in declaration order.
 */
package com.lanlalor.nft.ali

object Speaker {
    val fontNameList = listOf(
        FontName.ZhiYu,
        FontName.ZhiYan,
        FontName.ZhiYuan,
        FontName.ZhiMiao,
        FontName.LaoTie,
        FontName.AiShuo,
        FontName.AiLun,
        FontName.SiCheng
    )
}
