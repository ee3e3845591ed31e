/*
 * Base for dialogs shown at the bottom of the screen: onCreate applies the untitled BottomDialog
 * style, and onCreateDialog sets the window's gravity to bottom.
 */
package com.melnorel.dxui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import com.melnorel.dxui.R

abstract class BottomDialog : BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setGravity(Gravity.BOTTOM)
        }
    }

}
