/*
 * Turns network response wrappers and Paging load states into a BoxState of Loading, Content or
 * Placeholder, then draws that state inside a box. Each typed StateBox and RefreshStateBox
 * overload works out a BoxState and hands it to the state-taking StateBox or RefreshStateBox.
 * Those two show the caller's content, EmptyPlaceholder or LoadingPlaceholder for it.
 * RefreshStateBox does the same inside a Material3 PullToRefreshBox. Retry callbacks pass down to
 * the placeholder's button, and the ApiResp overloads also keep a local retrying flag that forces
 * Loading until a new response object arrives.
 */
package com.lanlalor.nft.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.blankj.utilcode.util.LogUtils
import com.lanlalor.nft.R
import com.lanlalor.nft.ui.theme.ColorStops
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp

@Composable
fun <T> StateBox(
    modifier: Modifier = Modifier,
    resp: ApiResp<T>? = null,
    retry: () -> Unit = {},
    content: @Composable BoxScope.(T) -> Unit
) {
    // The flag is keyed on resp, so it goes back to false whenever a different response instance
    // is passed in. Until then, once set by a retry, it holds the box in Loading.
    val retrying = remember(resp) {
        mutableStateOf(false)
    }

    // The checks run in order: null resp or retrying gives Loading, a success with null data gives
    // Empty, a success with data gives Content, and a failure gives Fail when netAvailable is true
    // or NetError otherwise.
    val state = if (resp == null || retrying.value) {
        BoxState.Loading
    } else if (resp.isSuccess()) {
        if (resp.data == null) {
            BoxState.Placeholder(BoxState.Placeholder.Type.Empty)
        } else {
            BoxState.Content
        }
    } else {
        BoxState.Placeholder(
            if (resp.netAvailable) BoxState.Placeholder.Type.Fail
            else BoxState.Placeholder.Type.NetError
        )
    }
    // The wrapped retry sets the flag before calling the caller's retry, so Loading shows at once
    // instead of waiting for the next response.
    StateBox(
        modifier = modifier,
        state = state,
        retry = {
            retrying.value = true
            retry()
        }
    ) {
        // Content is chosen only when data is non-null, so in that state this let always runs the
        // caller's content.
        resp?.data?.let {
            content(it)
        }
    }
}

/**
 * This works like the ApiResp overload, but Content also needs a non-empty page list, and the
 * content lambda receives that list.
 */
@Composable
fun <T> StateBox(
    modifier: Modifier = Modifier,
    resp: ApiPageResp<T>? = null,
    retry: () -> Unit = {},
    content: @Composable BoxScope.(List<T>) -> Unit
) {
    val retrying = remember(resp) {
        mutableStateOf(false)
    }

    val state = if (resp == null || retrying.value) {
        BoxState.Loading
    } else if (resp.isSuccess()) {
        // isNullOrEmpty covers null data, a null list and an empty list alike. For example, a
        // successful page with zero items shows the Empty placeholder with no retry button.
        if (resp.data?.dataList.isNullOrEmpty()) {
            BoxState.Placeholder(BoxState.Placeholder.Type.Empty)
        } else {
            BoxState.Content
        }
    } else {
        BoxState.Placeholder(
            if (resp.netAvailable) BoxState.Placeholder.Type.Fail
            else BoxState.Placeholder.Type.NetError
        )
    }
    StateBox(
        modifier = modifier,
        state = state,
        retry = {
            retrying.value = true
            retry()
        }
    ) {
        resp?.data?.dataList?.let {
            content(it)
        }
    }
}

/**
 * Only the refresh load state is read, so append or prepend loading and errors never change what
 * this box shows.
 */
@Composable
fun <T : Any> StateBox(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<T>,
    retry: () -> Unit = { pagingItems.refresh() },
    showContentWhileLoading: Boolean = true,
    @DrawableRes loadingIconRes: Int = 0,
    @DrawableRes placeholderIconRes: Int = 0,
    showEmptyPlaceholder: Boolean = true,
    content: @Composable BoxScope.() -> Unit = {}
) {
    val refreshState = pagingItems.loadState.refresh
    // Error gives Fail with the error's message. Loading gives Content by default so items already
    // shown stay visible, or Loading when showContentWhileLoading is false. NotLoading with zero
    // items gives Empty only if showEmptyPlaceholder is set, and otherwise Content.
    val state =
        when (refreshState) {
            is LoadState.Error -> {
                // The exception message may be null, in which case EmptyPlaceholder falls back to
                // its fixed Fail text.
                BoxState.Placeholder(BoxState.Placeholder.Type.Fail, refreshState.error.message)
            }

            is LoadState.Loading -> if (showContentWhileLoading) BoxState.Content else BoxState.Loading
            is LoadState.NotLoading -> if (pagingItems.itemCount == 0 && showEmptyPlaceholder) {
                BoxState.Placeholder(
                    BoxState.Placeholder.Type.Empty,
                    iconRes = placeholderIconRes
                )
            } else BoxState.Content
        }
    // placeholderIconRes travels inside the BoxState, while loadingIconRes is passed separately
    // because the Loading state carries no fields.
    StateBox(
        modifier = modifier,
        state = state,
        retry = retry,
        loadingIconRes = loadingIconRes,
        content = content
    )
}

/**
 * This matches the paging StateBox but adds pull-to-refresh. The swipe calls onRefresh, which
 * defaults to doing nothing, while the placeholder button calls retry.
 */
@Composable
fun <T : Any> RefreshStateBox(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<T>,
    retry: () -> Unit = { pagingItems.refresh() },
    onRefresh: () -> Unit = {},
    showContentWhileLoading: Boolean = true,
    @DrawableRes loadingIconRes: Int = 0,
    @DrawableRes placeholderIconRes: Int = 0,
    showEmptyPlaceholder: Boolean = true,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // The mediator's refresh state wins over the source's when a RemoteMediator is attached
    val refreshState = pagingItems.loadState.mediator?.refresh ?: pagingItems.loadState.refresh
    // Logs the chosen refresh state on every composition of this function.
    LogUtils.d(refreshState)
    val state =
        when (refreshState) {
            is LoadState.Error -> {
                BoxState.Placeholder(BoxState.Placeholder.Type.Fail, refreshState.error.message)
            }

            is LoadState.Loading -> if (showContentWhileLoading) BoxState.Content else BoxState.Loading
            is LoadState.NotLoading -> if (pagingItems.itemCount == 0 && showEmptyPlaceholder) {
                BoxState.Placeholder(
                    BoxState.Placeholder.Type.Empty,
                    iconRes = placeholderIconRes
                )
            } else BoxState.Content
        }

    // refreshing is true only while the chosen refresh state is Loading. That drives the pull
    // indicator, and with the default showContentWhileLoading the content stays visible under it.
    RefreshStateBox(
        modifier = modifier,
        state = state,
        retry = retry,
        onRefresh = onRefresh,
        refreshing = refreshState == LoadState.Loading,
        loadingIconRes = loadingIconRes,
        content = content
    )
}

/**
 * 页面状态盒子
 *
 * @param modifier Modifier
 * @param state BoxState
 * @param loadingIconRes Int
 * @param retry Function0<Unit>
 * @param content Function1<BoxScope, Unit>
 */
@Composable
fun StateBox(
    modifier: Modifier = Modifier,
    state: BoxState = BoxState.Loading,
    @DrawableRes loadingIconRes: Int = 0,
    retry: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // The placeholders use matchParentSize, so they fill whatever size the caller's modifier gives
    // this Box instead of setting it.
    Box(modifier = modifier) {
        when (state) {
            is BoxState.Content -> content()
            is BoxState.Placeholder -> {
                EmptyPlaceholder(
                    modifier = Modifier.matchParentSize(),
                    holder = state,
                    retry = retry
                )
            }

            is BoxState.Loading -> LoadingPlaceholder(
                modifier = Modifier.matchParentSize(),
                loadingIconRes = loadingIconRes
            )
        }
    }
}

/**
 * 页面状态盒子
 *
 * @param modifier Modifier
 * @param state BoxState
 * @param loadingIconRes Int
 * @param retry Function0<Unit>
 * @param content Function1<BoxScope, Unit>
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshStateBox(
    modifier: Modifier = Modifier,
    state: BoxState = BoxState.Loading,
    @DrawableRes loadingIconRes: Int = 0,
    retry: () -> Unit = {},
    onRefresh: () -> Unit = {},
    refreshing: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // The pull state is remembered across recompositions so the indicator's drag offset survives
    // while the refresh runs.
    val pullRefreshState = androidx.compose.material3.pulltorefresh.rememberPullToRefreshState()
    androidx.compose.material3.pulltorefresh.PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = pullRefreshState,
        content = {
            when (state) {
                is BoxState.Content -> content()
                is BoxState.Placeholder -> {
                    // Making the placeholder scrollable lets a drag on an empty or error screen
                    // produce the nested scroll that PullToRefreshBox reacts to, so the user can
                    // pull to refresh from there too.
                    EmptyPlaceholder(
                        modifier = Modifier
                            .matchParentSize()
                            .verticalScroll(rememberScrollState()),
                        holder = state,
                        retry = retry
                    )
                }

                is BoxState.Loading -> LoadingPlaceholder(
                    modifier = Modifier.matchParentSize(),
                    loadingIconRes = loadingIconRes
                )
            }
        }
    )
}

/**
 * This standalone variant draws only the Empty or Fail placeholder. While loading, or when items
 * exist, it composes nothing, so it can sit on top of a list.
 */
@Composable
fun <T : Any> EmptyPlaceholder(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<T>,
    retry: () -> Unit = { pagingItems.refresh() }
) {
    val state =
        when (val refreshState = pagingItems.loadState.refresh) {
            is LoadState.Error -> {
                BoxState.Placeholder(BoxState.Placeholder.Type.Fail, refreshState.error.message)
            }

            is LoadState.NotLoading -> if (pagingItems.itemCount == 0) {
                BoxState.Placeholder(BoxState.Placeholder.Type.Empty)
            } else null
            else -> null
        }
    // A null state means no branch matched, and nothing is drawn.
    state?.run {
        EmptyPlaceholder(modifier, this, retry)
    }
}


/**
 * 空占位
 * @param modifier Modifier
 * @param holder BoxState.Placeholder
 * @param retry Function0<Unit>
 */
@Composable
fun EmptyPlaceholder(
    modifier: Modifier = Modifier,
    holder: BoxState.Placeholder,
    retry: () -> Unit = {}
) {
    // The column is centred inside a box that takes the caller's modifier, so the icon, text and
    // button stay grouped in the middle of whatever area is given.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A positive iconRes overrides the default, and 0 (the default) means none was given.
            // All three types currently fall back to the same drawable.
            val iconRes =
                holder.iconRes.takeIf { it > 0 } ?: when (holder.type) {
                    BoxState.Placeholder.Type.Empty, BoxState.Placeholder.Type.Fail, BoxState.Placeholder.Type.NetError -> R.drawable.ic_data_empty
                }
            IconImg(
                modifier = Modifier
                    .size(132.dp),
                scale = ContentScale.FillWidth,
                id = iconRes
            )
            // An explicit message, such as a Paging error text, wins over the fixed per-type text.
            val msg = holder.msg ?: when (holder.type) {
                BoxState.Placeholder.Type.Empty -> "空空如也"
                BoxState.Placeholder.Type.Fail -> "太火爆了"
                BoxState.Placeholder.Type.NetError -> "暂无网络"
            }
            Text(
                text = msg,
                modifier = Modifier
                    .padding(top = 20.dp),
                color = Color(0xFF656565),
                fontSize = 13.sp
            )
            // Only Fail and NetError get a retry button, since an empty result has nothing to
            // retry.
            if (holder.type != BoxState.Placeholder.Type.Empty) {
                TextButton(
                    onClick = retry,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(200.dp, 46.dp)
                        .background(
                            Brush.linearGradient(*ColorStops),
                            RoundedCornerShape(30.dp)
                        )
                ) { Text(text = "重试", color = Color.White, fontSize = 16.sp) }
            }
        }
    }
}

@Composable
fun LoadingPlaceholder(
    modifier: Modifier = Modifier,
    @DrawableRes loadingIconRes: Int = 0
) {
    // 0 means no custom icon was given, so the animated loading image is drawn centred at 120 by
    // 95 dp. Otherwise the given drawable is stretched with FillBounds to the caller's modifier.
    if (loadingIconRes == 0) {
        Box(modifier = modifier) {
            ApngImage(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(120.dp, 95.dp),
                resId = R.raw.loading
            )
        }
    } else {
        IconImg(
            modifier = modifier,
            id = loadingIconRes,
            scale = ContentScale.FillBounds
        )
    }
}
