/*
 * Immutable holder of five optional string settings, each null unless supplied.
 */
package com.lanlalor.nft.model

data class ConfigInfo(
    val url: String? = null,
    val riskTip: String? = null,
    val urlByWechat: String? = null,
    val indexVideo: String? = null,
    val releaseVideo: String? = null
)
