/*
 * Shows a full-width report dialog for a moment, where the user picks a report type, writes a
 * description, attaches images and submits. ReportDialog holds the chosen entry and the request
 * state, and ReportContent holds the typed text and the picked image Uris. The text and Uris go up
 * to ReportDialog only through onReport, after ReportContent has checked them. Inside a coroutine,
 * ReportDialog passes them with momentId and the chosen entry to the caller's suspend report
 * function. The ReqState that comes back drives the progress dialog, the success toast with
 * dismissal, and whether the confirm button is enabled.
 */
package com.lanlalor.nft.report

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnorel.dxcore.components.UnlimitedProgressDialog
import com.melnorel.dxcore.ui.request.ReqState
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.EditText
import com.lanlalor.nft.components.ImageButton
import com.lanlalor.nft.components.NoRippleInteractionSource
import com.lanlalor.nft.components.RadioGroup
import com.lanlalor.nft.components.TakePictures
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.Text1A
import com.lanlalor.nft.ui.theme.GrayF2
import kotlinx.coroutines.launch

/**
 * 举报弹窗
 */
@Composable
fun ReportDialog(
    showDialog: Boolean = true,
    entries: List<ReportEntry> = emptyList(),
    momentId: String = "",
    report: suspend (String, ReportEntry, String, List<Uri>) -> ReqState,
    onDismiss: () -> Unit = {},
) {
    // This returns before any remember call, so entries[0] below is only read on a non-empty list.
    // While hidden, the remembered state is dropped, so reopening starts again from None with the
    // first entry.
    if (!showDialog || entries.isEmpty()) return
    // The scope is cancelled when this composable leaves composition, and an in-flight report call
    // is cancelled with it.
    val scope = rememberCoroutineScope()
    // The state moves from None to Requesting, and then to whatever report returns. Any result
    // other than Requesting re-enables the confirm button.
    var uiState by remember { mutableStateOf<ReqState>(ReqState.None) }
    // remember has no key, so if entries changes while the dialog is shown, the previously chosen
    // entry is kept.
    var selectedEntry by remember {
        mutableStateOf(entries[0])
    }

    UnlimitedProgressDialog(uiState == ReqState.Requesting, "正在上传图片，请稍后！")
    // The effect is keyed on uiState, so it restarts on every state change. Only a Successful
    // result toasts and calls onDismiss; other results leave the dialog open for another try.
    LaunchedEffect(uiState) {
        if (uiState is ReqState.Successful) {
            ToastHelper.showShort("举报成功")
            onDismiss()
        }
    }
    // With usePlatformDefaultWidth set to false, the content can span the whole window. The
    // full-size Box then pins the background panel to the bottom edge.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            BgBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                model = R.drawable.ic_report_dialog_bg
            ) {
                // The title sits 21dp from the panel top, and the form column below starts at
                // 61dp, which leaves room for it and for the close button.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 21.dp),
                    text = "举报",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Text1A
                )
                // onDismiss is wired both to the button's onClick and to a clickable modifier with
                // null indication, so the extra clickable draws no ripple.
                ImageButton(
                    enabledResId = R.drawable.ic_dialog_gray_dismiss,
                    modifier = Modifier
                        .padding(top = 20.dp, end = 16.dp)
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .clickable(
                            interactionSource = NoRippleInteractionSource(),
                            indication = null,
                            onClick = onDismiss
                        ),
                    onClick = onDismiss,
                )

                // The first padding offsets the column below the header. Because the horizontal
                // padding comes after fillMaxWidth, the content is inset 16dp from each side.
                Column(
                    modifier = Modifier
                        .padding(top = 61.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "请选择举报类型",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = Text1A
                    )
                    // 选择列表
                    RadioGroup(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        list = entries,
                        itemHeight = 20.dp,
                        onSelect = { selectedEntry = it }
                    ) { entry ->
                        Text(
                            text = entry.typeName.toString(),
                            fontSize = 14.sp,
                            color = Text1A
                        )
                    }

                    // ReportContent emits several siblings with no wrapper of its own, so they
                    // stack directly in this Column. enable is false while Requesting, which
                    // blocks a second submit during an upload.
                    ReportContent(
                        modifier = Modifier.padding(top = 20.dp),
                        onCancel = onDismiss,
                        onReport = { content, uriList ->
                            uiState = ReqState.Requesting
                            scope.launch {
                                // selectedEntry is read when the coroutine runs, so the latest
                                // radio pick is sent. Requesting is set first so the progress
                                // dialog shows; the returned state then drives the success effect.
                                uiState =
                                    report(momentId, selectedEntry, content, uriList)
                            }
                        },
                        enable = uiState != ReqState.Requesting
                    )
                }
            }
        }
    }
}

/**
 * 举报内容和上传文件和 按钮
 */
@Composable
fun ReportContent(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onReport: (String, List<Uri>) -> Unit,
    enable: Boolean = true
) {
    // The picked Uris and the typed text stay local and reach the parent only through onReport.
    var uriList by remember {
        mutableStateOf<List<Uri>>(emptyList())
    }
    var text by remember {
        mutableStateOf("")
    }
    Text(
        modifier = modifier,
        text = "请填写举报内容",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = Text1A
    )
    // 输入
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .background(GrayF2, RoundedCornerShape(8.dp))
    ) {
        // The field is controlled: every change writes to text, and the new value is fed back as
        // inputText.
        EditText(
            modifier = Modifier
                .padding(8.dp)
                .height(55.dp)
                .fillMaxWidth(),
            hint = "请描述反馈内容,最少10个字哦",
            inputText = text,
            onValueChange = { text = it }
        )
    }
    // 上传图片
    TakePictures(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        onChange = { uriList = it }
    )
    // Both buttons take weight(1f), so they split the row equally. Rounding only the outer corners
    // makes the pair look like one pill.
    Row(
        modifier = Modifier
            .padding(top = 40.dp, bottom = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The back button ignores enable, so the user can still leave during a request. Its
        // gradient is the confirm gradient in reverse order, at 0x99 alpha instead of opaque 0xFF.
        TextButton(
            modifier = Modifier
                .height(36.dp)
                .weight(1f)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0x99886DFF),
                            Color(0x99748CFF),
                            Color(0x9961A8FF)
                        )
                    ),
                    RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp)
                ),
            onClick = onCancel
        ) {
            Text("返回", modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 16.sp)
        }
        TextButton(
            enabled = enable,
            modifier = Modifier
                .height(36.dp)
                .weight(1f)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFF61A8FF),
                            Color(0xFF748CFF),
                            Color(0xFF886DFF)
                        )
                    ),
                    RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp)
                ),
            onClick = {
                if (text.length < 10) {
                    // Length is checked first and counts UTF-16 chars, spaces included. For
                    // example, a 9-char text stops here even with images attached, while a 10-char
                    // text moves on to the image check.
                    ToastHelper.showShort("请描述反馈内容,最少10个字哦")
                } else if (uriList.isEmpty()) {
                    // This is reached only once the text is long enough, so at most one toast is
                    // shown per tap.
                    ToastHelper.showShort("请上传凭证")
                } else {
                    // onReport is called only when both checks pass, that is, with at least 10
                    // chars and a non-empty Uri list.
                    onReport(text, uriList)
                }
            }
        ) {
            Text("确认", modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 16.sp)
        }
    }
}
