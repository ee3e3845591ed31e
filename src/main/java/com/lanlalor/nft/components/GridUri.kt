/*
 * Groups Uris into rows under a grid id; the columns list holds Row values, and nothing here
 * limits how many rows or cells there are.
 */
package com.lanlalor.nft.components

import android.net.Uri

/**
 * @Description 九宫格
 */
data class GridUri(
    val id: Int = 0,
    val columns: List<Row> = listOf()
) {
	data class Row(
        val id: Int = 0,
		val rowUris: List<Uri> = listOf()
	)
}
