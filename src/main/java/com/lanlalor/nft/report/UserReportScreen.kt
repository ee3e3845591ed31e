/*
 * Builds a user report form in Jetpack Compose. The reasons come from ReportViewModel as a flow
 * and are shown as a two-column grid of selectable cards, followed by a description field capped
 * at 200 characters and a picker for up to three images. All form state lives in UserReportScreen
 * and is passed down to the stateless ReportEntryList and TalentReportContent, which send changes
 * back through callbacks. The confirm button checks the form and only then sets a flag, which a
 * LaunchedEffect watches in order to call reportTalent and act on the result.
 */
package com.lanlalor.nft.report

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.AppScaffold
import com.lanlalor.nft.components.BlackButton
import com.lanlalor.nft.components.EditText
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.TakePictures
import com.lanlalor.nft.router.BackArg
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.ui.theme.Gray80
import com.lanlalor.nft.ui.theme.GrayF2
import com.lanlalor.nft.ui.theme.Text1A
import com.lanlalor.nft.ui.theme.Text33
import kotlinx.coroutines.delay

/**
 * Owns every piece of form state, so the child composables only render values and forward edits;
 * onRute receives BackArg both from the toolbar back action and after a successful report.
 */
@Composable
fun UserReportScreen(
    onRute: (RouterArg) -> Unit = {},
    model: ReportViewModel = viewModel(),
) {
    // Starts as an empty list until the view model's flow emits, and collection pauses while the
    // lifecycle is below the started state.
    val list by model.talentReportEntryList.collectAsStateWithLifecycle(initialValue = listOf())
    var content by remember { mutableStateOf("") }
    var report by remember { mutableStateOf(false) }
    // Keyed on list, so each new emission resets the selection to the first reason; with an empty
    // list the selection is null and submitting stops at the first check.
    var entry by remember(list) { mutableStateOf(list.getOrNull(0)) }
    var pictures by remember { mutableStateOf(listOf<Uri>()) }
    // Checks the reason, then the text, then the pictures, and shows only the toast for the first
    // missing one; for example, a chosen reason with empty text never looks at pictures.
    val onSubmit = {
        if (entry == null) {
            ToastHelper.showShort("请选择举报原因")
        } else if (content.isEmpty()) {
            ToastHelper.showShort("请填写你遇到的问题")
        } else if (pictures.isEmpty()) {
            ToastHelper.showShort("请上传图片凭证")
        } else {
            report = true
        }
    }
    // Sends the report, shows the result, then navigates back on success
    LaunchedEffect(key1 = report) {
        // The effect also runs with report false, both on first composition and after it resets
        // the flag itself, so this early return makes those runs do nothing.
        if (!report) {
            return@LaunchedEffect
        }
        // Copied into a local val so the smart cast holds across the suspending call even if the
        // selection changes meanwhile.
        val e = entry
        if (e == null) {
            report = false
            return@LaunchedEffect
        }
        // While this call is running, report stays true, so further taps on confirm set it to true
        // again without changing the key and do not start a second request.
        val resp = model.reportTalent("", e, content, pictures)
        if (resp.isSuccess) {
            ToastHelper.showLong("举报成功!")
            // Waits 100 ms after showing the success toast before navigating back.
            delay(100)
            onRute(BackArg)
        } else ToastHelper.showShort(resp.message ?: "举报失败")
        // Resetting the flag after either outcome lets a failed report be sent again; this reset
        // restarts the effect, which then returns at the first check.
        report = false
    }
    AppScaffold(
        title = "用户举报",
        navigationIcon = R.drawable.ic_app_back_black_arrow,
        onBack = { onRute(BackArg) },
    ) {
        Column(
            Modifier
                .padding(it)
                .fillMaxWidth()
        ) {
            HorizontalDivider(
                Modifier.padding(top = 16.dp),
                thickness = 6.dp,
                color = GrayF2
            )
            // Given weight 1f so the list takes the remaining height and scrolls, which keeps the
            // confirm button fixed at the bottom of the column.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                item {
                    ReportEntryList(
                        Modifier.padding(horizontal = 16.dp),
                        list = list,
                        selected = entry,
                        onSelect = {
                            entry = it
                        }
                    )
                }
                item {
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = Color(0xFFF2F2F2),
                        modifier = Modifier.padding(top = 20.dp)
                    )
                }
                item {
                    TalentReportContent(
                        Modifier.padding(horizontal = 16.dp),
                        content = content,
                        onInput = {
                            content = it
                        },
                        onPictures = {
                            pictures = it
                        }
                    )
                }
            }
            // Calls onSubmit, which only validates; the network request runs in the LaunchedEffect
            // above.
            BlackButton(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 24.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                action = "确认",
                onClick = onSubmit,
            )
        }
    }
}

/**
 * One 45 dp reason card. The selected flag switches the border and text color, makes the text bold
 * and adds a corner check icon, and debounceClick sends taps to onClick.
 */
@Composable
fun ReportEntryItem(
    modifier: Modifier = Modifier,
    entry: ReportEntry,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    Box(
        modifier
            .height(45.dp)
            .border(
                width = 1.dp,
                color = if (selected) Text1A else Gray80,
                shape = RoundedCornerShape(8.dp)
            )
            .debounceClick(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = entry.content.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = if (selected) Text1A else Text33,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
        // The icon is drawn only for the selected card and sits in the bottom-end corner over the
        // border.
        if (selected) {
            IconImg(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(27.dp, 28.dp),
                scale = ContentScale.FillWidth,
                id = R.drawable.ic_talent_report_selected
            )
        }
    }
}

/**
 * Lays out the reasons two per row. The parent passes selected and handles onSelect, so picking a
 * card replaces the previous choice and only one reason is ever chosen.
 */
@Composable
fun ReportEntryList(
    modifier: Modifier = Modifier,
    list: List<ReportEntry> = listOf(),
    selected: ReportEntry? = null,
    onSelect: (ReportEntry) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color(0xFFFD564A))) {
                    append("*")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 14.sp,
                        color = Text33,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("请选择投诉TA的原因（单选）：")
                }
            },
            modifier = Modifier.padding(top = 16.dp)
        )
        // chunked(2) splits the list into pairs; for example, five reasons give rows of 2, 2 and
        // 1.
        list.chunked(2).forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each card is marked selected by comparing it with == against the selected entry,
                // so the equals of ReportEntry decides which card is highlighted.
                it.forEach { e ->
                    ReportEntryItem(
                        modifier = Modifier.weight(1f),
                        entry = e,
                        selected = selected == e,
                        onClick = {
                            onSelect(e)
                        }
                    )
                }
                // A lone item in the last row gets a weighted Spacer beside it, so it keeps half
                // the width and lines up with the rows above.
                if (it.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Stateless description and evidence section: the text comes in as content, edits go out through
 * onInput and picture changes through onPictures.
 */
@Composable
fun TalentReportContent(
    modifier: Modifier = Modifier,
    content: String = "",
    onInput: (String) -> Unit = {},
    onPictures: (List<Uri>) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color(0xFFFD564A))) {
                    append("*")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 14.sp,
                        color = Text33,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("请具体描述您遇到的问题：")
                }
            },
            modifier = Modifier
                .padding(top = 16.dp)
        )
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .height(117.dp)
                .background(color = Color(0xFFF6F6F6), shape = RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // An edit longer than 200 characters is dropped as a whole and only shows a toast, so
            // content keeps its old value; for example, pasting that would reach 201 characters
            // leaves the field unchanged.
            EditText(
                modifier = Modifier
                    .padding(8.dp)
                    .padding(bottom = 20.dp)
                    .height(55.dp)
                    .fillMaxSize(),
                hint = "您举报成功后，平台将严肃处理。", inputText = content,
                onValueChange = {
                    if (it.length <= 200) {
                        onInput(it)
                    } else {
                        ToastHelper.showShort("超出输入限制")
                    }
                }
            )
            // Reads the hoisted content, so the counter shows the accepted length, which is at
            // most 200.
            Text(
                text = "${content.length}/200",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 8.dp),
                color = Gray80,
                fontSize = 12.sp
            )
        }
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color(0xFFFD564A))) {
                    append("*")
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = 14.sp,
                        color = Text33,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append("上传凭证：")
                }
            },
            modifier = Modifier.padding(top = 16.dp)
        )
        // maxNum limits the picker to three images, and each change hands the whole current list
        // to onPictures, which replaces the parent's list.
        TakePictures(
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            maxNum = 3, onChange = onPictures
        )
    }
}
