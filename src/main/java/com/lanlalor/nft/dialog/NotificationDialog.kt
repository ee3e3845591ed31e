/*
 * Base class for dialogs styled as notifications. It extends TopDialog and applies the
 * NotificationDialog theme with no title.
 */
package com.lanlalor.nft.dialog

import android.os.Bundle
import com.melnorel.dxui.dialog.TopDialog
import com.lanlalor.nft.R

/**
 * @Description: 仿通知弹窗
 */
abstract class NotificationDialog : TopDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NotificationDialog)
    }
}
