/*
 * Shows a fixed-size modal dialog that asks the user to accept the privacy policy and the service
 * agreement before continuing. The caller controls visibility through showing and learns the
 * outcome through onDismiss. It receives true when the gold button is pressed, and false when the
 * dialog is dismissed by a back press or an outside tap. Tapping either bracketed title does not
 * close the dialog; it passes a string from ApiService to showAgreement so the caller can open
 * that document.
 */
package com.lanlalor.nft.account.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.melnorel.dxrepository.data.network.service.ApiService
import com.lanlalor.nft.components.GoldButton
import com.lanlalor.nft.components.NoRippleInteractionSource
import com.lanlalor.nft.ui.theme.GrayB2
import com.lanlalor.nft.ui.theme.GrayE5

@Composable
fun ReadAgreementDialog(
    showing: Boolean = true,
    showAgreement: (url: String) -> Unit,
    onDismiss: (Boolean) -> Unit
) {
    // When showing is false nothing is composed. The caller hides the dialog by recomposing with
    // false, because onDismiss does not change showing itself.
    if (showing) {
        // Turning off the platform default width lets the fixed 304 by 224 dp box below set the
        // dialog's size.
        val dialogProperties = DialogProperties(usePlatformDefaultWidth = false)
        Dialog(onDismissRequest = { onDismiss.invoke(false) }, properties = dialogProperties) {
            // The height is fixed, so the vertical spacing comes from the top paddings of 24, 46
            // and 55 dp rather than from arrangement.
            Box(
                modifier = Modifier
                    .size(304.dp, 224.dp)
                    .background(Color(0xFF333333), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "阅读并同意以下条款",
                        color = Color.White,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(top = 24.dp),
                        fontWeight = FontWeight.Bold
                    )
                    // The row reads as one sentence: a plain lead-in followed by two bold,
                    // tappable document titles.
                    Row(
                        modifier = Modifier.padding(top = 46.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("我已阅读并同意", color = GrayB2, fontSize = 12.sp)
                        // With indication set to null there is no press feedback. A tap passes the
                        // privacy-policy string to showAgreement and leaves the dialog open.
                        Text("《隐私政策》&",
                            fontSize = 12.sp,
                            color = GrayE5,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.clickable(
                                interactionSource = NoRippleInteractionSource(),
                                indication = null
                            ) { showAgreement.invoke(ApiService.getAgreementPrivacy()) }
                        )
                        // Works like the privacy link, but sends the string from getAgreementUse
                        // instead.
                        Text("《服务协议》",
                            fontSize = 12.sp,
                            color = GrayE5,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.clickable(
                                interactionSource = NoRippleInteractionSource(),
                                indication = null
                            ) { showAgreement.invoke(ApiService.getAgreementUse()) }
                        )
                    }
                    // This is the only path that reports acceptance, and its true value separates
                    // agreeing from the false sent by onDismissRequest.
                    GoldButton(
                        modifier = Modifier
                            .padding(top = 55.dp)
                            .size(228.dp, 36.dp),
                        action = "同意并继续",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        onClick = { onDismiss.invoke(true) }
                    )
                }

            }
        }
    }
}
