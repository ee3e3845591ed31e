/*
 * The content of a customer service dialog: a 304dp-wide column with a tall picture and a round
 * close button under it. Tapping the picture only raises a remembered flag. The LaunchedEffect
 * keyed on that flag then asks the view model for the customer service banner, lowers the flag and
 * closes the dialog through onDismiss.
 */
package com.lanlalor.nft.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.lanlalor.nft.R
import com.lanlalor.nft.base.click
import com.lanlalor.nft.components.ImageButton
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.main.home.HomeViewModel
import com.lanlalor.nft.router.RouterArg

@Composable
fun CustomerServiceScreen(
    viewModel: HomeViewModel,
    // 相当于点击弹窗外面关闭
    onDismiss: () -> Unit = {},
    onRouter: (RouterArg) -> Unit = {}
) {
    val toCustomerService = remember {
        mutableStateOf(false)
    }
    // Lowering the flag changes the key, so the effect runs once more. That run sees false and
    // does nothing, which leaves the flag ready for the next tap.
    LaunchedEffect(key1 = toCustomerService.value) {
        if (toCustomerService.value) {
            viewModel.getCustomerServiceBanner()
            toCustomerService.value = false
            onDismiss.invoke()
        }
    }
    Column(
        modifier = Modifier
            .width(304.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole picture is the tap target, and its handler does no work itself. The fetch and
        // the dismissal both happen in the effect above.
        Picture(
            modifier = Modifier
                .size(304.dp, 382.dp)
                .click {
                    // 触发获取客服信息
                    toCustomerService.value = true
                },
            scale = ContentScale.FillBounds,
            null
        )
        // The close button calls onDismiss directly and never triggers the banner fetch.
        ImageButton(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(40.dp),
            enabledResId = R.drawable.ic_new_user_dialog_dismiss,
            onClick = onDismiss
        )
    }
}
