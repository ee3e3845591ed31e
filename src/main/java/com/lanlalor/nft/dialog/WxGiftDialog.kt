/*
 * Shows a modal prompt with two buttons and a "don't remind again" checkbox, composed only while
 * the caller's visible flag is true. The checkbox value lives in remembered local state, and every
 * exit path passes its current value to a callback: outside-tap or back dismissal and the left
 * button call onDismiss, the right button calls onOk. The dialog never hides itself, so the caller
 * must clear visible in those callbacks.
 */
package com.lanlalor.nft.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.lanlalor.nft.R
import com.lanlalor.nft.components.RadioButton
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.Gray80
import com.lanlalor.nft.ui.theme.Purple9B
import com.lanlalor.nft.ui.theme.Text1A

@Composable
fun WxGiftDialog(
    visible: Boolean = false,
    onDismiss: (notRemindAgain: Boolean) -> Unit = {},
    onOk: (notRemindAgain: Boolean) -> Unit = {},
) {
    // When visible is false nothing is composed and the remembered flag is dropped, so each new
    // showing starts unchecked.
    if (visible) {
        var notRemindAgain by remember {
            mutableStateOf(false)
        }
        // The lambda reads notRemindAgain through its state delegate when it runs, so it needs
        // re-creating only when onDismiss changes, not when the box is toggled.
        val onReallyDismiss = remember(onDismiss) {
            { onDismiss(notRemindAgain) }
        }
        // Turning off usePlatformDefaultWidth lets the fixed 300dp width below apply instead of
        // the platform's default dialog width.
        Dialog(
            onDismissRequest = onReallyDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
        ) {
            // The vertical gradient is drawn inside the 16dp rounded shape, so the corners stay
            // transparent.
            Column(
                modifier = Modifier
                    .size(300.dp, 207.dp)
                    .background(
                        Brush.verticalGradient(listOf(Color(0xFFF3EFFF), Color.White)),
                        RoundedCornerShape(16.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One Text holds three styled spans so the number can be larger and orange inline;
                // the line break sits inside the first span, and lineHeight 2.em scales with each
                // span's font size.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(Text1A, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                            append("添加企微，领下单福利\n最高可领")
                        }
                        withStyle(SpanStyle(Color(0xFFFFAA2B), fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
                            append("100")
                        }
                        withStyle(SpanStyle(Text1A, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                            append("元")
                        }
                    },
                    modifier = Modifier.padding(top = 34.dp),
                    textAlign = TextAlign.Center,
                    lineHeight = 2.em,
                )
                Row(
                    modifier = Modifier.padding(top = 29.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This builds the same call as onReallyDismiss, so tapping the left button and
                    // dismissing from outside report identically to the caller.
                    val onCancel = remember(onDismiss) {
                        { onDismiss(notRemindAgain) }
                    }
                    TextButton(
                        modifier = Modifier
                            .size(110.dp, 36.dp)
                            .border(1.dp, Purple9B, RoundedCornerShape(24.dp)),
                        content = { Text(text = "取消", color = Purple9B) },
                        onClick = onCancel
                    )
                    // onOk also gets the flag, so the caller can save the choice whichever button
                    // is pressed.
                    val onReallyOk = remember(onOk) {
                        { onOk(notRemindAgain) }
                    }
                    // Padding comes before size, so the 28dp gap sits outside the 110dp button and
                    // the background fills only the button: the row spans 110 + 28 + 110 = 248dp,
                    // inside the 300dp card.
                    TextButton(
                        modifier = Modifier
                            .padding(start = 28.dp)
                            .size(110.dp, 36.dp)
                            .background(Purple9B, RoundedCornerShape(24.dp)),
                        content = { Text(text = "微信咨询", color = Color.White) },
                        onClick = onReallyOk
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // selectedRes is the drawable passed for the checked state, and selected
                    // mirrors the local flag.
                    RadioButton(
                        modifier = Modifier.size(14.dp),
                        selected = notRemindAgain,
                        selectedRes = R.drawable.ic_payment_checked,
                    ) {
                        // Flipping the state recomposes the checkbox, and the callbacks above read
                        // the new value at the moment they run.
                        notRemindAgain = !notRemindAgain
                    }
                    Text(
                        text = "不在提示下单福利",
                        modifier = Modifier.padding(start = 6.dp),
                        color = Gray80,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
