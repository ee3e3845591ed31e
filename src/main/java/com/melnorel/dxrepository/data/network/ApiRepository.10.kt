package com.melnorel.dxrepository.data.network

import android.content.Context
import android.net.Uri
import com.melnorel.dxrepository.data.model.ai.AiPicture
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.data.model.request.AiCheckFree
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureCheckReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxrepository.data.model.request.MediaResourceDeleteReq
import com.melnorel.dxrepository.data.model.request.MediaResourceSaveReq
import com.melnorel.dxrepository.data.model.request.SynthesisListReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskDelReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskReq
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxrepository.data.model.upload.MediaResourceUpload
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.UploadFileHelper
import com.google.gson.reflect.TypeToken

/**
 * Each method wraps one apiService request in apiCall.call, except the upload and the paged task
 * list.
 */
class ApiRepository(
    private val context: Context,
    private val apiCall: ApiCall
) : ApiDataSource {

    override suspend fun sendAiMessage(req: AiMessageReq): ApiResp<Void> = apiCall.call {
        apiCall.apiService.sendAiMessage(req)
    }

    override suspend fun generateAiPicture(req: AiPictureReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.generateAiPicture(req)
    }

    override suspend fun getAiPictureById(req: AiPictureCheckReq): ApiResp<AiPicture> =
        apiCall.call {
            apiCall.apiService.getAiPictureById(req)
        }

    override suspend fun getAiMaxFreeTimes(req: AiCheckFree): ApiResp<String> = apiCall.call {
        apiCall.apiService.getAiMaxFreeTimes(req)
    }

    override suspend fun deleteMediaResource(req: MediaResourceDeleteReq): ApiResp<Void> =
        apiCall.call {
            apiCall.apiService.deleteMediaResource(req)
        }

    override suspend fun saveMediaResource(req: MediaResourceSaveReq): ApiResp<MediaResource> =
        apiCall.call {
            apiCall.apiService.saveMediaResource(req)
        }

    /**
     * Skips apiCall.call: UploadFileHelper gets the stored context to read the uri and sends the
     * file through apiCall.fileService, not apiService.
     */
    override suspend fun uploadMediaResource(
        uri: Uri,
        type: Int
    ): ApiResp<MediaResourceUpload> = UploadFileHelper.uploadMediaResource(
        context,
        uri,
        type,
        apiCall.fileService
    )

    override suspend fun reportSynthesisTask(req: SynthesisTaskReq): ApiResp<Void> =
        apiCall.call { apiCall.apiService.reportSynthesisTask(req) }

    /**
     * Uses pageCall rather than call, so the result is an ApiPageResp of SynthesisTask items.
     */
    override suspend fun getSynthesisTaskList(req: SynthesisListReq): ApiPageResp<SynthesisTask> =
        apiCall.pageCall {
            // Unlike the other requests, this one is turned into a body by JsonHelper before
            // sending; the anonymous TypeToken subclass keeps the full SynthesisListReq type for
            // that conversion.
            apiCall.apiService.getSynthesisTaskList(
                JsonHelper.json2Body(
                    req, object : TypeToken<SynthesisListReq>() {}.type
                )
            )
        }

    override suspend fun deleteSynthesisTask(req: SynthesisTaskDelReq): ApiResp<Void> =
        apiCall.call { apiCall.apiService.deleteSynthesisTask(req) }
}
