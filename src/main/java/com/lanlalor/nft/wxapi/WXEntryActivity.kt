/*
 * Receives callbacks from the WeChat client through the SDK's IWXAPIEventHandler. onCreate and
 * onNewIntent pass each incoming intent to api.handleIntent, and the SDK then calls onReq or
 * onResp. A successful auth response is forwarded to globalAction as WxLogin with the auth code.
 * Every callback ends by finishing the activity, so it never stays on screen.
 */
package com.lanlalor.nft.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.WxLogin
import com.melnorel.dxui.util.ToastHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.melnorel.dxcore.action.GlobalAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var globalAction: GlobalAction

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WxHelper.createWXAPI(this)
        // A failing handleIntent here is only printed, so the activity is still created and stays
        // open.
        runCatching {
            api.handleIntent(intent, this)
        }.onFailure {
            it.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Relies on api having been assigned in onCreate, which always runs before onNewIntent.
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {

        finish()
    }

    override fun onResp(resp: BaseResp) {
        LogUtils.d("onResp-------")
        // Only cancel, denied and send-failed get a toast; ERR_OK and any other code map to an
        // empty string and show nothing.
        val result = when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> "用户取消"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> "用户拒绝授权"
            BaseResp.ErrCode.ERR_SENT_FAILED -> "发送失败"
            else -> ""
        }
        if (result.isNotEmpty()) {
            ToastHelper.showShort(result)
        }
        // The cast holds because SENDAUTH responses are SendAuth.Resp; the code is forwarded only
        // when errCode is ERR_OK.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            resp as SendAuth.Resp
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                globalAction.accept(WxLogin(resp.code))
            }
        }

        finish()
    }

}
