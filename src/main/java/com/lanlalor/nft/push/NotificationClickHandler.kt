/*
 * Handles taps on Umeng push notifications. Launch and open-activity taps keep the SDK's default
 * behavior and only log the custom payload, while custom-action taps go to PushHelper.msgHandle.
 * The GlobalAction that receives them comes from the Hilt singleton component through an entry
 * point, because this handler is built by hand rather than injected.
 */
package com.lanlalor.nft.push

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.google.gson.Gson
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class NotificationClickHandler(
    context: Context,
) : UmengNotificationClickHandler() {
    private val gson: Gson = JsonHelper.buildApiGson()
    /**
     * Resolved once in the constructor, so the application's Hilt component must already exist
     * when this handler is created.
     */
    private val globalAction: GlobalAction =
        EntryPointAccessors.fromApplication(context, NotificationEntryPoint::class.java)
            .globalAction()

    override fun launchApp(context: Context, msg: UMessage) {
        super.launchApp(context, msg)
        LogUtils.d("launchApp: ${msg.custom}")
    }

    override fun openActivity(context: Context, msg: UMessage) {
        super.openActivity(context, msg)
        LogUtils.d("openActivity: ${msg.custom}")
    }

    /**
     * Skips super, so the SDK's own custom-action handling is replaced by the app's routing.
     */
    override fun dealWithCustomAction(context: Context, msg: UMessage) {
        LogUtils.d("dealWithCustomAction: ${msg.custom}")
        PushHelper.msgHandle(globalAction, gson, msg)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotificationEntryPoint {
        fun globalAction(): GlobalAction
    }
}
