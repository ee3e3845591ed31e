/*
 * Draws the main screen's bottom tab bar. MainBottomTabs reads the tab list from the view model's
 * flow and lays the tabs out in a row. Each tab is drawn by MainTab, which shows a wide selected
 * icon or a small plain icon. A click runs the view model's login check first, then calls
 * onPageClick or onLoginRequired. The selected tab is not stored here, so the caller must pass a
 * new `page` back in before the highlight moves.
 */
package com.lanlalor.nft.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.router.RouterArg

@Composable
fun MainBottomTabs(
    modifier: Modifier = Modifier,
    viewModel: MainViewModel,
    page: MainPage = MainPage.Home,
    onPageClick: (MainPage) -> Unit = {},
    onRouterArg: (RouterArg) -> Unit = {},
    onLoginRequired: () -> Unit = {}
) {
    // The list starts empty, so no tabs are drawn until the flow emits. Collection also pauses
    // while the lifecycle is below STARTED.
    val pages by viewModel.mainPagesFlow.collectAsStateWithLifecycle(initialValue = emptyList())
    // Switching tabs requires a logged-in user; otherwise ask for login.
    val onTabSelected: (MainPage) -> Unit = {
        if (viewModel.isLogged()) {
            onPageClick(it)
        } else {
            onLoginRequired()
        }
    }
    // The box is 73dp tall, but the 52dp row sits at its top, because Box aligns to the top-start
    // by default. This leaves 21dp empty below the icons.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(73.dp)
            .background(
                color = Color(0xFF1D2129),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(52.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tabs appear in the same order as the flow's list. SpaceBetween pushes the first and
            // last tabs to the padded edges.
            for (tab in pages) {
                MainTab(
                    modifier = Modifier,
                    page = tab,
                    selectedPage = page,
                    onClick = { onTabSelected.invoke(tab) }
                )
            }
        }
    }
}

@Composable
fun MainTab(
    modifier: Modifier = Modifier,
    page: MainPage,
    selectedPage: MainPage,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.debounceClick(onClick = onClick)
    ) {
        // Only the page equal to selectedPage gets its selectedIcon at 100x30dp, scaled to fill
        // the height. Every other page shows its icon at 24dp.
        if (page == selectedPage) {
            IconImg(
                modifier = Modifier.size(100.dp, 30.dp),
                scale = ContentScale.FillHeight,
                id = page.selectedIcon
            )
        } else {
            IconImg(
                modifier = Modifier.size(24.dp),
                id = page.icon
            )
        }
    }
}
