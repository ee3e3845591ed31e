/*
 * Shows a paged list of video synthesis tasks, with an options dialog for each task that can
 * download, play or delete its output video. SynthesisListScreen collects viewModel.synthesisList
 * as lazy paging items, draws them inside RefreshStateBox, and skips any item whose id is in
 * viewModel.deletedTaskList. Tapping a row stores the task in optionsTask, which feeds
 * SynthesisTaskOptionsDialog. Choosing delete there moves the task into deleteTask, and
 * SynthesisTaskDelete turns that into a confirm dialog and then a progress dialog. Each of these
 * state holders goes back to null when its flow ends.
 */
package com.lanlalor.nft.main.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.melnorel.dxcore.components.UnlimitedProgressDialog
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.util.ApiHelper
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.ListNoMoreFooter
import com.lanlalor.nft.components.ListLoadErrorFooter
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.components.RefreshStateBox
import com.lanlalor.nft.dialog.ConfirmDialog
import com.lanlalor.nft.dialog.SynthesisTaskOptionsDialog
import com.lanlalor.nft.ext.downloadFile
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.VideoPlay
import com.lanlalor.nft.utils.TimeHelper
import kotlinx.coroutines.launch

@Composable
fun SynthesisListScreen(
    viewModel: VideoViewModel,
    onRoute: (RouterArg) -> Unit = {},
) {
    val context = LocalContext.current
    // Holds the task whose options dialog is open. deleteTask below holds the task awaiting delete
    // confirmation. Null means no dialog for that step.
    val optionsTask = remember { mutableStateOf<SynthesisTask?>(null) }
    val deleteTask = remember { mutableStateOf<SynthesisTask?>(null) }
    val synthesisTasks = viewModel.synthesisList.collectAsLazyPagingItems()
    // This is taken from the source's append state and only controls whether the EndScreen footer
    // is added.
    val endOfPaginationReached = synthesisTasks.loadState.source.append.endOfPaginationReached
    // Uses the remote mediator's append state when a mediator exists, and the combined append
    // state otherwise. An Error here adds the retry footer.
    val loadMoreState = synthesisTasks.loadState.mediator?.append ?: synthesisTasks.loadState.append
    val listState = rememberLazyListState()
    run {
        // Hide tasks that were deleted but are still in the loaded pages
        val deletedList = viewModel.deletedTaskList
        RefreshStateBox(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxSize(),
            pagingItems = synthesisTasks,
            onRefresh = remember(viewModel) {
                {
                    // Refresh goes through the view model action rather than calling refresh on
                    // the paging items directly.
                    viewModel.accept(VideoAction.RefreshSynthesisList)
                }
            }
        ) {
            // Keys come from peek, which reads without triggering a load, and fall back to the
            // index while a slot is still a placeholder. A deleted or null item keeps its slot but
            // draws nothing.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Reading synthesisTasks[index] gives Paging its access hint, so further pages load.
                items(
                    count = synthesisTasks.itemCount,
                    key = {
                        synthesisTasks.peek(it)?.id ?: it
                    }
                ) { index ->
                    synthesisTasks[index]?.takeIf { it.id !in deletedList }?.let { item ->
                        SynthesisTaskItem(item = item, onClick = remember(item) {
                            {
                                // Setting this task is what opens the options dialog for it.
                                optionsTask.value = item
                            }
                        })
                    }
                }
                // The end footer is appended only once the source reports that it has no more
                // pages.
                if (endOfPaginationReached) {
                    item {
                        EndScreen()
                    }
                }
                if (loadMoreState is LoadState.Error) {
                    item {
                        ListLoadErrorFooter {
                            // Retries the failed page load in place, keeping the pages already
                            // loaded.
                            synthesisTasks.retry()
                        }
                    }
                }
            }
        }
        // Dismissing the dialog clears optionsTask. Delete only hands the task on to deleteTask,
        // and the actual removal happens in SynthesisTaskDelete.
        SynthesisTaskOptionsDialog(
            task = optionsTask.value,
            onDismiss = remember { { optionsTask.value = null } },
            onDownload = remember(context) {
                {
                    // Download and play do nothing when the task has no target or the target has
                    // no video URL.
                    it.target?.videoUrl?.let { url ->
                        val fileType = ApiHelper.getFileType(url)
                        // The MIME type is built as "video/" plus the file type from ApiHelper,
                        // with mp4 used when getFileType returns null.
                        context.downloadFile(url, "video/${fileType ?: "mp4"}")
                        // The toast tells the user that the download has started and to check the
                        // notification bar.
                        ToastHelper.showLong("开始下载, 请查看通知栏。")
                    }
                }
            },
            onPlay = remember(onRoute) {
                {
                    it.target?.videoUrl?.let { url ->
                        onRoute(VideoPlay(uri = url))
                    }
                }
            },
            onDelete = remember {
                { deleteTask.value = it }
            },
        )
        // Deletion is by task id through the view model, and onFinish clears deleteTask so the
        // dialogs close.
        SynthesisTaskDelete(deleteTask = deleteTask.value, deleteFun = remember(viewModel) {
            { viewModel.deleteSynthesisTask(it.id) }
        }, onFinish = remember {
            { deleteTask.value = null }
        })
    }
}

@Composable
fun SynthesisTaskDelete(
    deleteTask: SynthesisTask? = null,
    deleteFun: suspend (SynthesisTask) -> Unit,
    onFinish: () -> Unit = {},
) {
    // Keyed on deleteTask, so each new non-null task reopens the confirm dialog and a null task
    // keeps it closed.
    var showConfirm by remember(deleteTask) { mutableStateOf(deleteTask != null) }
    var showProgress by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Launched in the composition's scope, so the coroutine is cancelled if this composable leaves
    // composition.
    val deleteAction: () -> Unit = {
        scope.launch {
            if (deleteTask != null) {
                showProgress = true
                // The progress dialog stays up while this suspend call runs.
                deleteFun(deleteTask)
                // Clearing the parent's deleteTask recomposes this composable with null, which
                // resets showConfirm through the remember key, so deleteAction itself never hides
                // the confirm dialog.
                onFinish()
                showProgress = false
            }
        }
    }
    // The third argument closes the confirm dialog and clears the parent's task. The fourth
    // argument starts the deletion.
    ConfirmDialog(showConfirm, "确认删除该作品？", { showConfirm = false; onFinish() }, deleteAction)
    UnlimitedProgressDialog(showProgress, "正在删除...")
}

@Composable
fun SynthesisTaskItem(
    modifier: Modifier = Modifier,
    item: SynthesisTask,
    onClick: () -> Unit = {},
) {
    // The whole row is one debounced click target on a translucent rounded background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0x14CCDDFF), RoundedCornerShape(12.dp))
            .padding(12.dp)
            .debounceClick(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            Picture(
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(6.dp)),
                model = item.source?.coverUrl
            )
            // The overlay is stacked in the Box above the cover and uses the same 60 dp size and 6
            // dp corners, so it covers the picture exactly.
            if (item.isProcessingFailed()) {
                // Dimmed overlay with a failure icon on the cover
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .background(Color(0x9912151C), RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    IconImg(
                        modifier = Modifier.size(28.dp),
                        id = R.drawable.ic_main_video_task_fail
                    )
                }
            }
        }
        // weight(1f) gives the text column all the remaining width, which keeps the more icon at
        // the row's right edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Shows an empty string when the source or its name is null, and is limited to a
            // single line.
            Text(
                text = item.source?.name.orEmpty(),
                color = Color.White,
                fontSize = 14.sp,
                maxLines = 1
            )
            Text(
                text = TimeHelper.formatDate(item.createTime),
                color = Color(0x99FFFFFF),
                fontSize = 10.sp
            )
            Text(
                text = item.durationDesc,
                color = Color(0x99FFFFFF),
                fontSize = 10.sp
            )
        }
        // A 3 by 14 dp "more" icon that marks the row as opening options.
        IconImg(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(3.dp, 14.dp),
            id = R.drawable.ic_main_video_task_more
        )
    }
}

/**
 * Used as the list's final item once pagination has ended.
 */
@Composable
fun EndScreen() = ListNoMoreFooter(Modifier)
