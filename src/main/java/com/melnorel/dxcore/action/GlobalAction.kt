/*
 * Routes app-wide UI actions through one shared stream that screens subscribe to by action type.
 * Callers pass an action to accept or delayAccept, which emit it from a background scope, and each
 * public flow keeps only one subtype. The tab flows replay the latest value to late subscribers,
 * while the others deliver only actions emitted while someone is listening.
 */
package com.melnorel.dxcore.action

import com.blankj.utilcode.util.LogUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * 用于全局刷新
 */
@Singleton
class GlobalAction @Inject constructor() {
    /**
     * No dispatcher is given, so launched coroutines run on Dispatchers.Default, and the
     * SupervisorJob keeps one failed emit from cancelling the others.
     */
    private val globalScope = CoroutineScope(SupervisorJob() + CoroutineName("global_action"))

    /**
     * With no replay or buffer, an emit with no collectors is dropped.
     */
    private val flow = MutableSharedFlow<GlobalUiAction>()

    /**
     * Eagerly with replay 1 starts collecting at construction, so a later subscriber still gets
     * the last selected tab.
     */
    val mainPageFlow: Flow<MainTab> = flow.filterIsInstance<MainTab>()
        .shareIn(globalScope, SharingStarted.Eagerly, replay = 1)

    val childTabFlow: Flow<ChildTab> = flow.filterIsInstance<ChildTab>()
        .shareIn(globalScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Lazily starts on the first subscriber, so earlier actions of this type are lost.
     */
    val refreshFlow: Flow<Refresh> = flow.filterIsInstance<Refresh>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    val followFlow: Flow<Follow> = flow.filterIsInstance<Follow>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    val notificationFlow: Flow<Notification> = flow.filterIsInstance<Notification>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    val changeAddress: Flow<ChangeAddress> = flow.filterIsInstance<ChangeAddress>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    val rightsUnlocked: Flow<RightsUnlocked> = flow.filterIsInstance<RightsUnlocked>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    val payFinishedFlow: Flow<PayFinished> = flow.filterIsInstance<PayFinished>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    val changeFilterCity: Flow<ChangeFilterCity> = flow.filterIsInstance<ChangeFilterCity>()
        .shareIn(globalScope, SharingStarted.Lazily, replay = 0)

    /**
     * This flow is not shared, so each collector subscribes to the source stream directly.
     */
    val wxLogin: Flow<WxLogin> = flow.filterIsInstance<WxLogin>()

    val remindNotification: Flow<RemindNotification> = flow.filterIsInstance<RemindNotification>()

    /**
     * Each call launches its own coroutine, so two quick calls are not guaranteed to arrive in
     * call order.
     */
    val accept: (GlobalUiAction) -> Unit = {
        globalScope.launch {
            LogUtils.d(it)
            flow.emit(it)
        }
    }

    /**
     * duration is in milliseconds, and zero or a negative value emits without waiting.
     */
    fun delayAccept(action: GlobalUiAction, duration: Long) {
        globalScope.launch {
            delay(duration)
            accept.invoke(action)
        }
    }

}
