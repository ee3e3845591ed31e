/*
 * Shows a bottom-sheet style menu of actions for a synthesis task, and renders nothing while the
 * task is null. SynthesisTaskOptionsDialog fills the window with a Dialog: a tappable empty area
 * on top dismisses it, and a white panel below holds three TaskOption rows. Each row passes the
 * task to its own callback and then calls onDismiss. TaskOption draws one icon-and-label row with
 * a debounced click.
 */
package com.lanlalor.nft.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.IconImg

/**
 * Visibility depends on task alone. The dialog stays on screen until the caller passes null,
 * because onDismiss hides nothing by itself here.
 */
@Composable
fun SynthesisTaskOptionsDialog(
    task: SynthesisTask? = null,
    onDismiss: () -> Unit = {},
    onDownload: (SynthesisTask) -> Unit = {},
    onPlay: (SynthesisTask) -> Unit = {},
    onDelete: (SynthesisTask) -> Unit = {},
) {
    // Inside this block, task is smart-cast to non-null. Because onClick takes no parameters, each
    // `it` in the option lambdas below refers to this same task.
    task?.also {
        // Turning off usePlatformDefaultWidth lets the content span the full window width, so the
        // panel can reach both screen edges.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The weighted spacer takes all the height the panel does not use, which pins the
            // panel to the bottom.
            Column(modifier = Modifier.fillMaxSize()) {
                // Tapping the empty area above the sheet dismisses it
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .debounceClick(debounceInterval = 500, onClick = onDismiss)
                )
                // Only the top corners are rounded, since the panel's bottom edge sits on the
                // bottom of the screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)
                        )
                        .padding(16.dp)
                ) {
                    // orEmpty gives a blank name when either source or its name is null. The 0x99
                    // alpha makes this a translucent version of the option text colour.
                    Text(
                        text = "作品：${task.source?.name.orEmpty()}",
                        color = Color(0x9912151C),
                        fontSize = 14.sp,
                        maxLines = 1
                    )
                    // The action runs before onDismiss, so the callback receives the task while
                    // the dialog is still shown.
                    TaskOption(
                        modifier = Modifier.padding(top = 28.dp),
                        icon = R.drawable.ic_main_video_task_download,
                        text = "下载",
                        onClick = {
                            onDownload(it)
                            onDismiss()
                        }
                    )
                    TaskOption(
                        modifier = Modifier.padding(top = 24.dp),
                        icon = R.drawable.ic_main_video_task_play,
                        text = "播放",
                        onClick = {
                            onPlay(it)
                            onDismiss()
                        }
                    )
                    TaskOption(
                        modifier = Modifier.padding(top = 24.dp),
                        icon = R.drawable.ic_main_video_task_delete,
                        text = "删除",
                        onClick = {
                            onDelete(it)
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * The label has no line limit, and rows are spaced by the padding each caller passes in.
 */
@Composable
fun TaskOption(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = 0,
    text: String = "",
    onClick: () -> Unit = {},
) {
    // The whole full-width row is the click target and is debounced with the same interval as the
    // dismiss area. Top alignment keeps the icon level with the first line if the label wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .debounceClick(debounceInterval = 500, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        IconImg(
            Modifier.size(22.dp),
            id = icon
        )
        Text(
            text = text,
            color = Color(0xFF12151C),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
