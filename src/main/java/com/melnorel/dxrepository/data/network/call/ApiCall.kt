/*
 * Wraps one Retrofit client and turns its requests into plain results: API calls become ApiResp or
 * ApiPageResp objects, and downloads become a path string or null. The constructor builds an
 * OkHttp client around the given interceptor, and all three service interfaces come from it. The
 * token property reads and writes the interceptor's token, so each service request sees the same
 * value. The call helpers run a supplied suspend lambda on Dispatcher.defaultDispatcher, catch its
 * exceptions, copy HTTP error bodies into the response, record network availability and report an
 * expired token to ApiRespHandler. The download helpers copy a response body either into a file
 * under a given directory or into a new MediaStore image or video entry.
 */
package com.melnorel.dxrepository.data.network.call

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RomUtils
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.data.network.Dispatcher
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.okhttp.ApiRequestInterceptor
import com.melnorel.dxrepository.data.network.okhttp.download.Downloader
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.melnorel.dxrepository.data.network.response.ApiErrorResp
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.data.network.service.AccountService
import com.melnorel.dxrepository.data.network.service.ApiService
import com.melnorel.dxrepository.data.network.service.FileService
import com.melnorel.dxrepository.util.FileIOHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.TimeUnit

class ApiCall(
    private val context: Context,
    private val apiRespHandler: ApiRespHandler,
    private val apiInterceptor: ApiRequestInterceptor
) {
    /**
     * The same Gson instance feeds the Gson converter and parses error bodies in call and
     * pageCall, so both paths read JSON with the same settings.
     */
    private val gson: Gson = JsonHelper.buildApiGson()
    internal val apiService: ApiService
    internal val accountService: AccountService
    internal val fileService: FileService

    init {
        // All services share one Retrofit instance
        val retrofit = buildRetrofit()
        apiService = retrofit.create(ApiService::class.java)
        accountService = retrofit.create(AccountService::class.java)
        fileService = retrofit.create(FileService::class.java)
    }

    /**
     * There is no backing field here; the value lives only in the interceptor, so a token set
     * through this property is the one the interceptor holds.
     */
    var token: String?
        get() = apiInterceptor.token.get()
        set(value) = apiInterceptor.token.set(value)

    private fun buildRetrofit(): Retrofit {
        // Connect, write and read each time out after one minute. addInterceptor registers an
        // application interceptor, which OkHttp runs once per call.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES) // 连接超时时间
            .writeTimeout(1, TimeUnit.MINUTES) // 写操作 超时时间
            .readTimeout(1, TimeUnit.MINUTES) // 读操作超时时间
            .addInterceptor(apiInterceptor)
            .build()
        // Retrofit asks converter factories in the order they were added, so String and primitive
        // bodies go through the scalars converter and every other type falls to Gson.
        return Retrofit.Builder()
            .baseUrl(Config.host)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Returns the absolute file path when parent is given, the MediaStore relative path when it is
     * not, and null on any failure.
     */
    suspend fun downloadFile(
        fileName: String,
        parent: String? = null,
        function: suspend () -> Response<ResponseBody>
    ): String? {
        return withContext(Dispatcher.defaultDispatcher) {
            // A failure while making the request returns null from the whole withContext block,
            // not just from this try.
            val resp = try {
                function()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
            try {
                // use closes the body after copying. For example, parent "/data/x" and fileName
                // "a.pdf" create missing directories and return "/data/x/a.pdf". With parent null
                // the stream goes to addPictureMedia instead, and a null body yields null.
                resp.body()?.use { body ->
                    parent?.let { File(it, fileName).apply { parentFile?.mkdirs(); outputStream().use { o -> body.byteStream().copyTo(o) } }.absolutePath }
                        ?: addPictureMedia(fileName, body.byteStream())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Downloader emits progress as a Flow of State, and the request itself is made through
     * fileService.downloadFile with the same url.
     */
    suspend fun downloadFileByState(url: String, parent: String?): Flow<State> {
        return Downloader.downloadFile(
            context,
            url,
            parent,
        ) { fileService.downloadFile(url) }
    }

    /**
     * Follows the same two-stage error handling as downloadFile, but the body always goes into a
     * MediaStore video entry.
     */
    suspend fun downloadVideo(
        fileName: String,
        parent: String? = null,
        function: suspend () -> Response<ResponseBody>
    ): String? {
        return withContext(Dispatcher.defaultDispatcher) {
            val resp = try {
                function()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
            try {
                resp.body()?.use { addVideoMedia(fileName, it.byteStream()) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Always stores the body as a MediaStore image; any exception or a null body gives null.
     */
    suspend fun downloadPicture(
        fileName: String,
        function: suspend () -> Response<ResponseBody>
    ): String? {
        return withContext(Dispatcher.defaultDispatcher) {
            val resp = try {
                function()
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
            try {
                resp.body()?.use { addPictureMedia(fileName, it.byteStream()) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * The display name is a random UUID plus the suffix, so suffix "png" gives "<uuid>.png".
     */
    suspend fun downloadPicture(suffix: String, inputStream: InputStream): String? {
        return withContext(Dispatcher.defaultDispatcher) {
            try {
                addPictureMedia("${UUID.randomUUID()}.${suffix}", inputStream)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Inserts an image row, writes the stream into it through a file descriptor, then either
     * publishes or deletes the row. It returns a relative path string, not the content Uri. Null
     * means the insert, the open or the write failed.
     */
    private fun addPictureMedia(fileName: String, inputStream: InputStream): String? {
        val resolver = context.contentResolver
        val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val newImageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            // RELATIVE_PATH and IS_PENDING exist only from Q. With IS_PENDING set to 1, the entry
            // stays hidden from other apps until the write finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + Config.pictureRelative)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val newImageUri: Uri? = resolver.insert(imageCollection, newImageDetails)
        // successes is false when insert returned null, when no descriptor could be opened, or
        // when writeFileFromIS reported failure.
        val successes = newImageUri?.let {
            resolver.openFileDescriptor(it, "w", null)?.use { pfd ->
                FileIOHelper.writeFileFromIS(pfd.fileDescriptor, inputStream)
            }
        } ?: false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Clears the IS_PENDING flag, now allowing other apps to see your file.
            newImageDetails.put(MediaStore.Images.Media.IS_PENDING, 0)
        }
        // An entry whose write failed is deleted. Otherwise, on Q and later, the update carries
        // IS_PENDING = 0 to publish the entry.
        if (newImageUri != null && !successes) resolver.delete(newImageUri, null, null)
        else newImageUri?.let { resolver.update(it, newImageDetails, null, null) }
        newImageDetails.clear()
        // On Q with fileName "a.jpg", this gives "Pictures/" + Config.pictureRelative + "/a.jpg".
        // Before Q no relative path was set, and the string is "Pictures/a.jpg".
        return if (successes) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.DIRECTORY_PICTURES + File.separator + Config.pictureRelative + File.separator + fileName
            } else {
                Environment.DIRECTORY_PICTURES + File.separator + fileName
            }
        } else null
    }

    /**
     * Mirrors addPictureMedia step for step, using the video collection and the Movies directory,
     * with Config.pictureRelative as the subfolder.
     */
    private fun addVideoMedia(fileName: String, inputStream: InputStream): String? {
        val resolver = context.contentResolver
        val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val newImageDetails = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + Config.pictureRelative)
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
        }
        val newImageUri: Uri? = resolver.insert(imageCollection, newImageDetails)
        val successes = newImageUri?.let {
            resolver.openFileDescriptor(it, "w", null)?.use { pfd ->
                FileIOHelper.writeFileFromIS(pfd.fileDescriptor, inputStream)
            }
        } ?: false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Clears the IS_PENDING flag, now allowing other apps to see your file.
            newImageDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
        }
        // As for pictures, a failed write removes the half-made row; otherwise the update
        // publishes it on Q and later.
        if (newImageUri != null && !successes) resolver.delete(newImageUri, null, null)
        else newImageUri?.let { resolver.update(it, newImageDetails, null, null) }
        newImageDetails.clear()
        // On Q the string is built under Movies; before Q it is built under Pictures.
        return if (successes) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.DIRECTORY_MOVIES + File.separator + Config.pictureRelative + File.separator + fileName
            } else {
                Environment.DIRECTORY_PICTURES + File.separator + fileName
            }
        } else null
    }

    /**
     * On Huawei ROMs the app-specific external download directory is used, elsewhere the public
     * Downloads directory. An empty or null result falls back to the matching Pictures directory,
     * and !! throws if that is null too.
     */
    private val downloadPath: String
        get() {
            val path = if(RomUtils.isHuawei()){
                PathUtils.getExternalAppDownloadPath()
            }else{
                PathUtils.getExternalDownloadsPath()
            }
            return if (TextUtils.isEmpty(path)) {
                if(RomUtils.isHuawei()){
                    PathUtils.getExternalAppPicturesPath()
                }else{
                    PathUtils.getExternalPicturesPath()
                }!!
            } else {
                path!!
            }
        }

    /**
     * The lambda's result is returned as is when it succeeds; the token check below runs on that
     * result or on the fallback alike.
     */
    suspend fun <Data> call(function: suspend () -> ApiResp<Data>): ApiResp<Data> {
        return withContext(Dispatcher.defaultDispatcher) {
            // Any exception from the lambda is turned into a response instead of being rethrown.
            val resp: ApiResp<Data> = try {
                function()
            } catch (e: Exception) {
                e.printStackTrace()
                // For an HTTP error, the error body is parsed as ApiErrorResp and its code,
                // message and request are copied over. If there is no error body, those fields
                // keep their defaults.
                if (e is HttpException) {
                    kotlin.runCatching {
                        val errorResp = e.response()?.errorBody()?.charStream()?.let {
                            gson.fromJson<ApiErrorResp>(
                                it,
                                object : TypeToken<ApiErrorResp>() {}.type
                            )
                        }
                        ApiResp<Data>().apply {
                            errorResp?.let {
                                code = it.code
                                message = it.message
                                request = it.request
                            }
                            netAvailable = NetworkUtils.isAvailable()
                        }
                    }.getOrElse {
                        it.printStackTrace()
                        ApiResp<Data>().apply {
                            netAvailable = NetworkUtils.isAvailable()
                        }
                    }
                } else {
                    // Errors without an HTTP response get an empty ApiResp. netAvailable then lets
                    // callers tell a missing connection from other failures.
                    ApiResp<Data>().apply {
                        netAvailable = NetworkUtils.isAvailable()
                    }
                }
            }
            // This check runs on successful and failed responses alike, so an expired token
            // reaches apiRespHandler with the request it came from.
            resp.apply { if (isTokenExpired) apiRespHandler.onTokenInvalid(request) }
        }
    }

    /**
     * Same flow as call, for paged responses: the same error-body mapping, netAvailable fallback
     * and token check, typed as ApiPageResp.
     */
    suspend fun <Data> pageCall(function: suspend () -> ApiPageResp<Data>): ApiPageResp<Data> {
        return withContext(Dispatcher.defaultDispatcher) {
            val resp: ApiPageResp<Data> = try {
                function()
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    kotlin.runCatching {
                        val errorResp = e.response()?.errorBody()?.charStream()?.let {
                            gson.fromJson<ApiErrorResp>(
                                it,
                                object : TypeToken<ApiErrorResp>() {}.type
                            )
                        }
                        ApiPageResp<Data>().apply {
                            errorResp?.let {
                                code = it.code
                                message = it.message
                                request = it.request
                            }
                            netAvailable = NetworkUtils.isAvailable()
                        }
                    }.getOrElse {
                        it.printStackTrace()
                        ApiPageResp<Data>().apply {
                            netAvailable = NetworkUtils.isAvailable()
                        }
                    }
                } else {
                    ApiPageResp<Data>().apply {
                        netAvailable = NetworkUtils.isAvailable()
                    }
                }
            }
            // An expired token is reported here too, so paged endpoints trigger the same
            // invalid-token handling as plain ones.
            resp.apply { if (isTokenExpired) apiRespHandler.onTokenInvalid(request) }
        }
    }
}
