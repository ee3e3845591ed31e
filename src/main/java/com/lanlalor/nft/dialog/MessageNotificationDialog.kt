/*
 * Puts MessageNotificationScreen as Compose content inside the notification-styled dialog from
 * NotificationDialog. show creates a new instance each time and adds it under a fixed tag.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager

class MessageNotificationDialog : NotificationDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it ends
            // together with the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MessageNotificationScreen()
            }
        }
    }

    companion object {

        fun show(fm: FragmentManager) {
            MessageNotificationDialog().show(fm, "MessageNotificationDialog")
        }
    }
}
