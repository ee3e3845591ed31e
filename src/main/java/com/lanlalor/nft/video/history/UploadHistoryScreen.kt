/*
 * Shows a paged history of uploaded media as a two-column grid of cover cards, each with selection
 * and delete controls, above a bottom confirm button that navigates back. UploadHistoryScreen owns
 * the delete flow: a card's delete icon passes its resource up, where it is stored as pending and
 * a ConfirmDialog opens. Confirming calls HistoryViewModel.deleteItem and, on success, sends a
 * Refresh action. VideoHistoryScreen reads the paging flow historyList and the selectedList flow
 * from the same view model, and sends SetSelected actions when a card is tapped.
 */
package com.lanlalor.nft.video.history

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.AppScaffold
import com.lanlalor.nft.components.GoldButton
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.ListLoadErrorFooter
import com.lanlalor.nft.components.ListLoadNoMoreItem
import com.lanlalor.nft.components.NoRippleInteractionSource
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.components.StateBox
import com.lanlalor.nft.dialog.ConfirmDialog
import com.lanlalor.nft.router.BackArg
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.utils.TimeHelper

import kotlinx.coroutines.launch

/**
 * Holds the dialog and pending-item state here rather than in the grid, so the dialog sits outside
 * the scaffold content and the confirm handler can reach the view model.
 */
@Composable
fun UploadHistoryScreen(viewModel: HistoryViewModel, onRoute: (RouterArg) -> Unit = {}, type: Int = MediaResource.TYPE_VIDEO) {
    // Any type other than TYPE_VIDEO gets the audio title.
    val title = if (type == MediaResource.TYPE_VIDEO) "历史上传视频" else "历史上传音频"
    val scope = rememberCoroutineScope()
    var showDeleteDialog by remember {
        mutableStateOf(false)
    }
    // Null means no delete is pending; remember keeps the choice across recompositions until it is
    // cleared after the delete call.
    var deleteVideo by remember {
        mutableStateOf<MediaResource?>(null)
    }

    // The item is stored before the dialog is shown, so confirmDelete always finds the chosen
    // resource when the user confirms.
    val deleteVideoClick: (MediaResource) -> Unit = {
        deleteVideo = it
        showDeleteDialog = true
    }

    // Reads the pending item into a local value once, so the coroutine keeps working on that
    // resource even if the state changes while deleteItem is suspended; with nothing pending it
    // does nothing.
    val confirmDelete = {
        val item = deleteVideo
        if (item != null) {
            scope.launch {
                // The list is refreshed only when the delete reports success. The pending item is
                // cleared in both cases, unless another item has been chosen meanwhile.
                if (viewModel.deleteItem(item.id)) {
                    viewModel.accept(HistoryAction.Refresh)
                }
                if (deleteVideo === item) {
                    deleteVideo = null
                }
            }
        }
    }

    AppScaffold(
        title, backgroundIcon = R.drawable.ic_main_tab_page_bg,
        onBack = { onRoute(BackArg) }) { padding ->
        if (type == MediaResource.TYPE_VIDEO) {
            //视频
            VideoHistoryScreen(Modifier.padding(padding).padding(top = 16.dp), viewModel, onRoute, deleteVideoClick)
        }
    }

    ConfirmDialog(
        show = showDeleteDialog,
        title = "确认删除该${if (type == MediaResource.TYPE_VIDEO) "视频" else "音频"}？",
        onDismiss = { showDeleteDialog = false },
        onConfirm = confirmDelete
    )


}


/**
 * Renders the paged grid and its footers, marking each card selected when the view model's
 * selectedList contains it.
 */
@Composable
fun VideoHistoryScreen(modifier: Modifier = Modifier, viewModel: HistoryViewModel, onRoute: (RouterArg) -> Unit = {}, deleteItem: (MediaResource) -> Unit) {
    // Until the flow first emits, the empty initial list means no card is drawn as selected.
    val selectedList by viewModel.selectedList.collectAsStateWithLifecycle(initialValue = listOf())

    // Each pick is sent as a one-element list. Because VideoItem reports !selected, tapping an
    // already selected card yields false and sends nothing, so that card stays selected.
    val onSelectedChange: (MediaResource, Boolean) -> Unit = { resource, selected ->
        // 仅处理选中，取消选中不做处理
        if (selected) {
            viewModel.accept(HistoryAction.SetSelected(listOf(resource)))
        }
    }

    // Remembered at this level so the scroll position is kept across recompositions of the grid
    // content.
    val gridState = rememberLazyGridState()

    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val videoList = viewModel.historyList.collectAsLazyPagingItems()
        // Becomes true once the paging source reports it has no further pages to append, which
        // adds the no-more footer.
        val endReached = videoList.loadState.source.append.endOfPaginationReached
        val refreshLoading =
            (videoList.loadState.mediator?.refresh ?: videoList.loadState.refresh) is LoadState.Loading
        // Uses the RemoteMediator append state when a mediator exists, otherwise the combined
        // append state; the safe cast leaves this null for any state other than Error.
        val loadMoreError =
            (videoList.loadState.mediator?.append ?: videoList.loadState.append) as? LoadState.Error


        // weight(1f) gives the grid all Column height left over, keeping VideoBottom pinned below
        // it.
        StateBox(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            pagingItems = videoList,
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .fillMaxSize(),
                state = gridState,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keys from the resource id keep each cell tied to its item across refreshes.
                // Indexing videoList also triggers page loads, and a null placeholder leaves the
                // cell empty.
                items(videoList.itemCount, key = videoList.itemKey { it.id }) { index ->
                    val video = videoList[index] ?: return@items
                    // Membership uses MediaResource equality against the collected list.
                    val selected = selectedList.contains(video)
                    VideoItem(
                        resource = video,
                        selected = selected,
                        onDelete = { deleteItem(video) },
                        onSelectedChange = { selectedValue -> onSelectedChange(video, selectedValue) }
                    )
                }

                if (endReached) {
                    // A span of 2 matches GridCells.Fixed(2), so the footer fills a whole row.
                    item(span = { GridItemSpan(2) }) {
                        ListLoadNoMoreItem()
                    }
                }

                if (loadMoreError != null) {
                    item(span = { GridItemSpan(2) }) {
                        // retry re-runs the failed page load, and the footer disappears once the
                        // append state leaves Error.
                        ListLoadErrorFooter(
                            onRetry = {
                                videoList.retry()
                            }
                        )
                    }
                }
            }
        }
        // The confirm button only routes back; the selection already lives in the view model.
        VideoBottom(onClick = { onRoute(BackArg) })
    }
}

/**
 * @param onDelete: 点击视频右下角删除的点击事件
 * @param onSelectedChange：点击视频后，选中状态改变的回调
 * */
@Composable
fun VideoItem(modifier: Modifier = Modifier, resource: MediaResource, selected: Boolean = false, onDelete: () -> Unit = {}, onSelectedChange: (Boolean) -> Unit = {}) {
    // A square card whose whole area toggles selection; the delete icon inside has its own click
    // handler.
    Box(modifier = modifier
        .fillMaxWidth()
        .aspectRatio(1f)
        .composed {
            // composed gives each card its own remembered last-accepted click time. A click within
            // 500 ms of it is ignored without updating it: clicks at 1000 and 1300 ms give one
            // toggle, and a third at 1600 ms is accepted because 600 ≥ 500.
            val lastClickTime = remember { mutableLongStateOf(0L) }
            clickable(indication = null, enabled = true, interactionSource = NoRippleInteractionSource(),
                onClick = {
                    val curTime = System.currentTimeMillis()
                    if (curTime - lastClickTime.longValue < 500) return@clickable
                    lastClickTime.longValue = curTime
                    onSelectedChange(!selected)
                }
            )
        }, contentAlignment = Alignment.TopStart) {
        // The clip and the border share the same 12 dp shape, so the border follows the rounded
        // corners; Crop fills the square without letterboxing.
        Picture(modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, color = Color(0xFFCCDDFF), shape = RoundedCornerShape(12.dp)), scale = ContentScale.Crop, model = resource.coverUrl)
        Text(text = TimeHelper.formatDate(resource.createTime),
            modifier = Modifier.align(Alignment.TopStart).padding(start = 12.dp, top = 12.dp),
            color = Color.White, fontSize = 14.sp
        )
        // Shows a different drawable when the card is selected.
        IconImg(modifier = Modifier.align(Alignment.TopEnd).padding(end = 12.dp, top = 12.dp).size(18.dp),
            id = if (selected) R.drawable.ic_video_history_selected else R.drawable.ic_video_history_select)
        // The duration is printed as its raw number followed by the seconds character.
        Text(text = resource.duration.toString() + "秒",
            modifier = Modifier.align(Alignment.BottomStart).padding(start = 12.dp, bottom = 12.dp),
            color = Color.White, fontSize = 14.sp
        )
        // debounceClick guards the delete icon against repeated taps before it reports the delete
        // up the tree.
        IconImg(modifier = Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 12.dp).size(20.dp)
            .debounceClick {
                onDelete()
            },
            id = R.drawable.ic_video_history_delete)
    }
}


/**
 * A fixed-height footer strip with 20 dp of bottom padding; the button is centred in the rest.
 */
@Composable
fun VideoBottom(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Box(modifier = modifier
        .fillMaxWidth()
        .height(100.dp)
        .padding(bottom = 20.dp), contentAlignment = Alignment.Center) {
        // The button has a fixed 180 by 46 dp size, whatever the screen width.
        GoldButton(modifier = Modifier.size(180.dp, 46.dp), action = "确定", onClick = onClick)
    }
}
