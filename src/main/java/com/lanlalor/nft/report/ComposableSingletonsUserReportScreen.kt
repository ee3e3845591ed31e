package com.lanlalor.nft.report

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanlalor.nft.ui.theme.GrayF2

object ComposableSingletonsUserReportScreen {

    /**
     * Thick 6dp GrayF2 divider with 16dp top padding, emitted as its own lazy list item to
     * separate sections.
     */
    internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        HorizontalDivider(thickness = 6.dp, color = GrayF2, modifier = Modifier.padding(top = 16.dp))
    }
}
