package com.melnorel.dxrepository.data.network.call

/**
 * apiResp回调
 */
interface ApiRespHandler {
    /**
     * 当token过期的回调
     * @param url String?
     */
    suspend fun onTokenInvalid(url: String?)
}
