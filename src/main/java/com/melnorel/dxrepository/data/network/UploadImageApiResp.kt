package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.upload.UploadResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.UploadFileHelper

//仅仅上传图片
suspend fun ApiRepository.uploadImageApiResp(imageFile: String): ApiResp<UploadResp> =
    UploadFileHelper.uploadImageFile(imageFile, apiCall.fileService)
