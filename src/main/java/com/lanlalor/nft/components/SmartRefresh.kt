/*
 * Wraps a SmartRefreshLayout view so Compose content can sit inside a pull-to-refresh container.
 * The layout and its inner ComposeView are built once in the AndroidView factory. A pull gesture
 * calls the latest onRefresh, and each update pass stops the spinner once the caller sets
 * refreshing back to false.
 */
package com.lanlalor.nft.components

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Composable
fun SmartRefreshLayout(
    modifier: Modifier = Modifier,
    refreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The factory runs once, so it reads onRefresh and content through state that each composition updates.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentContent by rememberUpdatedState(content)
    // The update block only ends a refresh, through finishRefresh with a 100 ms delay. Passing
    // refreshing as true never starts one, so here the spinner begins only from a pull.
    AndroidView(
        factory = { context ->
            SmartRefreshLayout(context).apply {
                setEnableClipHeaderWhenFixedBehind(true)
            }.apply {
                addView(
                    ComposeView(context).apply {
                        // The inner composition is disposed when the view tree's lifecycle is
                        // destroyed, not when the view detaches.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        // Reading currentContent inside setContent makes the inner view recompose
                        // when the caller passes a new content lambda.
                        setContent { currentContent() }
                    },
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                )

                setOnRefreshListener { currentOnRefresh() }
            }
        },
        modifier = modifier,
        update = {
            // finish refreshing
            if (!refreshing && it.isRefreshing) it.finishRefresh(100)
        }
    )
}
