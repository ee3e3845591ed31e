/*
 * Sends a conversion report to an absolute URL, with no request body.
 */
package com.melnorel.dxrepository.data.network.service

import retrofit2.http.POST

interface AdCallback {

    @POST("https://analytics.oceanengine.com/api/v2/conversion")
    suspend fun reportADCallback(): Void?
}
