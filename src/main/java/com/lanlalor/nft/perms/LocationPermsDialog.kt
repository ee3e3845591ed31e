/*
 * Shows a modal dialog asking whether to enable location permission and reports the user's answer
 * through one Boolean callback. When show is false, nothing is composed. Otherwise a Dialog hosts
 * a white, rounded card 300dp wide with a bold title, an explanation and two buttons. Dismissing
 * the dialog and pressing the left button both send false, and only the right button sends true.
 * The dialog never hides itself, so the caller owns the show state and must set it false after
 * handling onClick.
 */
package com.lanlalor.nft.perms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.Text1A
import com.lanlalor.nft.ui.theme.Text33

@Composable
fun LocationPermsDialog(
    show: Boolean = true,
    onClick: (Boolean) -> Unit = {},
) {
    // Visibility depends only on this parameter, so the dialog stays on screen after any onClick
    // until the caller recomposes with show = false.
    if (show) {
        // A back press or an outside tap calls onDismissRequest and is reported as false, the same
        // as refusing. Turning off usePlatformDefaultWidth lets the Box's fixed 300.dp width apply
        // instead of the platform dialog width.
        Dialog(
            onDismissRequest = { onClick(false) },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            Box(
                Modifier.width(300.dp).background(Color.White, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "是否开启定位权限",
                        color = Text1A, fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The chained paddings add up to 16dp on each side plus 18dp on top, which
                    // separates the explanation from the title.
                    Text(
                        text = "开启权限后可根据您所在的位置给你计算达人距您当前的距离和推荐附近的动态信息",
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 18.dp),
                        color = Text33, fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                    // The card is 300dp wide, and the 16dp side padding leaves 268dp for the
                    // buttons. Subtracting the 12dp gap leaves 256dp, so each weight(1f) button
                    // ends up 128dp wide.
                    Row(
                        Modifier
                            .padding(top = 32.dp, bottom = 30.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The refuse button has a white fill and a 1dp black border and reports
                        // false.
                        TextButton(
                            Modifier.weight(1f).height(36.dp)
                                .background(Color.White, RoundedCornerShape(24.dp))
                                .border(1.dp, Color(0xFF000000), RoundedCornerShape(24.dp)),
                            onClick = { onClick(false) }
                        ) {
                            Text(text = "拒绝", fontSize = 16.sp)
                        }
                        // The accept button has a dark horizontal gradient and no border, and it
                        // is the only control that reports true.
                        TextButton(
                            Modifier.weight(1f).height(36.dp)
                                .background(
                                    Brush.horizontalGradient(listOf(
                                        Color(0xff363636), Color(0xff090909)
                                    )), RoundedCornerShape(24.dp)
                                ),
                            onClick = { onClick(true) },
                        ) {
                            Text(text = "去开启", fontSize = 16.sp)
                        }
                    }
                }
            }
        }
    }
}
