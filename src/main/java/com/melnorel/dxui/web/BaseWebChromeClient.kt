package com.melnorel.dxui.web

import android.content.Intent
import android.webkit.WebChromeClient

/**
 * Hosts forward their activity results here; clients that pick files through result launchers
 * need nothing from them.
 */
abstract class BaseWebChromeClient : WebChromeClient() {

    open fun onActivityResult(resultCode: Int, data: Intent?) {}
}
