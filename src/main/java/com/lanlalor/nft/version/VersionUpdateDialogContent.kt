/*
 * Draws the body of an app update dialog and picks its buttons from three inputs: the caller's
 * download progress, the caller's download state, and a local downloaded flag. The flag starts
 * from exists and is cleared only by the redownload button. The version name and release notes
 * come from the AppVersion. Before any download, the dialog offers update (and cancel when the
 * update is not forced). During a download it shows a progress bar; after a failure it shows a
 * retry button; once the file is marked downloaded it offers redownload or install. The caller
 * must turn startDownload into new progress and state values, because this function never changes
 * them.
 */
package com.lanlalor.nft.version

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnorel.dxrepository.data.model.AppVersion
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.lanlalor.nft.R
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.ColorStops
import com.lanlalor.nft.ui.theme.Text1A
import com.lanlalor.nft.ui.theme.Text3D
import com.lanlalor.nft.utils.IntentHelper
import java.io.File

/**
 * Content of the version update dialog over its background. The caller owns progress and state;
 * whether the file is already downloaded starts from exists and is cleared by a fresh download.
 */
@Composable
internal fun VersionUpdateDialogContent(
    version: AppVersion,
    startDownload: () -> Unit,
    progress: State.Progress?,
    state: State?,
    exists: Boolean,
    onDismiss: () -> Unit,
    applicationContext: Context?,
    file: File
) {
    // Keyed on exists, so the local flag is reset only when the caller passes a different exists
    // value. If exists stays true after the user taps redownload, the flag stays false until
    // exists changes.
    var isDownloaded by remember(exists) { mutableStateOf(exists) }
    // Everything below is drawn inside the project's background box with this drawable, inset 38dp
    // on each side.
    BgBox(modifier = Modifier.padding(horizontal = 38.dp), model = R.drawable.ic_version_update_bg) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = "新版本抢先体验",
                modifier = Modifier
                    .padding(start = 21.dp, top = 42.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            // A null versionName or introduce shows as empty text rather than failing.
            Text(
                text = version.versionName ?: "",
                modifier = Modifier
                    .padding(start = 21.dp, top = 8.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "更新说明",
                modifier = Modifier
                    .padding(top = 48.dp)
                    .align(Alignment.CenterHorizontally),
                color = Text1A,
                fontSize = 16.sp
            )
            // minLines = 3 keeps room for three lines of release notes, so short notes do not
            // shrink the dialog.
            Text(
                text = version.introduce ?: "",
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .padding(top = 8.dp),
                color = Text3D,
                fontSize = 14.sp,
                minLines = 3
            )

            // The first pair of buttons shows only before anything has happened: no progress, no
            // state and no downloaded file. For example, exists = true with null progress and
            // state skips this row and shows only the install row further down.
            if (progress == null && state == null && !isDownloaded) {
                Row(
                    modifier = Modifier
                        .padding(top = 21.dp, bottom = 30.dp)
                        .padding(horizontal = 19.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    //不再强制
                    if (!version.isForceUpdate) {
                        // This button appears only when the update is not forced, and it calls
                        // onDismiss. When it is left out, the update button's weight(1f) lets that
                        // button fill the whole row.
                        TextButton(
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .size(116.dp, 40.dp)
                                .background(
                                    color = Color(0xFFEEEEEE),
                                    shape = RoundedCornerShape(
                                        20.dp
                                    )
                                ),
                            onClick = onDismiss,
                            content = { Text("取消", color = Color.White, fontSize = 16.sp) }
                        )
                    }

                    // Tapping update only calls startDownload. The row disappears once the caller
                    // supplies a non-null progress or state.
                    TextButton(
                        modifier = Modifier
                            .height(40.dp)
                            .weight(1f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    *ColorStops
                                ),
                                shape = RoundedCornerShape(20.dp)
                            ),
                        onClick = startDownload,
                        content = { Text("立即更新", color = Color.White, fontSize = 16.sp) }
                    )
                }
            }

            // Shown whenever the caller supplies progress, whatever the state or the flag. So it
            // can appear together with the retry button or the downloaded row if the caller sends
            // those at the same time.
            if (progress != null) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 25.dp)
                        .padding(top = 29.dp, bottom = 52.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The progress value is treated as a percent and scaled to the 0..1 range the
                    // indicator takes. For example, a progress of 45 draws 0.45 of the bar, and
                    // the label beside it reads "45%".
                    LinearProgressIndicator(
                        progress = {
                            progress.progress / 100f
                        },
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .height(10.dp)
                            .weight(1f),
                        color = Color(0xFF748CFF),
                        strokeCap = StrokeCap.Round
                    )
                    // The label shows the raw progress number with a percent sign, so it matches
                    // the bar only while that number is a percent.
                    Text(
                        text = "${progress.progress}%",
                        color = Text3D,
                        fontSize = 14.sp
                    )
                }
            }

            // A failed state shows a single full-width button that calls startDownload again. The
            // error carried by Failed is not shown.
            if (state is State.Failed) {
                TextButton(
                    modifier = Modifier
                        .padding(top = 21.dp, bottom = 30.dp)
                        .padding(horizontal = 19.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                *ColorStops
                            ),
                            shape = RoundedCornerShape(20.dp)
                        ),
                    onClick = startDownload,
                    content = { Text("立即更新", color = Color.White, fontSize = 16.sp) }
                )
            }

            // This row depends only on the local flag, not on progress or state. It keeps showing
            // until the redownload button clears the flag or a change in exists resets it.
            if (isDownloaded) {
                // The redownload button first calls startDownload and then clears the flag, which
                // hides this row. After that, only the progress or state the caller sends next
                // decides what appears.
                Row(
                    modifier = Modifier
                        .padding(top = 21.dp, bottom = 30.dp)
                        .padding(horizontal = 19.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    //重新下载
                    TextButton(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(116.dp, 40.dp)
                            .background(
                                color = Color(0xFFEEEEEE),
                                shape = RoundedCornerShape(
                                    20.dp
                                )
                            ),
                        onClick = {
                            startDownload()
                            isDownloaded = false
                        },
                        content = { Text("重新下载", color = Color.White, fontSize = 16.sp) }
                    )

                    // Install passes the application context and the absolute path of the given
                    // file to IntentHelper.installApk. This composable does not check that the
                    // file exists; it relies on the downloaded flag.
                    TextButton(
                        modifier = Modifier
                            .height(40.dp)
                            .weight(1f)
                            .background(
                                brush = Brush.horizontalGradient(
                                    *ColorStops
                                ),
                                shape = RoundedCornerShape(20.dp)
                            ),
                        onClick = {
                            IntentHelper.installApk(applicationContext!!, file.absolutePath)
                        },
                        content = { Text("安装最新版本", color = Color.White, fontSize = 16.sp) }
                    )

                }
            }
        }
    }
}
