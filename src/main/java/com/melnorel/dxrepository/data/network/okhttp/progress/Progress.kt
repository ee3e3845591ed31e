package com.melnorel.dxrepository.data.network.okhttp.progress

/**
 * desc    : 请求状态
 */
data class Progress(
    val id:String, //id

    var request:Float=0f, //写入百分比
    var requestLength:Long=0, //请求body长度
    var requestBytesWritten:Long=0, //已经写入内容长度
    var isRequestDone: Boolean =false, //是否完成

    var response:Float=0f, //response百分比
    var responseLength:Long=0, //响应body总长度
    var responseBytesRead:Long=0, //已读的响应内容
    var isResponseDone:Boolean=false, //是否完成

)
