package com.melnorel.dxcore.web

import android.net.Uri

object UrlProtocol {

    private const val HOST = "ntf.sampleapp.example"

    /**
     * Whether the URI points at the app's own host and should be handled natively.
     */
    fun isCallAndroid(uri: Uri?): Boolean {
        if (uri?.host == HOST) {
            return true
        }
        // A null uri or host gives false. The lowercased host matches the bare domain or any
        // subdomain, e.g. "Api.SampleApp.example" is true and "xsampleapp.example" is false.
        val host = uri?.host?.lowercase() ?: return false
        if (host == "sampleapp.example" || host.endsWith(".sampleapp.example")) {
            return true
        }
        return false
    }

    fun getParameter(uri: Uri, parameter: String): String? {
        return uri.getQueryParameter(parameter)
    }
}
