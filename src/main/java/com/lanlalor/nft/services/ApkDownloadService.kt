/*
 * Runs a foreground service that downloads an APK from the URL in the start intent's data, shows
 * progress in a low-importance notification and hands the finished file to
 * IntentHelper.installApk. onCreate puts the service in the foreground before any command arrives.
 * onStartCommand then begins one download unless one is already running. Each State from the
 * repository updates the notification and is re-emitted on downloadState, which bound clients
 * read, together with isDownloading, through LocalBinder. Finished or Failed clears the flag,
 * removes the notification and stops the service for the last recorded start id.
 */
package com.lanlalor.nft.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.lanlalor.nft.R
import com.lanlalor.nft.utils.IntentHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Service::class)
class ApkDownloadService : Hilt_ApkDownloadService() {

    @Inject
    lateinit var apiRepository: ApiDataSource

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "com.lanlalor.nft.services.ApkDownloadService"
        private const val NOTIFICATION_CHANNEL_NAME = "下载文件"
        private const val STATE_NOTIFICATION_ID = 10001
    }

    /**
     * Set before the coroutine launches, so a second start command that arrives at once is also
     * ignored; it is reset only on Finished or Failed.
     */
    var isDownloading = false

    /**
     * Cancelled in onDestroy, which also cancels any download still being collected in scope.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(job + CoroutineName("download_file_service"))

    /**
     * Starts at Progress(0), so a client that binds before any download has begun sees zero
     * progress.
     */
    val downloadState = MutableStateFlow<State>(State.Progress(0))

    /**
     * Stays -1 until the first onStartCommand; stopSelf(startId) stops the service only if this
     * matches the most recent start request.
     */
    private var startId: Int = -1

    private val binder = LocalBinder()

    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManagerCompat

    override fun onCreate() {
        super.onCreate()
        startForeground()
    }

    private fun startForeground() {
        notificationManager = NotificationManagerCompat.from(this)
        val channelId = createNotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME)
        notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle("正在下载更新包")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setOnlyAlertOnce(true)
            .setOngoing(true)

        startForeground(STATE_NOTIFICATION_ID, notificationBuilder.build())
        // Puts a 0-of-100 progress bar on the notification as soon as the service is in the
        // foreground.
        setNotificationProgress(0)
    }

    private fun setNotificationProgress(progress: Int, title: String? = null) {
        if (title != null) {
            notificationBuilder.setContentTitle(title)
        }
        notificationBuilder.setProgress(100, progress, false)

        // Without the notification permission the builder still takes the new progress, but
        // nothing is posted, and the notification from startForeground stays as it was.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(STATE_NOTIFICATION_ID, notificationBuilder.build())
    }

    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // Below API 26 there are no channels, so the id is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return channelId
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_LOW
        )
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.createNotificationChannel(channel)
        return channelId
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d("onStartCommand: ${intent?.data?.toString()}")
        this.startId = startId

        // The intent can be null when the system restarts the service; a null intent or missing
        // data starts no download.
        if (intent != null && !isDownloading) {
            intent.data?.toString()?.let {
                download(it)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.d("onBind: ${intent?.data?.toString()}")
        return binder
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    private fun download(url: String) {
        LogUtils.d("download: $url")
        isDownloading = true
        scope.launch {
            isDownloading = true
            val downloadState = apiRepository.downloadFileByState(url)
            // Every state is handled in the same way: Finished launches the install before the
            // service stops, and Progress only refreshes the notification bar.
            downloadState.collectLatest { state ->
                when (state) {
                    is State.Finished -> {
                        isDownloading = false
                        IntentHelper.installApk(this@ApkDownloadService, state.file)
                        stopDownloadService()
                    }
                    is State.Progress -> {
                        setNotificationProgress(state.progress)
                    }
                    is State.Failed -> {
                        state.error?.printStackTrace()
                        LogUtils.d(state.error)
                        isDownloading = false
                        stopDownloadService()
                    }
                }
                // The local val downloadState shadows the field, so the qualified name is needed.
                // Emitting after handling means observers see Finished only after the install has
                // been launched.
                this@ApkDownloadService.downloadState.emit(state)
            }
        }
    }

    private fun stopDownloadService() {
        // STOP_FOREGROUND_REMOVE needs API 24; on older versions the explicit cancel below is what
        // removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        // 主动取消掉 notification.
        notificationManager.cancel(STATE_NOTIFICATION_ID)
        stopSelf(startId)
    }

    /**
     * Gives a bound client in the same process the live download state flow and the busy flag.
     */
    inner class LocalBinder : Binder() {
        fun getDownloadState(): Flow<State> = downloadState

        fun isDownloading(): Boolean = this@ApkDownloadService.isDownloading
    }
}
