/*
 * Shows a fixed-size modal confirmation dialog with a title and two buttons, controlled entirely
 * by the caller's show flag. The dialog never hides itself: outside dismissal and both buttons
 * call onDismiss, so the caller must set show to false there for it to close. Confirming runs
 * onDismiss and then onConfirm.
 */
package com.lanlalor.nft.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.BlackText

/**
 * With all defaults, show is false and nothing is composed. An empty title still keeps its 24dp
 * top padding and the button row below it.
 */
@Composable
fun ConfirmDialog(
    show: Boolean = false,
    title: String = "",
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // When show is false the Dialog leaves composition completely, so no state carries over from
    // one opening to the next.
    if (show) {
        // usePlatformDefaultWidth is off so the explicit 287x134dp size below is used instead of
        // the platform's default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The fixed height fits one title line: 24dp padding and 18sp text, then 24dp padding
            // and the 44dp buttons. A title that wraps leaves less room for the buttons.
            Column(
                modifier = Modifier
                    .size(287.dp, 134.dp)
                    .background(Color.White, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 24.dp),
                    color = BlackText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                // Two 114dp buttons and the 16dp gap make a 244dp row, centred in the 287dp column
                // with about 21.5dp on each side.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(top = 24.dp)
                ) {
                    // The left button only dismisses and never calls onConfirm.
                    TextButton(
                        modifier = Modifier
                            .size(114.dp, 44.dp)
                            .background(
                                color = Color(0xFFEBEBEB),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        onClick = onDismiss
                    ) {
                        Text(
                            text = "取消",
                            color = Color(0xFF35B26E),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // onDismiss runs before onConfirm in the same click, so the caller's hide
                    // logic comes before the confirm action.
                    TextButton(
                        modifier = Modifier
                            .size(114.dp, 44.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xFF55FFD8), Color(0xFF66FF81))
                                ),
                                shape = RoundedCornerShape(8.dp)
                            ),
                        onClick = {
                            onDismiss()
                            onConfirm()
                        }
                    ) {
                        Text(
                            text = "确认",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
