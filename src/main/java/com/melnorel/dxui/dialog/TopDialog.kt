/*
 * Base class for dialogs whose window is pinned to the top of the screen.
 */
package com.melnorel.dxui.dialog

import android.os.Bundle
import android.view.Gravity

abstract class TopDialog : BaseDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?)= super.onCreateDialog(savedInstanceState).apply {
        window?.setGravity(Gravity.TOP)
    }
}
