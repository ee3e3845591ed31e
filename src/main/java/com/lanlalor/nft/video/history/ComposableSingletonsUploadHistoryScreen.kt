package com.lanlalor.nft.video.history

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanlalor.nft.components.ListNoMoreFooter

class ComposableSingletonsUploadHistoryScreen {
    companion object {

        // Footer item shown at the end of the history grid
        @JvmField
        val lambda1: @Composable() LazyGridItemScope.() -> Unit = {
            ListNoMoreFooter(Modifier)
        }
    }
}
