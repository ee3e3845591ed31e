/*
 * Rewrites each request this OkHttp interceptor handles: on hosts matched by Config.host,
 * Config.path is put before the existing path, then fixed client headers and, if set, a Bearer
 * token are added.
 */
package com.melnorel.dxrepository.data.network.okhttp

import com.melnorel.dxrepository.Config
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

object ApiRequestInterceptor : Interceptor {
    /**
     * Read on each request; while null, no Authorization header is sent.
     */
    val token = AtomicReference<String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(replaceHeaders(request).build())
    }

    private fun replaceHeaders(request: Request): Request.Builder {
        val builder = request.newBuilder()
        if (Config.host.contains(request.url.host)) {
            val path = Config.path
            if (path != null) {
                // Replace path segments
                val list = request.url.pathSegments.toMutableList()
                list.add(0, path)
                val urlBuilder = request.url.newBuilder()
                // Adds a slot so the loop can set index n: for /a/b and path v1, the segments go
                // a,b,v1, then v1,a,b.
                urlBuilder.addPathSegment(path)
                list.forEachIndexed { index, s ->
                    urlBuilder.setPathSegment(index, s)
                }
                builder.url(urlBuilder.build())
            }
        }
        // Replace headers
        builder.addHeader("platform", "android")
        builder.addHeader("userType", "app_user")
        builder.addHeader("systemType", "14")
        token.get()?.let {
            builder.header("Authorization", "Bearer $it")
        }
        return builder
    }
}
