package com.melnorel.dxui.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.melnorel.dxui.R

/**
 * Untitled dialog on R.style.Dialog; subclasses may set their own style after super.onCreate.
 */
abstract class BaseDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }
}
