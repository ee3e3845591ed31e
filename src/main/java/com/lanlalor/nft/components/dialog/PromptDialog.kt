/*
 * Two Compose dialogs share one framed layout: a 200dp-tall card drawn over a drawable background,
 * with the title at the top, a centered prompt in the middle and the actions at the bottom.
 * Neither function keeps state of its own. The caller owns the visible flag and must set it to
 * false inside onDismiss, or the dialog stays on screen. PromptDialog offers one acknowledge
 * button. ConfirmDialog offers cancel and confirm, and confirm runs onConfirm and then onDismiss.
 */
package com.lanlalor.nft.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lanlalor.nft.R
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.Purple9B
import com.lanlalor.nft.ui.theme.Text1A
import com.lanlalor.nft.ui.theme.Text33

/**
 * Shows an informational message with a single button. The button, a back press and a tap outside
 * the card all call the same onDismiss.
 */
@Composable
fun PromptDialog(
    visible: Boolean = true,
    title: String = "提示",
    prompt: String = "",
    onDismiss: () -> Unit = {}
) {
    // When visible is false nothing is composed, so the Dialog window is removed. This flag is the
    // only thing that closes the dialog.
    if (visible) {
        // Turning off usePlatformDefaultWidth lets the content choose its own width. The 36dp
        // horizontal padding below then sets the side margins in place of the platform's default
        // dialog width.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // The fixed 200dp height keeps the card the same size whatever the prompt length. The
            // Column inside spreads its children across that constant space.
            BgBox(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth()
                    .height(200.dp),
                model = R.drawable.ic_prompt_dialog
            ) {
                // SpaceBetween pins the title to the top and the button to the bottom, leaving the
                // prompt between them inside the 28dp and 24dp inner padding.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 28.dp, vertical = 24.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        color = Text1A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = prompt,
                        modifier = Modifier.fillMaxWidth(),
                        color = Text33,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    // Padding comes before background, so the purple pill is inset 10dp on each
                    // side. Its 24dp corner radius is half of the 48dp height, which makes the
                    // ends fully round.
                    TextButton(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Purple9B, RoundedCornerShape(24.dp)),
                        onClick = onDismiss
                    ) {
                        // Modifier.align with a two-dimensional Alignment is a BoxScope member, so
                        // TextButton's content lambda runs in a box and this centers the label in
                        // both directions.
                        Text(
                            text = "知道了",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the same card as PromptDialog but asks the user to choose. The cancelText and confirmText
 * labels can be overridden.
 */
@Composable
fun ConfirmDialog(
    visible: Boolean = true,
    title: String = "提示",
    prompt: String = "",
    cancelText: String = "取消",
    confirmText: String = "确定",
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    if (visible) {
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            BgBox(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .fillMaxWidth()
                    .height(200.dp),
                model = R.drawable.ic_prompt_dialog
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 28.dp, vertical = 24.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        color = Text1A,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = prompt,
                        modifier = Modifier.fillMaxWidth(),
                        color = Text33,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                    // SpaceBetween pushes cancel to the left edge and confirm to the right. Each
                    // button is 110dp wide, so the gap between them grows with the card width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The cancel button is outlined only, with no fill, and it just calls
                        // onDismiss.
                        TextButton(
                            modifier = Modifier
                                .size(110.dp, 36.dp)
                                .border(1.dp, Purple9B, RoundedCornerShape(24.dp)),
                            onClick = onDismiss
                        ) {
                            Text(
                                text = cancelText,
                                modifier = Modifier.align(Alignment.Center),
                                color = Purple9B,
                                fontSize = 16.sp
                            )
                        }
                        // Back presses and outside taps reach only onDismiss, never onConfirm. So
                        // onConfirm fires only from this button, and it runs while visible is
                        // still true, before onDismiss lets the caller hide the dialog.
                        TextButton(
                            modifier = Modifier
                                .size(110.dp, 36.dp)
                                .background(Purple9B, RoundedCornerShape(24.dp)),
                            onClick = {
                                onConfirm()
                                onDismiss()
                            }
                        ) {
                            Text(
                                text = confirmText,
                                modifier = Modifier.align(Alignment.Center),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    }

                }
            }
        }
    }
}
