/*
 * Draws a centered consent row in two visual variants: a small toggle icon, a consent phrase, and
 * two tappable document titles. Both composables hold no state of their own. The caller passes
 * `checked` and must store the value reported through `onChange` and pass it back, or the icon
 * never switches. Tapping a title calls `showAgreement` with a string from `ApiService`, and the
 * caller decides how to present it.
 */
package com.lanlalor.nft.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.R
import com.melnorel.dxrepository.data.network.service.ApiService
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.ui.theme.BlackText

/**
 * 用户协议
 */
@Composable
fun UserAgreement(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChange: (Boolean) -> Unit,
    showAgreement: (String) -> Unit
) {
    // The caller's modifier comes first and `fillMaxWidth` is added after it, so the row always
    // spans the width and its children are packed in the middle.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 18dp size minus 2dp padding on each side leaves 14dp, which matches the size given
        // to each icon image.
        IconToggleButton(
            checked = checked,
            onCheckedChange = { onChange(it) },
            modifier = Modifier
                .size(18.dp)
                .padding(2.dp),
            interactionSource = NoRippleInteractionSource()
        ) {
            // The icon follows only the `checked` parameter, so it reflects the caller's state and
            // not the tap itself.
            if (checked) {
                Image(
                    painter = painterResource(R.drawable.ic_agreement_checked),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_agreement_unchecked),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
        Text(
            text = "我已阅读并同意",
            color = colorResource(R.color.gray_text_80),
            fontSize = 12.sp
        )
        // The privacy-policy title calls `ApiService.getAgreementPrivacy()` inside the click
        // lambda, so the string is read at tap time rather than at composition.
        Text(
            text = "《隐私政策》",
            modifier = Modifier.debounceClick { showAgreement(ApiService.getAgreementPrivacy()) },
            color = colorResource(R.color.black_text_4d),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // This separator has no click handler, so only the two titles respond to taps.
        Text(
            text = "&",
            color = colorResource(R.color.black_text_4d),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        // The service-agreement title passes `ApiService.getAgreementUser()` to the same
        // `showAgreement` callback, so the caller tells the two documents apart only by the
        // string.
        Text(
            text = "《服务协议》",
            modifier = Modifier.debounceClick { showAgreement(ApiService.getAgreementUser()) },
            color = colorResource(R.color.black_text_4d),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Same contract as UserAgreement, with different icons and colors, and the document order
 * reversed: service agreement first, privacy policy second.
 */
@Composable
fun LoginMethodAgreement(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onChange: (Boolean) -> Unit,
    showAgreement: (String) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconToggleButton(
            checked = checked,
            onCheckedChange = { onChange(it) },
            modifier = Modifier
                .size(18.dp)
                .padding(2.dp),
            interactionSource = NoRippleInteractionSource()
        ) {
            // Both states use `IconImg` at 14dp, so swapping the icon keeps the toggle's layout
            // size.
            if (checked) {
                IconImg(
                    modifier = Modifier.size(14.dp),
                    id = R.drawable.ic_login_method_agreement_checked
                )
            } else {
                IconImg(modifier = Modifier.size(14.dp), id = R.drawable.ic_login_method_agreement)
            }
        }
        Text(
            text = "我已阅读并接受",
            color = BlackText,
            fontSize = 12.sp
        )
        // The titles use a hard-coded green, while the plain text uses the `BlackText` theme
        // color.
        Text(
            text = "《服务协议》",
            modifier = Modifier.debounceClick { showAgreement(ApiService.getAgreementUser()) },
            color = Color(0xFF00AA58),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "与",
            color = BlackText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "《隐私政策》",
            modifier = Modifier.debounceClick { showAgreement(ApiService.getAgreementPrivacy()) },
            color = Color(0xFF00AA58),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
