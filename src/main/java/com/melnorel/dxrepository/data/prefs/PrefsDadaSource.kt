/*
 * Declares the contract for stored app preferences. Reads return Flow streams of flags,
 * timestamps, switches and a speech speed. Suspend setters write those values, and the global
 * device ID is a single nullable suspend read.
 */
package com.melnorel.dxrepository.data.prefs

import kotlinx.coroutines.flow.Flow

interface PrefsDadaSource {

    /**
     * 是否是第一次启动，标记如果已经最少启动了一次则更改为false
     */
    fun isFirstLaunch(): Flow<Boolean>

    suspend fun makeFirstLaunched()

    fun getHomeGiftShowTime(): Flow<Long>

    suspend fun setHomeGiftShowTime(time: Long)

    fun isShowBoxProductGuide(): Flow<Boolean>

    /**
     * Takes no argument, so the interface gives no way to clear the guide flag again.
     */
    suspend fun makeBoxProductGuideShowed()

    /**
     * 获取和保存全局设备ID
     * */
    suspend fun getGlobalDeviceId():String?
    suspend fun setGlobalDeviceId( deviceId:String)

    /**
     * 是否同意并显示盲盒协议
     */
    fun isAgreeBoxAgreement(): Flow<Boolean>

    suspend fun makeBoxAgreementAgree()

    fun getShowCustomerService(): Flow<Boolean>

    suspend fun setShowCustomerService(show: Boolean)

    fun getShowWxCustomerService(): Flow<Boolean>

    suspend fun setShowWxCustomerService(show: Boolean)

    fun getAiSpeakerSpeed(): Flow<Float>

    suspend fun setAiSpeakerSpeed(speed: Float)

    fun isOpenNftDetailDeclare(): Flow<Boolean>

    suspend fun setNftDetailDeclare(isOpen: Boolean)

    fun isOpenRecommendSw(): Flow<Boolean>

    suspend fun setRecommendSw(isOpen: Boolean)

    fun getRequestLocationTime(): Flow<Long>

    /**
     * Takes no time argument, so the implementation chooses the timestamp that
     * getRequestLocationTime later emits.
     */
    suspend fun setRequestLocationTime()
}
