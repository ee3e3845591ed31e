// Stand-in: Umeng push 6.0.1 (the served version) has no UPushRegisterCallback; later versions
// name its IUmengRegisterCallback (onSuccess(deviceToken), onFailure(code, desc)) so.
package com.umeng.message.api

import com.umeng.message.IUmengRegisterCallback

interface UPushRegisterCallback : IUmengRegisterCallback
