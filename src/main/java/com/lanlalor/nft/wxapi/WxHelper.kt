/*
 * Holds the shared IWXAPI and builds share and customer-service requests for the WeChat client.
 * The api property has to be set first (WechatUtil.registerWechatApp does this) or reading it
 * throws. Image sharing sends either raw bitmap data or a FileProvider URI, depending on the
 * client's API level and the Android version. Each share then wraps its object in a WXMediaMessage
 * and sends it with a transaction tag made of a type prefix plus the current milliseconds.
 */
package com.lanlalor.nft.wxapi

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.FileProvider
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.utils.PictureHelper
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

object WxHelper {
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    private const val CS_ID = "YOUR_CORP_ID"
    private const val CS_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

    private var _api: IWXAPI? = null
    /**
     * checkNotNull throws IllegalStateException while _api is still null.
     */
    var api: IWXAPI
        get() = checkNotNull(_api)
        set(value) {
            _api = value
        }

    /**
     * Returns a new instance without signature checking and never calls registerApp;
     * WXEntryActivity uses it only to handle intents.
     */
    fun createWXAPI(context: Context): IWXAPI = WXAPIFactory.createWXAPI(context, APP_ID, false)

    suspend fun shareImage(
        context: Context,
        api: IWXAPI,
        bmp: Bitmap,
        scene: Int = SendMessageToWX.Req.WXSceneSession
    ) {
        // Older clients on pre-N devices need a shared file path instead of raw bitmap data
        val imageObject: WXImageObject = if (checkVersionValid(api) || checkAndroidNotBelowN()) {
            WXImageObject(bmp)
        } else {
            // Saves the bitmap to a file through PictureHelper and passes a content URI that
            // WeChat is allowed to read.
            WXImageObject().apply {
                imagePath = getFileUri(
                    context,
                    File(PictureHelper.saveSharePicture(context, bmp) ?: "")
                )
            }

        }
        // The bitmap is recycled right after the image object is built, so callers must not use
        // bmp after this call.
        bmp.recycle()

        val msg = WXMediaMessage().apply {
            mediaObject = imageObject
        }

        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("img")
            message = msg
            this.scene = scene
        }
        api.sendReq(req)
    }

    suspend fun shareImage(
        context: Context,
        api: IWXAPI,
        file: String,
        scene: Int = SendMessageToWX.Req.WXSceneSession
    ) {
    }

    fun shareText(api: IWXAPI, text: String, scene: Int = SendMessageToWX.Req.WXSceneSession) {
        val textObject: WXTextObject = WXTextObject().apply {
            this.text = text
        }
        val msg = WXMediaMessage().apply {
            mediaObject = textObject
            // The text is also used as the description.
            description = text
        }
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("text")
            message = msg
            this.scene = scene
        }
        api.sendReq(req)
    }

    private fun getFileUri(context: Context, file: File): String {
        // getUriForFile needs a provider declared with this authority whose paths cover the file,
        // or it throws.
        val path = FileProvider.getUriForFile(context, "app.example.fileprovider", file)
        // Grants the WeChat package read access to the URI so the client can open the file.
        context.grantUriPermission("com.tencent.mm", path, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return path.toString()
    }

    private fun buildTransaction(type: String?): String {
        // For example, type "img" at millis 12345 gives "img12345"; a null type gives just
        // "12345".
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    private fun checkVersionValid(api: IWXAPI): Boolean {
        val version = api.wxAppSupportAPI;
        // At or above this fixed support level the raw bitmap form is used, whatever the Android
        // version.
        return version >= 0x27000D00;
    }

    private fun checkAndroidNotBelowN(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    fun toWxCustomerService(api: IWXAPI) {
        val version = api.wxAppSupportAPI;
        // Only clients whose reported support level reaches SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT get
        // the request; older ones only get a toast.
        if (version >= com.tencent.mm.opensdk.constants.Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = CS_ID
            req.url = CS_URL
            api.sendReq(req)
        } else {
            ToastHelper.showShort("当前微信版本不支持")
        }
    }
}
