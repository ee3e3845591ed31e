/*
 * A full-screen, transparent dialog hosts a Compose screen that offers to unlock membership.
 * show() adds the fragment. onCreate sets a frameless translucent style, and onCreateView then
 * builds a ComposeView that runs UnlockMemberScreen. Two callbacks connect the screen to the
 * fragment: one closes the dialog, and the other opens a route. Tapping the button area opens the
 * unlock web page and then closes the dialog, while the close icon only closes it.
 */
package com.lanlalor.nft.ai.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnorel.dxrepository.data.network.service.ApiService
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.BgBox
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.router.RouterArg
import com.lanlalor.nft.router.Web
import com.lanlalor.nft.router.navigateRouter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class UnlockMemberDialog : Hilt_UnlockMemberDialog() {

    companion object {
        /**
         * Each call adds a new instance under the same tag.
         */
        fun show(fm: FragmentManager) {
            UnlockMemberDialog().show(fm, "UnlockMemberDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen and transparent: the screen draws its own scrim.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, so it does not
        // outlive the view after dismissal or recreation.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            UnlockMemberScreen(onDismiss = ::dismiss, onRoute = { navigateRouter(it) })
        }
    }
}

/**
 * The callbacks default to no-ops, so the screen can be called on its own, but then its taps do
 * nothing.
 */
@Composable
fun UnlockMemberScreen(
    onDismiss: () -> Unit = {},
    onRoute: (RouterArg) -> Unit = {}
) {
    // Box children stack in order: first the scrim, then the centred card column, then the top
    // image drawn over both.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            // Swallows clicks so they don't reach the content behind the dialog
            .debounceClick {
            }
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BgBox(
                model = R.drawable.ic_ai_member_bg,
                modifier = Modifier.size(299.dp, 410.dp)
            ) {
                // This is an invisible 180×46 dp tap area, 44 dp above the card's bottom, so it
                // must line up with the button drawn in the background image.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 44.dp)
                        .size(180.dp, 46.dp)
                        .debounceClick {
                            // The route is issued before the dialog is dismissed.
                            onRoute(Web(url = ApiService.unlockMemberUrl))
                            onDismiss.invoke()
                        })
            }

            IconImg(
                id = R.drawable.ic_ai_member_dismiss,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(30.dp)
                    .debounceClick {
                        onDismiss.invoke()
                    }
            )
        }

        // Because this is the Box's last child, it is drawn on top, full width at the top-start
        // corner.
        IconImg(
            id = R.drawable.ic_ai_member_top_bg,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
