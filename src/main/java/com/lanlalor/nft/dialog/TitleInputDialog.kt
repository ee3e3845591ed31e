/*
 * Shows a fixed-size modal dialog that collects a single-line title and hands it to the caller.
 * The caller controls visibility through visible. The dialog never hides itself: it asks to close
 * by calling onDismiss from the close icon, from the confirm button, or when the platform requests
 * a dismiss. The typed text lives in local Compose state, and the confirm button passes it to
 * onFinish before it calls onDismiss.
 */
package com.lanlalor.nft.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.EditText
import com.lanlalor.nft.components.GoldButton2
import com.lanlalor.nft.components.IconImg

@Composable
fun TitleInputDialog(
    visible: Boolean = false,
    onDismiss: () -> Unit = {},
    hint: String = "",
    onFinish: (String) -> Unit = {}
) {
    // When visible is false nothing here is composed, so the remembered title below is dropped and
    // reopening the dialog starts with an empty field.
    if (visible) {
        var inputTitle by remember {
            mutableStateOf("")
        }
        // Turning off the platform default width lets the fixed 307 by 200 dp box below set the
        // dialog's size.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                Modifier
                    .size(width = 307.dp, height = 200.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                // The close icon only dismisses, so whatever was typed is not passed to onFinish.
                IconImg(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 16.dp, top = 16.dp)
                        .size(12.dp)
                        .debounceClick(onClick = onDismiss),
                    id = R.drawable.ic_audio_upload_dismiss,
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
                        text = "添加标题",
                        color = Color(0x9912151C),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(
                                color = Color(0xFFF2F2F2),
                                shape = RoundedCornerShape(8.dp)
                            )
                    ) {
                        // The field is driven by inputTitle and writes each change back to it, so
                        // EditText always shows what this state holds.
                        EditText(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            hint = hint,
                            hintColor = Color(0x9912151C),
                            hintFontSize = 16.sp,
                            inputText = inputTitle,
                            onValueChange = {
                                inputTitle = it
                            },
                            textStyle = TextStyle.Default.copy(
                                color = Color(0xFF12151C),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            maxLines = 1
                        )
                    }
                    // Only an empty string disables confirmation, so a title made only of spaces
                    // still enables the button.
                    val canFinish = inputTitle.isNotEmpty()
                    GoldButton2(
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .size(width = 179.dp, height = 44.dp),
                        enabled = canFinish,
                        action = "确定",
                        onClick = remember(onFinish, onDismiss) {
                            {
                                // The click lambda is cached per onFinish and onDismiss pair but
                                // still sends the current text, because inputTitle is read through
                                // its state delegate at click time rather than captured when the
                                // lambda is created.
                                onFinish(inputTitle)
                                // onFinish gets the title first, then onDismiss asks the caller to
                                // hide the dialog. If the caller sets visible to false, the typed
                                // text is cleared.
                                onDismiss()
                            }
                        }
                    )
                }
            }
        }
    }
}
