/*
 * Handles a WebView's file-chooser requests by passing them to a TakePicture helper and returning
 * the chosen URIs to the page. onShowFileChooser stores the page's callback. takePicFile then
 * derives a MIME type and starts the request with requireType and multiplePictureSize. Every
 * TakePicture outcome goes through resultCallback, so a failure delivers an empty array.
 * onAgreedPerms must forward the permission result so the helper can continue.
 */
package com.melnorel.dxcore.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.melnorel.dxui.util.TakePicture
import com.melnorel.dxui.util.TakePicture.RequireType
import com.melnorel.dxui.web.BaseWebChromeClient

open class WebChromeClientAboveFive(
    private val fragment: Fragment,
    private val preRequestPerms: (Array<String>) -> Unit = {},
) : BaseWebChromeClient() {

    // Pending callback from the latest onShowFileChooser, or null once it has been answered.
    private var mUploadCallbackAboveFive: ValueCallback<Array<Uri>>? = null

    var requireType: RequireType = RequireType.Content

    var multiplePictureSize: Int = 9

    private val takePicture = object : TakePicture(fragment, RequireType.All, preRequestPerms) {
        override fun onGotPicture(uri: Uri, picture: String) {
            resultCallback(arrayOf(uri))
        }

        override fun onGotFail() {
            resultCallback(arrayOf())
        }

        override fun onGetMedia(uri: Uri) {
            resultCallback(arrayOf(uri))
        }

        override fun onGotMultipleMedia(uris: List<Uri>) {
            resultCallback(uris.toTypedArray())
        }
    }

    fun onAgreedPerms(agreed: Boolean) {
        takePicture.onAgreedPerms(agreed)
    }

    private fun resultCallback(uris: Array<Uri>) {
        mUploadCallbackAboveFive?.onReceiveValue(uris)
        // Clearing it stops a later result from answering the same callback twice.
        mUploadCallbackAboveFive = null
    }

    private fun takePicFile(fileChooserParams: WebChromeClient.FileChooserParams) {
        val acceptTypes = fileChooserParams.acceptTypes
        val mimeType = if (acceptTypes.size == 1 && !acceptTypes[0].isNullOrBlank()) acceptTypes[0] else "*/*"
        takePicture.request(requireType,
            ActivityResultContracts.PickVisualMedia.SingleMimeType(mimeType),
            multiplePictureSize)
    }

    override fun onShowFileChooser(
        webView: WebView,
        valueCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        this.mUploadCallbackAboveFive = valueCallback
        takePicFile(fileChooserParams)
        // Returning true tells the WebView that this client will invoke valueCallback.
        return true
    }

}
