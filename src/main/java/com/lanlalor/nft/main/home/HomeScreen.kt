/*
 * Builds a two-tab home screen whose tab row and horizontal pager stay in step through one shared
 * selected-index state. Tab clicks animate the pager, and a collector on the pager's current page
 * writes the index back. The tab indicator, the tip text and the tip's offset therefore follow
 * swipes as well as clicks. A member icon beside the tabs routes by the view model's login and
 * membership checks. Each pager page shows either the chat, which forwards spoken text to
 * onStartTts, or the voice picker.
 */
package com.lanlalor.nft.main.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnorel.dxrepository.data.network.service.ApiService
import com.lanlalor.nft.R
import com.lanlalor.nft.ali.FontName
import com.blankj.utilcode.util.ClipboardUtils
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.DefaultTabIndicator
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.NoRippleInteractionSource
import com.lanlalor.nft.components.Tabs
import com.lanlalor.nft.router.DialogArg
import com.lanlalor.nft.router.DialogDest
import com.lanlalor.nft.router.Login
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.Web

import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    onStartTts: (String) -> Unit = {},
    onChangeSpeaker: (FontName) -> Unit = {},
    onRoute: (RouterArg) -> Unit = {},
) {
    // The list's size is the pager's page count, so adding a label adds a page, and HomeScreenPage
    // treats every page other than 0 as the voice picker.
    val tabs = listOf("AI对话", "AI语音")
    BgBox(Modifier.fillMaxSize(), model = R.drawable.ic_main_tab_page_bg) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the collector below writes this index; a tab click does not set it directly, so
            // the indicator moves when the pager's current page changes, not at the moment of the
            // click.
            val selectedTabIndex = remember { mutableIntStateOf(0) }
            val pagerState = rememberPagerState { tabs.size }
            val coroutineScope = rememberCoroutineScope()
            // Keyed on pagerState, so the collection restarts only if a new pager state instance
            // is created; snapshotFlow emits each time currentPage changes, whether from a swipe
            // or an animated scroll.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect {
                    selectedTabIndex.intValue = it
                }
            }
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Tabs(
                    Modifier.width(142.dp),
                    tabs,
                    selectedTabIndex.intValue,
                    onClick = {
                        coroutineScope.launch {
                            // Skips launching a scroll when the tapped tab is already the current
                            // page.
                            if (pagerState.currentPage != it) {
                                pagerState.animateScrollToPage(it)
                            }
                        }
                    },
                    Color.White,
                    Color(0x99FFFFFF)
                ) {
                    // The indicator is drawn from the measured tab positions and the current
                    // selected index.
                    TabItemContent(it, selectedTabIndex)
                }
                Spacer(modifier = Modifier.weight(1f))
                IconImg(
                    modifier = Modifier
                        .size(32.dp)
                        .composed {
                            // Remembered inside composed, so each use of this modifier keeps its
                            // own timestamp across recompositions; starting at 0 lets the first
                            // click always pass.
                            var lastClickTime by remember { mutableLongStateOf(0L) }
                            clickable(
                                interactionSource = NoRippleInteractionSource(),
                                indication = null,
                                enabled = true
                            ) {
                                // Ignore clicks within 500 ms of the previous one
                                val currentTimeMillis = System.currentTimeMillis()
                                // Example: a click at t=1000 passes (1000 - 0 > 500) and records
                                // 1000; one at 1400 gives 400 and is ignored; one at 1501 gives
                                // 501 and is accepted. A gap of exactly 500 is ignored, and
                                // ignored clicks do not move the timestamp.
                                if (currentTimeMillis - lastClickTime > 500L) {
                                    lastClickTime = currentTimeMillis
                                    // Routing: a user who is not logged in goes to Login; a
                                    // logged-in member opens the web page at unlockMemberUrl; a
                                    // logged-in non-member gets the UnlockMember dialog.
                                    if (viewModel.isLogged()) {
                                        if (viewModel.isUnlockedMember()) {
                                            onRoute(Web(url = ApiService.unlockMemberUrl))
                                        } else {
                                            onRoute(DialogArg(DialogDest.UnlockMember))
                                        }
                                    } else {
                                        onRoute(Login())
                                    }
                                }
                            }
                        },
                    id = R.drawable.ic_conversation_member_sub
                )
            }
            // Any index other than 0 gets the voice tip, matching how pages are chosen in
            // HomeScreenPage.
            val tip = if (selectedTabIndex.intValue == 0) {
                "复杂的问题效果更好，但速度较慢"
            } else {
                "选择你喜欢的声音，模拟真人对话体验更好"
            }
            // The tip bubble's start padding changes with the selected tab, so it shifts
            // horizontally when the tab changes.
            val tipStart = if (selectedTabIndex.intValue == 0) {
                16.dp
            } else {
                88.dp
            }
            BgBox(
                modifier = Modifier
                    .padding(start = tipStart)
                    .height(34.dp),
                model = R.drawable.ic_conversation_tab_tip
            ) {
                Text(
                    modifier = Modifier.padding(top = 12.dp, start = 12.dp, end = 12.dp),
                    text = tip,
                    color = Color(0xFF33FFD0),
                    fontSize = 12.sp
                )
            }
            // beyondViewportPageCount = 1 keeps the neighbouring page composed, so with two pages
            // the page-0 audio collector keeps running while page 1 is on screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
                userScrollEnabled = true
            ) { page ->
                HomeScreenPage(
                    viewModel,
                    onStartTts,
                    onRoute,
                    onChangeSpeaker,
                    selectedTabIndex,
                    page
                )
            }
        }
    }
}

/**
 * Reads intValue during composition, so the indicator recomposes whenever the shared index
 * changes.
 */
@Composable
fun TabItemContent(tabPositions: List<TabPosition>, selectedTabIndex: MutableIntState) =
    DefaultTabIndicator(tabPositions, selectedTabIndex.intValue)

/**
 * Page 0 is the text chat, page 1 the voice picker. Text the chat hands to audioHandle is spoken
 * through onStartTts.
 */
@Composable
fun HomeScreenPage(
    viewModel: HomeViewModel,
    onStartTts: (String) -> Unit,
    onRoute: (RouterArg) -> Unit,
    onChangeSpeaker: (FontName) -> Unit,
    selectedTabIndex: MutableIntState,
    page: Int
) {
    if (page == 0) {
        // Forwards each string from audioFlow to onStartTts. The effect is keyed only on
        // viewModel, so it keeps the onStartTts captured at launch even if a new lambda is passed
        // later. It is cancelled when page 0 leaves composition.
        LaunchedEffect(viewModel) { viewModel.audioFlow.collect { onStartTts(it) } }
        // Copying puts the text on the system clipboard and then shows a short confirmation toast.
        ConversationScreen(viewModel, onCopy = {
            ClipboardUtils.copyText(it)
            ToastHelper.showShort("已复制到剪切板")
        }, onRouter = onRoute)
    } else {
        // Every page index other than 0 lands here.
        AiAudioScreen(viewModel, onChangeSpeaker, onRoute)
    }
}
