/*
 * Holds the vendor channel credentials and installs NotificationClickHandler on the PushAgent. It
 * also turns a message's custom JSON into a Notification for GlobalAction. Both click paths,
 * NotificationClickHandler and NotifyClick, end in msgHandle.
 */
package com.lanlalor.nft.push

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxcore.action.Notification
import com.lanlalor.nft.model.NotificationInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage

object PushHelper {
    const val XIAOMI_ID = "YOUR_XIAOMI_APP_ID"
    const val XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY"
    private const val OPPO_KEY = "YOUR_OPPO_APP_KEY"
    private const val OPPO_SECRET = "YOUR_OPPO_APP_SECRET"

    fun register(appContext: Context) {
    }

    fun setNotificationClickHandler(appContext: Context) {
        // Replaces any click handler already set on the shared PushAgent instance.
        PushAgent.getInstance(appContext).setNotificationClickHandler(NotificationClickHandler(appContext))
    }

    /**
     * 解析推送消息的 custom 字段并交给 globalAction 处理，解析失败时忽略。
     */
    fun msgHandle(globalAction: GlobalAction, gson: Gson, msg: UMessage) {
        LogUtils.d("msgHandel: ${msg.custom}")
        // An empty payload has no routing data, so nothing is parsed or dispatched.
        if (msg.custom.isNullOrEmpty()) return
        // Catches failures from both parsing and globalAction.accept, so a bad payload or a
        // failing route does not reach the SDK callback.
        runCatching {
            val arg: NotificationInfo =
                gson.fromJson(msg.custom, object : TypeToken<NotificationInfo>() {}.type)
            LogUtils.d("globalAction accept")
            //跳转业务
            globalAction.accept(
                Notification(
                    arg.id,
                    arg.jumpTypeEnum,
                    arg.targetEnum,
                    arg.url
                )
            )
        }
    }
}
