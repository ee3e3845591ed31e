/*
 * Shows a form where the user enters a name and an ID number, checks both on the device, and
 * passes them to the view model's submit. Three remembered values hold the screen's state: the two
 * field texts and an enabled flag for the button. The submit callbacks set that flag, so the
 * button stays disabled while a submission is running. On success the screen shows the returned
 * message as a toast and navigates back.
 */
package com.lanlalor.nft.realverify

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.components.AppScaffold
import com.lanlalor.nft.components.BlackButton
import com.lanlalor.nft.components.EditText
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.router.BackArg
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.ui.theme.Text1A
import com.lanlalor.nft.ui.theme.Text4D

import kotlinx.coroutines.launch

/**
 * onRute receives BackArg in two cases: when the user taps the scaffold's back action, and after a
 * submission succeeds.
 */
@Composable
fun IdCardFillInScreen(onRute: (RouterArg) -> Unit, viewModel: RealVerifyViewModel) {
    AppScaffold(title = "实名认证", onBack = { onRute(BackArg) }) {
        // Coroutines launched from this scope are tied to the composition, so a submission still
        // running is cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        // These values are kept across recompositions by remember, not by rememberSaveable, so a
        // configuration change clears them.
        var name by remember { mutableStateOf("") }
        var idNumber by remember { mutableStateOf("") }
        var enabled by remember { mutableStateOf(true) }

        // Both fields share this style, so text is centred at 16sp.
        val textStyle = TextStyle.Default.copy(
            color = Text1A,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )

        // padding(it) applies the scaffold's content padding, so the form does not draw under the
        // title bar.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Picture(
                modifier = Modifier
                    .padding(top = 40.dp)
                    .size(247.dp, 231.dp),
                model = R.drawable.ic_real_verify_fill_in_info_prompt
            )

            EditText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 38.dp)
                    .height(46.dp)
                    .fillMaxWidth()
                    .border(
                        0.5.dp,
                        color = Color(0xFFECEEEF),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .background(
                        color = Color(0xFFF6F6F6),
                        shape = RoundedCornerShape(24.dp)
                    ),
                hint = "请输入您的真实姓名",
                contentAlignment = Alignment.Center,
                hintColor = Text4D,
                hintFontSize = 16.sp,
                inputText = name,
                onValueChange = { text ->
                    if (text.length <= 20) {
                        // An edit that would go past 20 characters is dropped whole, not cut
                        // short. Pasting 25 characters leaves the previous text unchanged.
                        name = text
                    }
                },
                textStyle = textStyle
            )
            EditText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp)
                    .height(46.dp)
                    .fillMaxWidth()
                    .border(
                        0.5.dp,
                        color = Color(0xFFECEEEF),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .background(
                        color = Color(0xFFF6F6F6),
                        shape = RoundedCornerShape(24.dp)
                    ),
                hint = "请输入您的身份证号",
                contentAlignment = Alignment.Center,
                hintColor = Text4D,
                hintFontSize = 16.sp,
                inputText = idNumber,
                onValueChange = { text ->
                    if (text.length <= 18) {
                        // The 18-character cap matches the exact-length check on submit, so only
                        // shorter input can fail that check.
                        idNumber = text
                    }
                },
                textStyle = textStyle
            )
            // The weight takes up the free height of the full-size column, which pushes the button
            // to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            // name and idNumber are read when the function runs, so the values sent are the ones
            // shown when the button was tapped.
            fun submitAction() {
                scope.launch {
                    viewModel.run {
                        // Each of these callbacks except onStart sets enabled back to true, so the
                        // button is enabled again whichever way the submission ends.
                        submit(
                            name = name,
                            code = idNumber,
                            onStart = {
                                enabled = false
                            },
                            onError = {
                                enabled = true
                                ToastHelper.showShort(it.message.orEmpty())
                            },
                            onEmpty = {
                                enabled = true
                            },
                            onSuccess = {
                                enabled = true
                                ToastHelper.showShort(it)
                                onRute(BackArg)
                            }
                        )
                    }
                }
            }

            BlackButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .height(47.dp),
                action = "确定",
                enabled = enabled,
                onClick = {
                    if (name.isEmpty() || idNumber.isEmpty()) {
                        ToastHelper.showShort("请输入身份证信息")
                        return@BlackButton
                    }
                    if (name.length < 2) {
                        // Together with the 20-character cap, this means a name is accepted only
                        // if it has 2 to 20 characters.
                        ToastHelper.showShort("姓名错误")
                        return@BlackButton
                    }
                    if (idNumber.length != 18) {
                        // Only the length is checked here. An 18-character value of any characters
                        // passes on to submitAction.
                        ToastHelper.showShort("证件号错误")
                        return@BlackButton
                    }
                    submitAction()
                }
            )
        }
    }
}
