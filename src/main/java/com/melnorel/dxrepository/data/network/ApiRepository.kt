package com.melnorel.dxrepository.data.network

import android.content.Context
import android.net.Uri
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.request.SmsCodeReq
import com.melnorel.dxrepository.data.model.upload.UploadResp
import com.melnorel.dxrepository.data.model.upload.UploadResult
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.ApiHelper
import com.melnorel.dxrepository.util.UploadFileHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ApiRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiCall: ApiCall,
    private val db: AppDatabase,
) : ApiDataSource {

    /**
     * Database work is moved to the IO dispatcher so callers may invoke these from the main
     * thread.
     */
    override suspend fun saveConversationRecord(records: List<ConversationRecord>): Unit = withContext(Dispatchers.IO) {
        db.aiConversationDao().saveConversationRecord(records)
    }

    override suspend fun deleteConversationRecord(id: Long): Unit = withContext(Dispatchers.IO) {
        db.aiConversationDao().deleteById(id)
    }

    override suspend fun clearAllConversationRecord(): Unit = withContext(Dispatchers.IO) {
        db.aiConversationDao().clearAll()
    }

    override suspend fun downloadFile(fileUrl: String, parent: String?): String {
        // The saved file is named from the URL. The request itself runs only when apiCall invokes
        // the lambda.
        val fileName = ApiHelper.getFileName(fileUrl)
        return apiCall.downloadFile(fileName, parent) {
            apiCall.fileService.downloadFile(fileUrl)
        }
    }

    override suspend fun downloadFileByState(url: String, parent: String?): Flow<State> {
        return apiCall.downloadFileByState(url, parent)
    }

    override suspend fun downloadVideo(fileUrl: String, parent: String?): String {
        val fileName = ApiHelper.getFileName(fileUrl)
        return apiCall.downloadVideo(fileName, parent) {
            apiCall.fileService.downloadFile(fileUrl)
        }
    }

    override suspend fun downloadPicture(fileUrl: String): String {
        val fileName = ApiHelper.getFileName(fileUrl)
        return apiCall.downloadPicture(fileName) {
            apiCall.fileService.downloadFile(fileUrl)
        }
    }

    override suspend fun downloadPicture(suffix: String, inputStream: InputStream): String {
        return apiCall.downloadPicture(suffix, inputStream)
    }

    override suspend fun sendSMSCode(req: SmsCodeReq): ApiResp<Void> {
        return apiCall.call {
            apiCall.apiService.sendSMSCode(req)
        }
    }

    override suspend fun uploadImageFile(imageFile: String): ApiResp<UploadResp> {
        return apiCall.call {
            UploadFileHelper.uploadImageFile(imageFile, apiCall.fileService)
        }
    }

    override suspend fun uploadImageList(uriList: List<Uri>): List<UploadResult> {
        // Uploads run one after another, and the result list keeps the input order and size. A URI
        // that cannot be converted to an image file still yields a Failed entry rather than being
        // dropped.
        return uriList.map { uri ->
            UploadFileHelper.convertImageFile(context, uri)?.let { imageFile ->
                uploadImageFile(imageFile).run {
                    // Copied into a local so the null check below smart-casts it to non-null.
                    val data = data
                    if (isSuccess && data != null) {
                        UploadResult.Successful(data)
                    } else {
                        UploadResult.Failed(message)
                    }
                }
            } ?: UploadResult.Failed("图片上传失败")
        }
    }

    /**
     * Paths are uploaded as given, with no conversion step, one at a time. An empty list returns
     * an empty list.
     */
    override suspend fun uploadAudioList(files: List<String>): List<UploadResult> {
        return files.map { file ->
            UploadFileHelper.uploadAudioFile(file, apiCall.fileService).run {
                val data = data
                if (isSuccess && data != null) {
                    UploadResult.Successful(data)
                } else {
                    UploadResult.Failed(message)
                }
            }
        }
    }
}
