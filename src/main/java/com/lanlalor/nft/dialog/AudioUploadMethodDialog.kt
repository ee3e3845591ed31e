/*
 * Shows a modal dialog that asks the user to upload audio either from local files or from
 * previously uploaded audio, and reports the choice as a Boolean. AudioUploadMethodDialog draws a
 * fixed-size white card with a close icon, a heading and two option rows, each built by
 * UploadMethode. Tapping a row first calls onDismiss, then onUpload with false for local audio or
 * true for history. The caller owns visibility: the dialog stays on screen until the caller sets
 * visible to false, typically from onDismiss.
 */
package com.lanlalor.nft.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.IconImg

@Composable
fun AudioUploadMethodDialog(
    visible: Boolean = false,
    onDismiss: () -> Unit = {},
    onUpload: (Boolean) -> Unit = {},
) {
    // When visible is false nothing is composed, so removing the Dialog from composition is what
    // closes it.
    if (visible) {
        // Turning off the platform default width lets the fixed 307 by 220 dp size below take
        // effect.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(
                modifier = Modifier
                    .size(307.dp, 220.dp)
                    .background(Color.White, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // Aligned to the Box's top end, so the close icon sits in the card's corner apart
                // from the centred Column.
                IconImg(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 16.dp)
                        .size(12.dp)
                        .debounceClick {
                            // The close icon only dismisses and never calls onUpload, so the
                            // caller gets no choice in this case.
                            onDismiss()
                        },
                    id = R.drawable.ic_audio_upload_dismiss
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "请选择上传方式",
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        color = Color(0x9912151C)
                    )
                    // Relies on UploadMethode's default icon and texts, which describe local
                    // audio; false tells onUpload the local path was chosen.
                    UploadMethode(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        onClick = {
                            onDismiss()
                            onUpload(false)
                        }
                    )
                    // Overrides every default to describe the history option; true tells onUpload
                    // to pick from earlier uploads.
                    UploadMethode(
                        modifier = Modifier
                            .padding(top = 12.dp),
                        icon = R.drawable.ic_audio_upload_method_history,
                        title = "历史上传音频",
                        subtitle = "选择历史上传中的音频",
                        onClick = {
                            onDismiss()
                            onUpload(true)
                        }
                    )
                }
            }
        }
    }
}

/**
 * One tappable option row with an icon on the left and a title above a subtitle. Its defaults
 * describe the local-audio option, so other options must override icon, title and subtitle.
 */
@Composable
fun UploadMethode(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_audio_upload_method_local,
    title: String = "本地音频",
    subtitle: String = "上传手机本地文件夹中的音频",
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first, so its padding sits outside the grey background. The
    // background is applied before the inner padding, so the grey fills the full 66 dp row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(66.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp)
            .debounceClick { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconImg(
            id = icon,
            modifier = Modifier
                .size(42.dp)
        )
        // The start padding keeps the text 12 dp from the 42 dp icon, and the titles are spaced 8
        // dp apart.
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = title, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = Color(0xCC12151C))
            Text(text = subtitle, fontWeight = FontWeight.Normal, fontSize = 12.sp, color = Color(0x9912151C))
        }
    }
}
