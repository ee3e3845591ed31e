package com.melnorel.dxrepository.data.network.service

import com.melnorel.dxrepository.data.model.AccountInfo
import com.melnorel.dxrepository.data.model.RongIMToken
import com.melnorel.dxrepository.data.model.UserInfo
import com.melnorel.dxrepository.data.model.request.AiLoginReq
import com.melnorel.dxrepository.data.model.request.ModifyUserReq
import com.melnorel.dxrepository.data.network.response.ApiResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * # 账号服务 Service
 */
interface AccountService {

    /** 短信登录 */
    @GET("/api/socialize/login/loginMember")
    suspend fun clientLogin(@QueryMap req: Map<String, String>?): ApiResp<AccountInfo>

    /** AI认证登录 Token */
    @POST("/api/app/codeLogin")
    suspend fun aiLogin(@Body body: AiLoginReq): ApiResp<AccountInfo>

    /** 一键登录 */
    @GET("/api/socialize/login/loginOneKeyByMember")
    suspend fun oneKeyLogin(@Query("token") token: String): ApiResp<AccountInfo>

    /** 微信登录 */
    @GET("/api/socialize/login/loginWXByMember")
    suspend fun wxLogin(@Query("code") code: String): ApiResp<AccountInfo>

    /** 微信登录时未绑定手机 -> 绑定手机号 & 微信 */
    @GET("/api/socialize/login/loginWXByMemberAfter")
    suspend fun bindMobile(@QueryMap req: Map<String, String>?): ApiResp<AccountInfo>


    /** 获取用户信息 */
    @POST("/api/app/user/getCurrentInfo")
    suspend fun getUserInfo(): ApiResp<UserInfo>

    /** 修改用户昵称 & 头像 */
    @POST("/api/socialize/sysMember/update")
    suspend fun modifyUserInfo(@Body body: ModifyUserReq): ApiResp<Void>


    /** 获取融云Token */
    @GET("/api/socialize/rongYun/getRongYunToken")
    suspend fun getRongIMToken(
        @Query("userId") userId: String,
        @Query("name") userName: String
    ): ApiResp<RongIMToken>

    /** 填写用户实名信息之后调用 */
    @GET("/api/socialize/memberAuth/beforeAuth")
    suspend fun fillInRealVerifyInfo(): ApiResp<Boolean>
}
