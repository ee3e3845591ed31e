/*
 * Closed set of home-screen actions; each subclass carries only its handler's data, and being
 * sealed lets a when cover all five.
 */
package com.lanlalor.nft.main.home

import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord

sealed class HomeAction {

    /* 重试 */
    class Retry(val message: String,val type: String) : HomeAction()

    /* 删除 */
    class Delete(val item: ConversationRecord) : HomeAction()

    /* 发送 */
    class Send(val prompt: String, val isNew: Boolean = true) : HomeAction()

    /* 取消 */
    class Cancel(val isCancelPolling: Boolean = false) : HomeAction()

    /* 续命 */
    class Continued() : HomeAction()
}
