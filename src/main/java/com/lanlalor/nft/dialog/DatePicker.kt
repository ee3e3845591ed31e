/*
 * An OptionPicker whose footer is replaced by the dialog_date_picker_footer layout, inflated with
 * no parent.
 */
package com.lanlalor.nft.dialog

import android.app.Activity
import android.view.View
import com.lanlalor.nft.R
import com.github.gzuliyujiang.wheelpicker.OptionPicker

class DatePicker(activity: Activity) : OptionPicker(activity) {
    override fun createFooterView(): View {
        return View.inflate(activity, R.layout.dialog_date_picker_footer, null)
    }

}
