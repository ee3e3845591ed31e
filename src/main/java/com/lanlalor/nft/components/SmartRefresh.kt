package com.lanlalor.nft.components

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * refreshing can only end a refresh, 100 ms after it turns false; passing true never starts one.
 */
@Composable
fun SmartRefreshLayout(
    modifier: Modifier = Modifier,
    refreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The factory runs once, so onRefresh and content are taken from the first composition only.
    AndroidView(
        factory = { context ->
            SmartRefreshLayout(context).apply {
                setEnableClipHeaderWhenFixedBehind(true)
            }.apply {
                addView(
                    ComposeView(context).apply {
                        // Disposes the composition only when the view tree lifecycle is destroyed,
                        // not on detach.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        setContent { content() }
                    },
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                )

                setOnRefreshListener { onRefresh() }
            }
        },
        modifier = modifier,
        update = {
            // finish refreshing
            if (!refreshing && it.isRefreshing) it.finishRefresh(100)
        }
    )
}
