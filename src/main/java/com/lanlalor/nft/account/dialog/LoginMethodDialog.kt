/*
 * Shows a bottom sheet that offers verification-code login, with a Compose screen hosted inside a
 * BottomDialog fragment. onCreateView builds a ComposeView that renders LoginMethodScreen and
 * passes it callbacks for routing, dismissing the sheet and opening agreement pages. The screen
 * tracks whether the agreement box is ticked. Tapping the login button while it is unticked opens
 * ReadAgreementDialog, and accepting there ticks the box. Only a tap while ticked closes the sheet
 * and routes to Login.
 */
package com.lanlalor.nft.account.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.melnorel.dxui.dialog.BottomDialog
import com.lanlalor.nft.dialog.BottomWebDialog
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateRouter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.GoldButton2
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.LoginMethodAgreement
import com.lanlalor.nft.router.Login
import com.lanlalor.nft.router.RouterArg

class LoginMethodDialog : BottomDialog() {

    companion object {
        /**
         * Builds a new dialog on every call and shows it under the tag "LoginMethodDialog", which
         * can later be used to find it in the FragmentManager.
         */
        fun show(fm: FragmentManager) {
            LoginMethodDialog().show(fm, "LoginMethodDialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition is released when the dialog's view is destroyed rather than when the
            // view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Dismiss and agreement callbacks are method references on the fragment, so the
                // composable stays free of fragment types.
                LoginMethodScreen(
                    onRoute = { navigateRouter(it) },
                    onDismiss = this@LoginMethodDialog::dismiss,
                    showAgreement = this@LoginMethodDialog::showAgreement
                )
            }
        }
    }

    /**
     * Uses childFragmentManager, so the web dialog is nested under this dialog's fragment instead
     * of being added beside it.
     */
    private fun showAgreement(url: String) {
        BottomWebDialog.showDialog(childFragmentManager, Web(url = url))
    }
}

@Composable
internal fun LoginMethodScreen(
    onRoute: (RouterArg) -> Unit = {},
    onDismiss: () -> Unit = {},
    showAgreement: (String) -> Unit
) {
    // Both flags are kept with remember rather than rememberSaveable, so they reset to false when
    // the composition is recreated, for example after a configuration change.
    var checked by remember { mutableStateOf(false) }
    var openReadAgreement by remember { mutableStateOf(false) }

    // onDismiss gets a Boolean. Either way the prompt closes, but only true ticks the box, and
    // false leaves the current value as it is.
    ReadAgreementDialog(
        showing = openReadAgreement,
        showAgreement = showAgreement,
        onDismiss = {
            openReadAgreement = false
            if (it) {
                checked = true
            }
        }
    )

    BgBox(
        modifier = Modifier
            .fillMaxWidth()
            .height(390.dp),
        model = R.drawable.ic_account_login_method_bg
    ) {
        IconImg(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
                .size(34.dp)
                .debounceClick {
                    onDismiss()
                },
            id = R.drawable.ic_account_login_method_dismiss
        )
        IconImg(
            modifier = Modifier
                .padding(start = 42.dp, top = 27.dp)
                .size(81.dp),
            id = R.drawable.ic_account_login_method_hi
        )
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 32.dp, top = 133.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Hello!",
                color = Color(0xFF12151C),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "欢迎来到AI Mate—全能助手",
                color = Color(0xFF12151C),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 258.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            GoldButton2(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .height(46.dp),
                action = "验证码登陆",
                onClick = {
                    if (checked) {
                        // The sheet is dismissed before navigation starts, and onRoute then sends
                        // a default Login argument.
                        onDismiss()
                        onRoute(Login())
                    } else {
                        // Accepting in the prompt only ticks the box and does not log in, so the
                        // user must tap the button a second time to continue.
                        openReadAgreement = true
                    }
                }
            )
            // The checkbox is bound both ways to checked, so unticking it here blocks login again.
            // It shares showAgreement with the prompt, so both open agreements the same way.
            LoginMethodAgreement(
                modifier = Modifier.padding(top = 24.dp),
                checked = checked,
                onChange = {
                    checked = it
                },
                showAgreement = showAgreement
            )
        }
    }
}
