/*
 * Builds a two-tab video screen: a tab row above a horizontal pager, drawn over a background
 * image. A tab click animates the pager to that page, and the pager's current page is copied back
 * into a remembered tab index. That index drives both the selected tab and the indicator, so
 * swipes and clicks stay in step. Both pages receive the same view model and route callback.
 */
package com.lanlalor.nft.main.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanlalor.nft.R
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.DefaultTabIndicator
import com.lanlalor.nft.components.Tabs
import com.lanlalor.nft.router.RouterArg
import kotlinx.coroutines.launch

@Composable
fun VideoScreen(
    viewModel: VideoViewModel,
    onRoute: (RouterArg) -> Unit = {},
) {
    BgBox(
        modifier = Modifier.fillMaxSize(),
        model = R.drawable.ic_main_tab_page_bg,
    ) {
        val list = listOf(
            "视频合成",
            "我的作品库"
        )
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Mirrors pagerState.currentPage. Only the collector below writes it; tab clicks
            // change it indirectly by scrolling the pager.
            val tabIndex = remember { mutableIntStateOf(0) }

            val pagerState = rememberPagerState(pageCount = {
                list.size
            })
            val coroutineScope = rememberCoroutineScope()

            // Keyed on pagerState, so collection starts once and restarts only if the state object
            // changes. snapshotFlow emits only changed values, so a swipe from page 0 to 1 sets
            // tabIndex to 1 a single time.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect {
                    tabIndex.intValue = it
                }
            }

            Tabs(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(220.dp),
                titles = list,
                selectedIndex = tabIndex.intValue,
                onClick = { index ->
                    coroutineScope.launch {
                        // Skips the animation when the tapped tab's page is already showing.
                        if (pagerState.currentPage != index) {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                },
                selectedColor = Color.White,
                unselectedColor = Color(0x99FFFFFF),
                indicator = {
                    VideoTabContent(it, tabIndex)
                }
            )

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize(),
                beyondViewportPageCount = 1,
                userScrollEnabled = true,
            ) {
                // Page count comes from the title list, so only indices 0 and 1 occur here, and
                // any other index renders nothing.
                when (it) {
                    0 -> {
                        // 视频合成
                        SynthesisVideoScreen(viewModel, onRoute)
                    }

                    1 -> {
                        // 作品库
                        SynthesisListScreen(viewModel, onRoute)
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Reads intValue inside the indicator, so it recomposes when the pager-driven index changes.
 */
@Composable
fun VideoTabContent(tabPositions: List<TabPosition>, tabIndex: MutableIntState) =
    DefaultTabIndicator(tabPositions, tabIndex.intValue)
