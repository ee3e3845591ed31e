// Stand-in: Umeng push 6.0.1 (the served version) has no UmengNotifyClick. Later versions parse
// the clicked notification's message and hand it to onMessage.
package com.umeng.message

import com.umeng.message.entity.UMessage

abstract class UmengNotifyClick {
    abstract fun onMessage(msg: UMessage)
}
