/*
 * Gson-mapped record of a synthesis task, with nested source and target info and attached
 * resources. Its integer status uses the companion codes, and durationDesc picks its text from
 * that status.
 */
package com.melnorel.dxrepository.data.model.ai

import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.google.gson.annotations.SerializedName

//合成任务
data class SynthesisTask(
    val id: Long = 0,
    val createTime: String? = null,
    val updateTime: String? = null,
    val userId: Long = 0,
    val taskType: Int = 0,   //1图生视频2视频生视频
    val taskId: String = "",
    val taskStatus: Int = STATUS_UNPROCESSED,  //任务状态0未处理1处理中2处理完成3处理失败
    @SerializedName("taskDonetime")
    val doneTime: String? = null,
    @SerializedName("taskDonemsg")
    val doneMsg: String? = null, //任务结果信息Json
    @SerializedName("sourceInfo")
    val source: Source? = null,
    @SerializedName("targetInfo")
    val target: Target? = null,
    val resources: List<MediaResource>? = null
) {
    /**
     * The target duration fields stay raw strings, and durationDesc shows videoDuration exactly as
     * received.
     */
    data class Target(
        val audioUrl: String? = null,
        val videoUrl: String? = null,
        val coverUrl: String? = null,
        val demoUrl: String? = null,
        @SerializedName("duration")
        val videoDuration: String? = null,
        val resourceIds: List<Long> = emptyList(),
        @SerializedName("takeTotal")
        val taskDuration: String? = null,
        val text: String? = null
    )

    /**
     * Describes the task input; its own taskType is stored apart from the outer one.
     */
    data class Source(
        val taskType: Int = 0,
        val videoUrl: String? = null,
        val coverUrl: String? = null,
        val audioUrl: String? = null,
        val resourceId: Long = 0,
        val name: String? = null,
        val text: String? = null,
    )

    companion object {
        const val STATUS_UNPROCESSED = 0   //未处理
        const val STATUS_PROCESSING = 1    //处理中
        const val STATUS_PROCESSING_COMPLETED = 2  //处理完成
        const val STATUS_PROCESSING_FAILED = 3 //处理失败
    }

    /**
     * Only status 3 counts as failed; unknown codes take the duration branch.
     */
    fun isProcessingFailed() = taskStatus == STATUS_PROCESSING_FAILED

    val durationDesc: String
        get() {
            // A failed task with null doneMsg yields an empty string; otherwise a duration of "12"
            // gives "12秒", while a null target gives "null秒".
            return if (isProcessingFailed()) {
                doneMsg.orEmpty()
            } else {
                "${target?.videoDuration}秒"
            }
        }
}
