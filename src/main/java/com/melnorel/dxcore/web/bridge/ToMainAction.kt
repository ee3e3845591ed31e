/*
 * Callable action finishing the activity that hosts the page's fragment.
 */
package com.melnorel.dxcore.web.bridge

class ToMainAction(private val page: WebViewPage) : () -> Unit {
    override fun invoke() {
        page.fragment.requireActivity().finish()
    }
}
