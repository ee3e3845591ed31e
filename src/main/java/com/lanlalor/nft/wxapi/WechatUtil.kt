/*
 * Keeps one IWXAPI registered under appId and uses it to send login-auth and payment requests to
 * the WeChat client. Both send paths first check that the api exists and that WeChat is installed,
 * and show a toast otherwise. The two shared flows replay the latest response to new collectors,
 * but this object never emits into them.
 */
package com.lanlalor.nft.wxapi

import android.content.Context
import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxui.util.ToastHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableSharedFlow

object WechatUtil {

    private var api: IWXAPI? = null
    private const val appId = "YOUR_WECHAT_APP_ID"
    /**
     * replay = 1 keeps the most recent response, so a collector that subscribes after the event
     * still receives it.
     */
    val wxRespEvent = MutableSharedFlow<BaseResp>(replay = 1)
    val wechatPayEvent = MutableSharedFlow<BaseResp>(replay = 1)

    /**
     * Must run before wechatLogin or wechatPay; until then api is null and both only show the
     * not-installed toast. It also sets WxHelper.api.
     */
    fun registerWechatApp(context: Context) {
        // The third argument true turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(context, appId, true)
        api?.registerApp(appId)
        api?.let { WxHelper.api = it }
    }

    fun wechatLogin() {
        if (api == null || (api?.isWXAppInstalled != true)) {
            ToastHelper.showShort("您还未安装微信客户端")
        } else {
            val req = SendAuth.Req()
            // The auth result returns through WXEntryActivity.onResp as a SendAuth.Resp.
            req.scope = "snsapi_userinfo";
            api!!.sendReq(req)
        }
    }

    fun wechatPay(wxOrderInfo: PayOrder.WxOrderInfo) {
        if (api == null || (api?.isWXAppInstalled != true)) {
            ToastHelper.showShort("您还未安装微信客户端")
        } else {
            val req = PayReq()
            // Order fields are copied one for one from the server order; packageVal goes to
            // packageValue and paySign goes to sign.
            req.appId = wxOrderInfo.appid
            req.partnerId = wxOrderInfo.partnerid
            req.prepayId = wxOrderInfo.prepayid
            req.packageValue = wxOrderInfo.packageVal
            req.nonceStr = wxOrderInfo.nonceStr
            req.timeStamp = wxOrderInfo.timeStamp
            req.sign = wxOrderInfo.paySign
            api?.sendReq(req)
        }
    }
}
