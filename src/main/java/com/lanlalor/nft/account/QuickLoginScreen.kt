/*
 * Builds a phone-number and SMS-code login screen in Compose. QuickLoginScreen owns the mobile,
 * code and agreement state; the two input composables only forward edits that stay within their
 * length caps. Tapping the send text calls viewModel.sendSMSCode, and
 * viewModel.startSMSCodeCountdownTime feeds CountdownTimerText, which restarts its countdown
 * whenever that start time changes to a positive value. Login runs in a LaunchedEffect keyed on a
 * boolean trigger, and it is only reached after the user agrees, either with the checkbox or
 * through ReadAgreementDialog.
 */
package com.lanlalor.nft.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.account.dialog.ReadAgreementDialog
import com.lanlalor.nft.components.EditText
import com.lanlalor.nft.components.GoldButton
import com.lanlalor.nft.components.NoRippleInteractionSource
import com.lanlalor.nft.components.UserAgreement
import com.lanlalor.nft.ui.theme.Gray80
import com.lanlalor.nft.ui.theme.GrayE5

import kotlinx.coroutines.delay

private val titleStyle = TextStyle(Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)

@Composable
fun QuickLoginScreen(
    viewModel: AccountViewModel,
    navigate: (action: Int) -> Unit,
    showAgreement: (asset: String) -> Unit,
) {
    var mobile by remember {
        mutableStateOf("")
    }
    var smsCode by remember {
        mutableStateOf("")
    }
    // validMobile needs exactly 11 characters; the code input caps at 4, so validCode in practice
    // means exactly 4 characters.
    val validMobile = mobile.length == 11
    val validCode = smsCode.length >= 4
    // doLogin works as a one-shot trigger: setting it true changes the effect key and starts the
    // request, and extra taps while it is still true don't relaunch it.
    var doLogin by remember {
        mutableStateOf(false)
    }
    LaunchedEffect(doLogin) {
        if (!doLogin) return@LaunchedEffect
        val resp = viewModel.aiLogin(mobile, smsCode)
        // On success this calls navigate(-1); otherwise it toasts the response message, and a null
        // message becomes an empty string.
        if (resp.isSuccess) {
            navigate(-1)
        } else {
            ToastHelper.showShort(resp.message.orEmpty())
        }
        // Resetting to false relaunches the effect, which returns at once, and lets the next tap
        // change the key again.
        doLogin = false
    }
    AccountScaffold(false) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(top = 48.dp)
                .padding(horizontal = 30.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // title
            Text(
                modifier = Modifier,
                text = "手机账号登录",
                style = titleStyle
            )
            // Because MobileInput drops longer edits, mobile never exceeds 11 characters.
            MobileInput(
                modifier = Modifier.padding(top = 57.dp),
                mobile = mobile,
            ) {
                mobile = it
            }
            // The send text is enabled only once the mobile number is 11 characters long; the view
            // model's start time drives the countdown shown beside the code field.
            MobileCodeInput(
                modifier = Modifier.padding(top = 28.dp),
                code = smsCode,
                startTime = viewModel.startSMSCodeCountdownTime,
                onValueChange = {
                    smsCode = it
                },
                onSendClick = {
                    viewModel.sendSMSCode(mobile)
                }, enabled = validMobile
            )
            var agreed by remember {
                mutableStateOf(false)
            }
            var showAgreementDialog by remember {
                mutableStateOf(false)
            }
            // The callback always closes the dialog and sets agreed only when the user accepts; it
            // doesn't start the login, so the user must tap the button again.
            ReadAgreementDialog(
                showAgreementDialog,
                showAgreement,
                { agree ->
                    showAgreementDialog = false
                    if (agree) {
                        agreed = true
                    }
                })
            // The button stays disabled until both fields are valid; a tap without agreement opens
            // the dialog instead of logging in.
            GoldButton(
                modifier = Modifier
                    .padding(top = 148.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                action = "登录",
                enabled = validCode && validMobile,
                onClick = {
                    if (!agreed) {
                        showAgreementDialog = true
                    } else {
                        doLogin = true
                    }
                }
            )
            // The checkbox sets agreed directly, so the dialog is skipped after the user ticks it.
            UserAgreement(
                modifier = Modifier.padding(top = 30.dp),
                checked = agreed,
                onChange = {
                    agreed = it
                },
                showAgreement = showAgreement
            )
        }
    }
}

@Composable
fun MobileInput(modifier: Modifier = Modifier, mobile: String = "", onValueChange: (String) -> Unit = {}) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EditText(
            modifier = Modifier.fillMaxWidth(),
            hint = "请输入手机号",
            hintColor = Color(0x66E5E5E5),
            hintFontSize = 20.sp,
            inputText = mobile,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            textStyle = TextStyle(Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium),
            cursorBrush = SolidColor(Color.White),
            onValueChange = {
                if (it.length <= 11) {
                    onValueChange(it)
                }
            }
        )
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            thickness = 0.5.dp,
            color = Color(0xFF4D4D4D)
        )
    }
}

@Composable
fun MobileCodeInput(
    modifier: Modifier = Modifier,
    code: String = "",
    startTime: Long = 0L,
    onValueChange: (String) -> Unit = {},
    onSendClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // The Box lets the countdown text sit over the bottom-right corner of the code field, just
    // above the divider.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EditText(
                modifier = Modifier.fillMaxWidth(),
                hint = "请输入验证码",
                hintColor = Color(0x66E5E5E5),
                hintFontSize = 20.sp,
                inputText = code,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                textStyle = TextStyle(Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium),
                cursorBrush = SolidColor(Color.White),
                onValueChange = {
                    if (it.length <= 4) {
                        onValueChange(it)
                    }
                }
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 0.5.dp,
                color = Color(0xFF4D4D4D)
            )
        }
        // After the first countdown ends, the default retry text is shown instead of the idle
        // text.
        CountdownTimerText(startTime = startTime, modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(bottom = 8.dp)
            .background(Color(0x1AFFFFFF), shape = RoundedCornerShape(24.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
            prefix = "重新发送(",
            suffix = ")",
            idle = "获取验证码",
            onClick = onSendClick,
            enabled = enabled,
            idleColor = GrayE5,
            countingColor = GrayE5,
        )
    }
}

/**
 * Shows idle text, then prefix + remaining seconds + suffix while counting, then the retry text
 * after a countdown finishes. A tap disables it and calls onClick, and it is enabled again when a
 * countdown ends or enabled changes.
 */
@Composable
fun CountdownTimerText(
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    second: Long = 60L,
    prefix: String = "",
    suffix: String = "",
    idle: String = "点击发送",
    retry: String = "重新发送",
    startTime: Long = 0L,
    countingColor: Color = Gray80,
    idleColor: Color = Color.White,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    var timerLeft by remember { mutableLongStateOf(second) }
    var isStarted by remember { mutableStateOf(false) }
    var isRetry by remember { mutableStateOf(false) }
    // Keyed on enabled, so any change to the parameter resets isEnable; a click sets it false to
    // block repeat sends.
    var isEnable by remember(enabled) { mutableStateOf(enabled) }
    // This lets the effect read the latest enabled value at the end without restarting when
    // enabled changes.
    val currentEnabled by rememberUpdatedState(enabled)
    // A startTime of 0 or less means no countdown. For a start T with second 60, endTime is T +
    // 60000. If T is already more than 60 s old, isStarted is false and the loop is skipped.
    LaunchedEffect(key1 = startTime, block = {
        if (startTime <= 0) return@LaunchedEffect
        val endTime = startTime + 1000 * second
        timerLeft = second
        isStarted = System.currentTimeMillis() <= endTime
        while (System.currentTimeMillis() <= endTime) {
            // The first update comes after one second, so the display starts at the full value of
            // second.
            delay(1000)
            val diff = endTime - System.currentTimeMillis()
            // round up when more than 300 ms of the current second remain
            timerLeft = diff / 1000 + if (diff % 1000 > 300) {
                1
            } else {
                0
            }
        }
        if (isStarted) {
            isStarted = false
            if (!isRetry)
                isRetry = true
        }
        isEnable = currentEnabled
    })
    Text(
        text = when {
            isStarted -> {
                "$prefix${timerLeft}$suffix"
            }

            isRetry -> {
                retry
            }

            else -> idle
        }, modifier = modifier.composed {
            var lastClickTime by remember { mutableLongStateOf(0L) }
            clickable(
                interactionSource = NoRippleInteractionSource(),
                indication = null,
                enabled = isEnable,
                onClick = {
                    // ignore clicks within 500 ms of the previous one
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 500L) {
                        lastClickTime = now
                        // A send fires only when no countdown is running and the text is enabled;
                        // it then disables itself until the effect or a change in enabled turns it
                        // back on.
                        if (!isStarted && isEnable) {
                            isEnable = false
                            onClick()
                        }
                    }
                }
            )
        }, color = if (isStarted) {
            countingColor
        } else {
            idleColor
        }, fontSize = fontSize
    )
}
