/*
 * Limits a field to decimal numbers with bounded integer and fraction digits by applying each edit
 * to a copy of the text and matching the result against a regex.
 */
package com.lanlalor.nft.ui.text

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern

class DecimalDigitsInputFilter(integerSize: Int, digitSize: Int) : InputFilter {

    private val mPattern: Pattern by lazy {
        Pattern.compile(String.format("[0-9]{0,%d}+(\\.[0-9]{0,%d})?", integerSize, digitSize))
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int,
    ): CharSequence? {
        // 限制开头输入 .
        if (".".contentEquals(source) && "" == dest.toString()) {
            return "0."
        }

        val sb = StringBuilder(dest)
        if ("".contentEquals(source)) {
            sb.replace(dstart, dend, "")
        } else {
            sb.replace(dstart, dend, source.toString())
        }
        val matcher: Matcher = mPattern.matcher(sb.toString())
        // An empty result drops the edit and leaves the text unchanged, while null accepts the
        // source as typed.
        return if (!matcher.matches()) "" else null
    }

}
