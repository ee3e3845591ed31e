/*
 * Sets up the Umeng analytics and push SDKs and binds push aliases to user ids. preInit runs first
 * and turns page tracking to manual mode. init then starts the SDK, stores an MD5 hash of the OAID
 * in Config, registers for push, installs the notification click handler, reports policy consent
 * and signals app start. setPushAlias and deletePushAlias attach and remove a userId under the
 * fixed alias type.
 */
package com.lanlalor.nft.utils

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxrepository.Config
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.IUmengRegisterCallback
import com.lanlalor.nft.push.PushHelper

object UMHelper {

    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private const val CHANNEL = "Umeng"
    private const val PUSH_ALIAS = "userId"

    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
        // Enables event collection across processes.
        UMConfigure.setProcessEvent(true)
        // 统计页面为手动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
    }

    fun init(context: Context) {
        // This call also passes the message secret needed by push registration below.
        UMConfigure.init(context, APP_KEY, CHANNEL, 1, MESSAGE_SECRET)

        // SDK logging is switched off here, after init, so the SDK's own startup output is not
        // covered by this setting.
        UMConfigure.setLogEnabled(false)

        // The OAID arrives through a callback, so Config.oaidMd5 stays unset until it fires; only
        // its MD5 hex string is kept.
        UMConfigure.getOaid(context) {
            Config.oaidMd5 = EncryptUtils.encryptMD5ToString(it)
        }

        // Registration runs asynchronously; both outcomes are only logged and nothing is retried.
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                LogUtils.d("注册成功 deviceToken: $deviceToken")
            }

            override fun onFailure(code: String?, desc: String?) {
                LogUtils.d("注册失败 code: $code, desc: $desc")
            }

        })
        PushHelper.setNotificationClickHandler(context)

        // Consent is always reported as granted.
        UMConfigure.submitPolicyGrantResult(context, true)

        onAppStart(context)
    }

    private fun onAppStart(context: Context) {
        PushAgent.getInstance(context).onAppStart()
    }

    /** 设置推送别名 */
    fun setPushAlias(context: Context, userId: String) {
        // userId is the alias value and PUSH_ALIAS its type; deletePushAlias must use the same
        // pair to unbind it.
        PushAgent.getInstance(context).setAlias(userId, PUSH_ALIAS) {
                isSuccess, message -> LogUtils.d("isSuccess = $isSuccess, message = $message")
        }
    }

    /** 删除推送别名 */
    fun deletePushAlias(context: Context, userId: String) {
        LogUtils.d("deletePushAlias")
        PushAgent.getInstance(context).deleteAlias(userId, PUSH_ALIAS) {
            isSuccess, message -> LogUtils.d("isSuccess = $isSuccess, message = $message")
        }
    }

}
