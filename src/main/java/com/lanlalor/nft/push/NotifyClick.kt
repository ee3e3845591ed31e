/*
 * Receives clicked push messages through Umeng's UmengNotifyClick callback. Each payload is passed
 * to PushHelper.msgHandle, along with a Gson built from the API JSON settings, and routed through
 * the supplied GlobalAction.
 */
package com.lanlalor.nft.push

import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.action.GlobalAction
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.google.gson.Gson
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class NotifyClick(val globalAction: GlobalAction) : UmengNotifyClick() {
    private val gson: Gson = JsonHelper.buildApiGson()

    override fun onMessage(msg: UMessage) {
        LogUtils.d("onMessage: ${msg.custom}")
        PushHelper.msgHandle(globalAction, gson, msg)
    }
}
