package com.melnorel.dxrepository.data.network.service

import com.melnorel.dxrepository.data.model.upload.MediaResourceUpload
import com.melnorel.dxrepository.data.model.upload.UploadResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * # 文件接口
 */
interface FileService {

    /**
     * 文件下载
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    /** 上传图片文件 */
    @Multipart
    @POST("/api/user/resource/upd")
    suspend fun uploadImageFile(
        @Part file: MultipartBody.Part,
        @PartMap fields: Map<String, String>
    ): ApiResp<UploadResp>

    /** 上传视频、音频 */
    @Multipart
    @POST("/api/app/upload")
    suspend fun uploadMediaResource(
        @Part file: MultipartBody.Part,
        @PartMap fields: Map<String, String>
    ): ApiResp<MediaResourceUpload>

    /** 上传音频文件 */
    @Multipart
    @POST("/api/socialize/upload/audioUpload")
    suspend fun uploadAudioFile(
        @Part file: MultipartBody.Part,
        @PartMap fields: Map<String, String>
    ): ApiResp<UploadResp>

}
