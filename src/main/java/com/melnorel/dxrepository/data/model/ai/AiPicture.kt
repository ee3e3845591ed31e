/*
 * Gson-mapped record of an AI image task, pairing the material task id, URL and prompt with a
 * status string that isFinished checks.
 */
package com.melnorel.dxrepository.data.model.ai

import com.google.gson.annotations.SerializedName

data class AiPicture(
    @SerializedName("imgTaskId")
    val id: String = "",  //素材任务Id
    @SerializedName("imgUrl")
    val url: String? = null,   //素材URL
    @SerializedName("prompt")
    val content: String? = null,  //输入拼接prompt
    val taskType: String? = null   //任务类型 0未处理1处理中 2处理完成 3处理失败
) {
    //图片处理是否完成
    val isFinished: Boolean
        get() = taskType == "2"
}
