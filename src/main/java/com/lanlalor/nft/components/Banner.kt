/*
 * Shows image banners as looping carousels. BannerView wraps a view-based YouthBanner in
 * AndroidView: the factory configures it once, and update pushes the current list into it. Banners
 * turns per-item keys into per-index keys and delegates to Banner. Banner and LoopPager fake an
 * endless HorizontalPager by giving it 1000 copies of the real pages, starting in the middle and
 * mapping each page to an item with a modulo. BannerIndicator reads the same PagerState to
 * highlight the dot for the current item.
 */
package com.lanlalor.nft.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnorel.dxrepository.data.db.entity.Banner
import com.lanlalor.nft.banner.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.delay
import com.youth.banner.Banner as YouthBanner

@Composable
fun BannerView(
    modifier: Modifier = Modifier,
    height: Dp = 14.dp,
    list: List<Banner> = emptyList(),
    onClick: (Banner) -> Unit = {}
) {
    // Passed to addBannerLifecycleObserver so the view banner is tied to this composable's
    // lifecycle owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Converts the height Dp to pixels with the current density, because setBannerRound2 takes a
    // pixel float.
    val defRoundHeight = with(LocalDensity.current) { height.toPx() }

    // factory runs only when the view is created, so the adapter, click listener and auto-loop are
    // set up once; update runs on later recompositions and only replaces the data.
    AndroidView(
        factory = { context ->
            val adapter = BannerAdapter()
            // 设置Banner点击事件
            adapter.setOnBannerListener { data, _ -> onClick(data) }

            YouthBanner<Banner, BannerAdapter>(context).apply {
                // The adapter is attached before start() is called.
                setBannerRound2(defRoundHeight)
                isAutoLoop(true)
                setIndicator(CircleIndicator(context))
                addBannerLifecycleObserver(lifecycleOwner)
                setAdapter(adapter)
                start()
            }
        },
        modifier = modifier,
        update = { banner ->
            banner.setDatas(list)
        }
    )
}

@Composable
fun <T> Banners(
    modifier: Modifier = Modifier,
    list: List<T> = emptyList(),
    key: ((item: T) -> Any)? = null,
    autoLoop: Boolean = false,
    loopInterval: Long = 3000L,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    showIndicator: Boolean = false,
    indicatorModifier: Modifier = Modifier,
    indicatorAlignment: Alignment = Alignment.BottomCenter,
    pageContent: @Composable PagerScope.(index: Int) -> Unit
) {
    // Falls back to the page index when there is no key function or no item key
    val key: (index: Int) -> Any = { page ->
        key?.let { list.getOrNull(page)?.let(it) } ?: page
    }
    // Only the count and the key reach Banner, so pageContent receives an item index and the
    // caller looks the item up in its own list.
    Banner(
        modifier = modifier,
        bannerSize = list.size,
        key = key,
        autoLoop = autoLoop,
        loopInterval = loopInterval,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
        userScrollEnabled = userScrollEnabled,
        showIndicator = showIndicator,
        indicatorModifier = indicatorModifier,
        indicatorAlignment = indicatorAlignment,
        pageContent = pageContent
    )
}

@Composable
fun Banner(
    modifier: Modifier = Modifier,
    bannerSize: Int = 0,
    key: ((index: Int) -> Any)? = null,
    autoLoop: Boolean = false,
    loopInterval: Long = 3000L,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    showIndicator: Boolean = false,
    indicatorModifier: Modifier = Modifier,
    indicatorAlignment: Alignment = Alignment.BottomCenter,
    pageContent: @Composable PagerScope.(index: Int) -> Unit
) {

    // Repeats the real pages 1000 times to act as an endless pager, e.g. 5 items give 5000 pages.
    val pagerState = rememberPagerState(pageCount = { bannerSize * 1000 })

    // Re-runs when the item count changes and jumps without animation to the middle copy, e.g. 5 ×
    // 500 = page 2500. Since 2500 % 5 = 0, the first item shows and there is room to swipe both
    // ways.
    LaunchedEffect(bannerSize) {
        pagerState.scrollToPage(bannerSize * 500)
    }

    // Held as State so that when dragging starts or stops, the auto-loop effect below is cancelled
    // and relaunched.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Prefixes the raw page index because each item appears in every copy and pager keys must
    // differ, e.g. page 7 of 5 items gets "7-" plus the key of item 2.
    val key: ((index: Int) -> Any)? = key?.let {
        { index -> "$index-${it(index % bannerSize)}" }
    }

    // Banner自动循环，注意：autoLoop的key一定要帮上isPressed，点击或拖动时，需要暂停循环播放。
    LaunchedEffect(isDragged, autoLoop) {
        if (isDragged || !autoLoop) {
            return@LaunchedEffect
        }
        delay(loopInterval)
        while (true) {
            // canScrollBackward is false only on page 0, so the carousel is sent back to the
            // middle copy instead of advancing.
            val nextPage = if (pagerState.canScrollBackward) {
                pagerState.currentPage + 1
            } else {
                bannerSize * 500
            }
            // Normal steps use a 700 ms linear slide. The reset to the middle uses an instant jump
            // so the user never sees thousands of pages fly past.
            if (pagerState.canScrollBackward) {
                pagerState.animateScrollToPage(
                    nextPage,
                    animationSpec = tween(durationMillis = 700, easing = LinearEasing)
                )
            } else {
                pagerState.scrollToPage(nextPage)
            }
            // isDragged is a delegated State, so this reads the live value after each scroll and
            // stops the loop if a drag has begun.
            if (isDragged || !autoLoop) {
                return@LaunchedEffect
            }
            delay(loopInterval)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // One page on each side of the visible one stays composed. Each raw page is reduced to its
        // item index before it reaches pageContent.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            beyondViewportPageCount = 1,
            pageSpacing = pageSpacing,
            userScrollEnabled = userScrollEnabled,
            reverseLayout = false,
            key = key
        ) { index ->
            pageContent(index % bannerSize)
        }

        // The indicator is aligned in the Box and lifted 8 dp from the bottom. The caller's
        // indicatorModifier is applied after these.
        if (showIndicator) {
            BannerIndicator(
                modifier = Modifier
                    .align(indicatorAlignment)
                    .padding(bottom = 8.dp)
                    .then(indicatorModifier), pagerState = pagerState, count = bannerSize
            )
        }

    }
}

@Composable
fun BannerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    count: Int = 0,
    inactiveColor: Color = Color(0x99FFFFFF),
    activeColor: Color = Color.White
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Draws one dot per item. The active dot is currentPage % count, e.g. page 2503 with 5
        // items lights dot 3. With count 0 the loop body never runs.
        for (iteration in 0 until count) {
            val color =
                if (iteration == pagerState.currentPage % count) activeColor else inactiveColor
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(5.dp)
            )
        }
    }
}

/**
 * Works like Banner without auto-loop or an indicator, but the caller may supply the PagerState.
 * pageContent gets both the item index and the raw page index.
 */
@Composable
fun LoopPager(
    modifier: Modifier = Modifier,
    bannerSize: Int = 0,
    pagerState: PagerState = rememberPagerState(pageCount = { bannerSize * 1000 }),
    key: ((index: Int) -> Any)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    pageContent: @Composable PagerScope.(index: Int, value: Int) -> Unit
) {
    val key: ((index: Int) -> Any)? = key?.let {
        { index -> "$index-${it(index % bannerSize)}" }
    }

    // Also moves a caller-supplied state to the middle copy whenever bannerSize changes, which
    // overrides any page it was on.
    LaunchedEffect(bannerSize) {
        pagerState.scrollToPage(bannerSize * 500)
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        beyondViewportPageCount = 3,
        pageSpacing = pageSpacing,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = false,
        key = key
    ) { index ->
        pageContent(index % bannerSize, index)
    }
}
