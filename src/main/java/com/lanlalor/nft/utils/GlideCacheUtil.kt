/*
 * Clears and measures cache storage: Glide's image cache through Glide's API, and the app's cache
 * directories by walking them with File. The suspend clear functions clear Glide's disk cache on
 * the IO dispatcher, then recursively delete cache trees; getCacheSize sums Glide's default
 * disk-cache folder and the external cache directory into a formatted string.
 */
package com.lanlalor.nft.utils

import android.content.Context
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Glide cache 工具类
 */
object GlideCacheUtil {

    /**
     * 清除图片磁盘缓存
     */
    @WorkerThread
    suspend fun clearImageDiskCache(context: Context) {
        // Glide's clearDiskCache must not run on the main thread, so the work is moved to
        // Dispatchers.IO whatever thread the caller is on.
        withContext(Dispatchers.IO) {
            Glide.get(context).clearDiskCache()
        }
    }

    /**
     * 清除图片内存缓存
     */
    @MainThread
    fun clearImageMemoryCache(context: Context) {
        // Glide's clearMemory is expected on the main thread; any exception is printed instead of
        // reaching the caller.
        kotlin.runCatching {
            Glide.get(context).clearMemory()
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    /**
     * 清除图片所有缓存
     */
    @WorkerThread
    suspend fun clearImageAllDiskCache(context: Context) {
        clearImageDiskCache(context)
        val externalCacheDir: String = context.externalCacheDir.toString()
        deleteFolderFile(externalCacheDir, true)
    }

    /**
     * 清除缓存目录
     */
    @WorkerThread
    suspend fun clearAllDiskCache(context: Context) {
        clearImageDiskCache(context)
        val internalCacheDir: String = context.cacheDir.toString()
        deleteFolderFile(internalCacheDir, true)
        val externalCacheDir: String = context.externalCacheDir.toString()
        deleteFolderFile(externalCacheDir, true)
    }

    /**
     * 获取cache目录大小
     */
    fun getCacheSize(context: Context): String {
        return try {
            // image_manager_disk_cache is the folder name Glide uses by default under cacheDir;
            // adding 0.0 turns the Long byte count into a Double for formatting.
            var cacheSize = getFolderSize(File(context.cacheDir.toString() + "/image_manager_disk_cache")) + 0.0
            context.externalCacheDir?.let {
                cacheSize += getFolderSize(it)
            }
            getFormatSize(cacheSize)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取文件夹大小
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // listFiles returns null for a non-directory or an I/O error, which counts as 0 bytes;
            // on any throwable the partial sum is returned.
            val fileList = file.listFiles()
            if (null != fileList) {
                for (value in fileList) {
                    size += if (value.isDirectory) {
                        getFolderSize(value)
                    } else {
                        value.length()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 删除文件夹目录
     */
    private fun deleteFolderFile(filePath: String, deleteThisPath: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                // Children are deleted depth-first before the directory itself, since a directory
                // can only be deleted once empty.
                if (file.isDirectory) { // 处理目录
                    val files = file.listFiles()
                    if (null != files) {
                        for (child in files) {
                            deleteFolderFile(child.absolutePath, true)
                        }
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) { // 处理文件
                        file.delete()
                    } else {
                        val fileList = file.listFiles()
                        // A directory is removed only if every child was actually deleted; any
                        // leftover file keeps it and all its ancestors in place.
                        if (fileList != null && fileList.size == 0) {
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        val megaByte = kiloByte / 1024
        // Below 1 MB the size is shown in KB, e.g. 512 bytes gives "0.50KB"; 1,572,864 bytes gives
        // megaByte 1.5 and "1.50MB".
        if (megaByte < 1) return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "MB"
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "GB"
        return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
}
