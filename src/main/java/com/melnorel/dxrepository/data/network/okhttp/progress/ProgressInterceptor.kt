package com.melnorel.dxrepository.data.network.okhttp.progress

import java.io.IOException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * desc    : 拦截器
 */

object ProgressInterceptor : Interceptor {
    /**
     * A request opts in by carrying this header with a non-empty value. That value becomes the
     * Progress id, and the header is removed before the request is sent on.
     */
    private const val PROGRESS_ID_KEY: String = "progress_id_key"

    /**
     * SupervisorJob keeps the scope usable for later launches if one emit fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineName("progress_interceptor_scope"))

    /**
     * Starts with id "-1" until a tracked request reports. Collectors only see the latest value.
     */
    internal val _progressState = MutableStateFlow(Progress("-1"))

    val progressState: StateFlow<Progress> = _progressState


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()
        //请求头是否携带progress_id_key，有的话说明本次请求需要监听
        val progressKey: String? = request.header(PROGRESS_ID_KEY)

        //是否需要创建进度body
        val needProgress: Boolean = !progressKey.isNullOrEmpty()
        //移除请求头上的progress_id_key
        if (needProgress) {
            request = removeProgressHeader(request)
        }
        //创建进度
        val progress: Progress? = if (needProgress) Progress(progressKey!!) else null
        //新的请求
        val newReq: Request = request.newBuilder().method(
            request.method,
            request.body?.let { body ->
                progress?.let {
                    // Emits run in a launched coroutine because the body callbacks run on the
                    // blocking I/O thread and cannot suspend. Each emit is a copy, as a StateFlow
                    // drops a value equal to the one it holds and the Progress is mutated in place;
                    // undispatched, the copies go out at once and in order.
                    RequestBodyProgress(it, body) { p ->
                        scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            _progressState.emit(it.copy())
                        }
                    }
                } ?: body
            }
        ).build()
        newReq.url.toUrl()

        //继续处理请求  chain处理链
        val response = chain.proceed(newReq)

        //再把ResponseBody包装一层
        return response.body?.let {
            // One Progress instance is shared by the request and response wrappers. Untracked
            // requests, and responses without a body, pass through unwrapped.
            progress?.let { p ->
                response.newBuilder().body(
                    ResponseBodyProgress(p, it) { p ->
                        scope.launch(start = CoroutineStart.UNDISPATCHED) {
                            _progressState.emit(p.copy())
                        }
                    }
                ).build()
            }
        }
            ?: response
    }

    private fun removeProgressHeader(request: Request): Request {
        return request.newBuilder().removeHeader("progress_id_key").build()
    }

}
