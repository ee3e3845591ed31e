/*
 * Single-choice list in a Column with 12dp between rows. The selection lives in remembered state
 * that starts as none, so no row shows selected until one is tapped, and callers can't preset it.
 * Each row and its RadioButton share one onClick that stores the entry and then calls onSelect.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanlalor.nft.base.debounceClick

/** Single-choice list: a tap on a row selects it and reports it through onSelect. */
@Composable
fun <T> RadioGroup(
    modifier: Modifier = Modifier,
    list: List<T>,
    itemHeight: Dp,
    onSelect: (T) -> Unit = {},
    item: @Composable (T) -> Unit,
) {
    var selected by remember { mutableStateOf<T?>(null) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        list.forEach { entry ->
            val onClick = { selected = entry; onSelect(entry) }
            Row(Modifier.height(itemHeight).debounceClick(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
                // The selection is compared with ==, so entries equal to the selected one all show
                // as selected.
                RadioButton(Modifier.padding(end = 8.dp).size(16.dp), selected = entry == selected, onClick = onClick)
                item(entry)
            }
        }
    }
}
