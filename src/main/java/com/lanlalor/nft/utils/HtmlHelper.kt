/*
 * Turns HTML markup into its plain displayed text, dropping tags and styling; null or empty input
 * gives an empty string.
 */
package com.lanlalor.nft.utils

import android.os.Build
import android.text.Html

object HtmlHelper {
    fun fromHtml(content: String?): String {
        return if (content.isNullOrEmpty()) {
            ""
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString()
            } else Html.fromHtml(content).toString()
        }
    }
}
