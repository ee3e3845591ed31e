/*
 * Declares the suspend-function contract the app uses to reach its backend: uploads and downloads
 * of media, AI picture and chat calls, talent, order, dispatch-order, payment, recharge, coupon,
 * address and configuration requests. Most calls return an ApiResp wrapper, and the two paged
 * lists return ApiPageResp. Calls with a Void payload have nothing to read besides the wrapper
 * itself, because java.lang.Void's only value is null. Batch uploads return a bare List of
 * UploadResult, one entry per input. Downloads return a nullable String, while downloadFileByState
 * returns a Flow of State. The last three members save, delete and clear ConversationRecord
 * entities and return no value.
 */
package com.melnorel.dxrepository.data.network

import android.net.Uri

import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.AddressInfo
import com.melnorel.dxrepository.data.model.Agreement
import com.melnorel.dxrepository.data.model.AppVersion
import com.melnorel.dxrepository.data.model.Article
import com.melnorel.dxrepository.data.model.Blacklist
import com.melnorel.dxrepository.data.model.ConfigInfo
import com.melnorel.dxrepository.data.model.Coupon
import com.melnorel.dxrepository.data.model.HomeSetting
import com.melnorel.dxrepository.data.model.MemberInfo
import com.melnorel.dxrepository.data.model.OperationsInfo
import com.melnorel.dxrepository.data.model.PartyTime
import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxrepository.data.model.PayResult
import com.melnorel.dxrepository.data.model.PlayService
import com.melnorel.dxrepository.data.model.RechargeInfo
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxrepository.data.model.RightsInfo
import com.melnorel.dxrepository.data.model.RongIMToken
import com.melnorel.dxrepository.data.model.Tab
import com.melnorel.dxrepository.data.model.TicketInfo
import com.melnorel.dxrepository.data.model.ai.AiPicture
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.data.model.order.Address
import com.melnorel.dxrepository.data.model.order.Fare
import com.melnorel.dxrepository.data.model.order.OrderTalent
import com.melnorel.dxrepository.data.model.order.PostOrder
import com.melnorel.dxrepository.data.model.order.ServiceTime
import com.melnorel.dxrepository.data.model.request.AddressQueryReq
import com.melnorel.dxrepository.data.model.request.AiCheckFree
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureCheckReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxrepository.data.model.request.CreateAddressReq
import com.melnorel.dxrepository.data.model.request.MediaResourceDeleteReq
import com.melnorel.dxrepository.data.model.request.MediaResourceSaveReq
import com.melnorel.dxrepository.data.model.request.MomentReportReq
import com.melnorel.dxrepository.data.model.request.OrderReq
import com.melnorel.dxrepository.data.model.request.OrderServiceReq
import com.melnorel.dxrepository.data.model.request.PayOrderReq
import com.melnorel.dxrepository.data.model.request.PostConfirmReq
import com.melnorel.dxrepository.data.model.request.PostOrderReq
import com.melnorel.dxrepository.data.model.request.RealVerifyIdReq
import com.melnorel.dxrepository.data.model.request.RechargeOrderReq
import com.melnorel.dxrepository.data.model.request.RechargePayReq
import com.melnorel.dxrepository.data.model.request.RegisterTalentReq
import com.melnorel.dxrepository.data.model.request.RenewOrderReq
import com.melnorel.dxrepository.data.model.request.ServiceTimeReq
import com.melnorel.dxrepository.data.model.request.SmsCodeReq
import com.melnorel.dxrepository.data.model.request.SynthesisListReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskDelReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskReq
import com.melnorel.dxrepository.data.model.request.TalentDetailReq
import com.melnorel.dxrepository.data.model.request.TalentMomentReq
import com.melnorel.dxrepository.data.model.request.TalentReportReq
import com.melnorel.dxrepository.data.model.request.TalentStarReq
import com.melnorel.dxrepository.data.model.request.UnlockRightsReq
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxrepository.data.model.tag.TagTree
import com.melnorel.dxrepository.data.model.talent.HotService
import com.melnorel.dxrepository.data.model.talent.Moment
import com.melnorel.dxrepository.data.model.talent.OrdersState
import com.melnorel.dxrepository.data.model.talent.Service
import com.melnorel.dxrepository.data.model.talent.ServiceDetail
import com.melnorel.dxrepository.data.model.talent.Talent
import com.melnorel.dxrepository.data.model.talent.TalentBubble
import com.melnorel.dxrepository.data.model.talent.TalentDetail
import com.melnorel.dxrepository.data.model.talent.TalentStarInfo
import com.melnorel.dxrepository.data.model.upload.MediaResourceUpload
import com.melnorel.dxrepository.data.model.upload.UploadResp
import com.melnorel.dxrepository.data.model.upload.UploadResult
import com.melnorel.dxrepository.data.model.user.ImUserInfo
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp

import java.io.InputStream

import kotlinx.coroutines.flow.Flow

/**
 * Every member is a suspend function, so callers must invoke it from a coroutine or another
 * suspend function. downloadFileByState is suspend as well, so getting its Flow<State> already
 * needs a coroutine before collection starts. Default values declared here (parent = null, type =
 * "chat", mixedPaymentFlag = 0, payType = "alipay") apply to every implementation, because Kotlin
 * forbids overriding functions from redeclaring defaults. For example, getPayOrder(id) behaves the
 * same as getPayOrder(id, 0, "alipay"). downloadPicture is overloaded: one version takes a URL,
 * the other takes a file suffix plus an already-open InputStream.
 */
interface ApiDataSource {

    // 上传图片
    suspend fun uploadImage(uri: Uri): ApiResp<String>

    //下载图片
    suspend fun downloadPicture(fileUrl: String): String?

    suspend fun downloadPicture(suffix: String, inputStream: InputStream): String?

    suspend fun downloadVideo(fileUrl: String, parent: String? = null): String?

    // 下载文件
    suspend fun downloadFile(fileUrl: String, parent: String? = null): String?

    suspend fun downloadFileByState(url: String, parent: String? = null): Flow<State>

    // 获取所有玩法服务列表
    suspend fun getAllPlayServiceList(): ApiResp<List<PlayService>>

    // 生成AI图片
    suspend fun generateAiPicture(req: AiPictureReq): ApiResp<String>

    // 保存AI图片合成任务
    suspend fun reportSynthesisTask(req: SynthesisTaskReq): ApiResp<Void>

    // 分页获取合成任务列表
    suspend fun getSynthesisTaskList(req: SynthesisListReq): ApiPageResp<SynthesisTask>

    // 删除合成任务
    suspend fun deleteSynthesisTask(req: SynthesisTaskDelReq): ApiResp<Void>

    // 根据key查询AI合成结果
    suspend fun getAiPictureById(req: AiPictureCheckReq): ApiResp<AiPicture>

    // 发送AI消息
    suspend fun sendAiMessage(req: AiMessageReq): ApiResp<Void>

    // 查询消息通知数量
    suspend fun checkMessageNotificationCount(): ApiResp<Int>

    // 查询AI免费次数
    suspend fun getAiMaxFreeTimes(req: AiCheckFree): ApiResp<String>

    // 使用免费次数
    suspend fun useFreeTimes(type: String = "chat"): ApiResp<Void>

    // 获取阿里云TTS token
    suspend fun getAiAliTtsToken(): ApiResp<String>

    // 登录状态验证
    suspend fun loginCheck(): ApiResp<Void>

    // 发送短信验证码
    suspend fun sendSMSCode(req: SmsCodeReq): ApiResp<Void>

    /**
     * Takes the same serviceId input and returns the same String payload shape as getServicePrompt
     * below, but it is a separate call. Callers that need both texts must make two requests.
     */
    suspend fun getOrderTip(serviceId: String): ApiResp<String>

    // 获取服务提示信息
    suspend fun getServicePrompt(serviceId: String): ApiResp<String>

    // 设置订单音频url
    suspend fun setOrderAudioUrl(orderId: String, orderNum: String, url: String): ApiResp<Void>

    // 获取派单服务时间列表
    suspend fun getPostOrderServiceTime(): ApiResp<List<PartyTime>>

    // 申请派单
    suspend fun applyPartyOrder(id: String): ApiResp<Void>

    // 获取实名认证ID
    suspend fun getRealVerifyId(req: RealVerifyIdReq): ApiResp<String>

    // 获取身份验证结果
    suspend fun getRealVerifyResult(): ApiResp<Boolean>

    // 身份证实名认证
    suspend fun idCardRealVerify(req: RealVerifyIdReq): ApiResp<Void>

    // 上传多个图片
    suspend fun uploadImageList(uriList: List<Uri>): List<UploadResult>

    // 上传文件
    suspend fun uploadImageFile(imageFile: String): ApiResp<UploadResp>

    // 上传多个音频文件
    suspend fun uploadAudioList(files: List<String>): List<UploadResult>

    // 上传媒体资源
    suspend fun uploadMediaResource(uri: Uri, type: Int): ApiResp<MediaResourceUpload>

    // 保存媒体资源
    suspend fun saveMediaResource(req: MediaResourceSaveReq): ApiResp<MediaResource>

    // 删除媒体资源
    suspend fun deleteMediaResource(req: MediaResourceDeleteReq): ApiResp<Void>

    // 判断是否可以下派单
    suspend fun checkEnablePostOrder(): ApiResp<Boolean>

    // 查询派单订单
    suspend fun checkPostOrder(): ApiResp<PostOrder>

    // 提交派单订单
    suspend fun reportPostOrder(req: PostOrderReq): ApiResp<String>

    // 检查派单网红是否接单
    suspend fun checkPostOrderTalentTakeOrder(): ApiResp<String>

    // 派单订单取消
    suspend fun cancelPostOrder(orderId: String): ApiResp<Void>

    // 派单订单确认
    suspend fun postOrderConfirm(req: PostConfirmReq): ApiResp<String>

    // 获取评价列表
    suspend fun getTalentReportEntryList(): ApiResp<List<ReportEntry>>

    // 评价网红
    suspend fun talentReport(req: TalentReportReq): ApiResp<Void>

    // 获取评价列表
    suspend fun getReportEntry(type: Int): ApiResp<List<ReportEntry>>

    // 查询网红订单状态
    suspend fun checkTalentOrdersState(talentId: String, serviceId: String): ApiResp<OrdersState>

    // 续单下单
    suspend fun reportRenewServiceOrder(req: RenewOrderReq): ApiResp<String>

    // 检测头像是否存在问题
    suspend fun checkAvatar(gender: Int, url: String): ApiResp<Void>

    // 检测个人昵称是否存在问题
    suspend fun checkUserNickname(nickname: String): ApiResp<Void>

    // 查询关于协议
    suspend fun getAgreement(id: Int): ApiResp<Agreement>

    // 获取订单路费
    suspend fun getOrderFare(talentId: String, addressId: String): ApiResp<Fare>

    // 下单
    suspend fun reportServiceOrder(req: OrderReq): ApiResp<String>

    // 获取支付订单
    suspend fun getPayOrder(
        id: String,
        mixedPaymentFlag: Int = 0,
        payType: String = "alipay"
    ): ApiResp<PayOrder>

    // 查询订单结果
    suspend fun checkOrderPayResult(id: String): ApiResp<PayResult>

    // 查询充值支付结果
    suspend fun checkRechargePayResult(id: String): ApiResp<PayResult>

    /**
     * This is one of three pay-result queries, along with checkOrderPayResult and
     * checkRechargePayResult. All three take a plain String id and return ApiResp<PayResult>.
     * Because the signatures are identical, the compiler cannot catch an id passed to the wrong
     * one; the caller has to choose the query that matches where the id came from.
     */
    suspend fun checkPostOrderPayResult(id: String): ApiResp<PayResult>

    // 获取融云IM token
    suspend fun getRongIMToken(userId: String, userName: String): ApiResp<RongIMToken>

    // 获取具体某个服务的详细信息
    suspend fun getTalentServiceDetail(id: Long): ApiResp<ServiceDetail>

    // 获取网红时间列表
    suspend fun getTalentServiceTime(req: ServiceTimeReq): ApiResp<List<ServiceTime>>

    // 添加黑名单
    suspend fun addToBlacklist(talentId: String): ApiResp<Void>

    // 移除黑名单
    suspend fun removeFromBlacklist(talentId: String): ApiResp<Void>

    // 获取黑名单
    suspend fun getBlacklist(): ApiResp<List<Blacklist>>

    // 注册网红
    suspend fun registerTalent(req: RegisterTalentReq): ApiResp<Void>

    // 查询用户月卡信息是否正常
    suspend fun checkUserTicket(): ApiResp<Boolean>

    // 获取月卡信息
    suspend fun getTicketInfo(): ApiResp<TicketInfo>

    // 关注网红
    suspend fun followTalent(talentId: String, isFollow: Boolean): ApiResp<Void>

    // 获取充值信息
    suspend fun getRechargeInfo(): ApiResp<RechargeInfo>

    // 创建充值订单
    suspend fun rechargeOrder(req: RechargeOrderReq): ApiResp<String>

    // 充值订单支付
    suspend fun rechargePay(req: RechargePayReq): ApiResp<PayOrder>

    // 检查app版本更新
    suspend fun checkAppVersion(): ApiResp<AppVersion>

    // 获取订单可用优惠券
    suspend fun getOrderCoupon(amount: String, employId: String): ApiResp<List<Coupon>>

    // 获取最大优惠券
    suspend fun getOrderMaxAmountCoupon(amount: String, activityId: String): ApiResp<Coupon>

    // 查询订单服务
    suspend fun getOrderService(req: OrderServiceReq): ApiResp<Service>

    // 获取标签树
    suspend fun getTagTree(): ApiResp<List<TagTree>>

    // 获取网红瞬间页签
    suspend fun getMomentPages(): ApiResp<List<String>>

    // 获取首页礼包
    suspend fun getHomeGiftPack(userId: String): ApiResp<OperationsInfo>

    // 检测是否领取了首页礼包
    suspend fun checkHomeGiftReceived(): ApiResp<Boolean>

    // 获取消息通知详情
    suspend fun getArticle(id: String): ApiResp<Article>

    // 获取会话的问候语
    suspend fun getUserGreet(gender: Int): ApiResp<List<String>>

    // 获取权益信息
    suspend fun getRightsInfo(type: String): ApiResp<RightsInfo>

    // 解锁权益
    suspend fun unlockRightsByPoints(req: UnlockRightsReq): ApiResp<Void>

    // 解锁权益
    suspend fun unlockRightsByMember(req: UnlockRightsReq): ApiResp<Void>

    // 检测解锁权益
    suspend fun checkRightsUnlocked(type: RightsInfo.MemberUnlockType, talentId: String): ApiResp<Boolean>

    // 获取网红标签
    suspend fun getTalentTags(talentId: String): ApiResp<List<TagTree>>

    // 瞬间列表
    suspend fun getMomentList(req: TalentMomentReq): ApiPageResp<Moment>

    // 删除或恢复展示瞬间
    suspend fun manageMomentVisible(momentId: String): ApiResp<Void>

    // 删除瞬间
    suspend fun removeMoment(id: String): ApiResp<Void>

    // 点赞瞬间
    suspend fun likeMoment(id: String): ApiResp<Void>

    // 取消点赞瞬间
    suspend fun cancelLikeMoment(id: String): ApiResp<Void>

    // 举报瞬间
    suspend fun reportMoment(req: MomentReportReq): ApiResp<Void>

    // 网红详情获取
    suspend fun getTalentDetail(req: TalentDetailReq): ApiResp<TalentDetail>

    // 网红详情tab页获取
    suspend fun getTalentDetailTabs(): ApiResp<List<Tab>>

    // 获取IM用户信息
    suspend fun getImUserInfo(id: String): ApiResp<ImUserInfo>

    // 网红排行版
    suspend fun getTalentStarList(req: TalentStarReq): ApiResp<List<TalentStarInfo>>

    // 获取派单网红
    suspend fun getPostOrderTalent(talentId: String, req: TalentStarReq): ApiResp<Talent>

    // 首页网红导航泡泡提示
    suspend fun getTalentBubbleList(): ApiResp<List<TalentBubble>>

    // 获取网红玩法服务列表
    suspend fun getTalentPlayServiceList(id: String): ApiResp<List<PlayService>>

    // 获取首页弹窗列表
    suspend fun getHomeDialogList(): ApiResp<List<OperationsInfo>>

    // 热门服务列表
    suspend fun getHotServices(): ApiResp<List<HotService>>

    // 根据经纬度查询地址列表
    suspend fun getAddressListByLatLng(req: AddressQueryReq): ApiResp<List<AddressInfo>>

    // 查询默认地址
    suspend fun getDefaultAddress(): ApiResp<Address>

    // 创建新地址
    suspend fun createNewAddress(req: CreateAddressReq): ApiResp<Address>

    // 派单在线网红数量获取
    suspend fun getPostOnlineTalentQuantity(): ApiResp<Int>

    // 派单网红数量获取
    suspend fun getPostOrderTalentQuantity(orderId: String): ApiResp<Int>

    // 派单订单网红列表获取
    suspend fun getPostOrderTalentList(orderId: String): ApiResp<List<OrderTalent>>

    // 获取派单支付订单
    suspend fun getPostPayOrder(req: PayOrderReq): ApiResp<PayOrder>

    // 上报广告激活
    suspend fun reportADActivation(): ApiResp<Void>

    // 获取会员信息
    suspend fun getMemberInfo(): ApiResp<MemberInfo>

    // 获取访客记录数
    suspend fun getVisitorRecordsCount(): ApiResp<Int>

    // 获取用户余额
    suspend fun getUserBalance(): ApiResp<Double>

    // 获取配置信息
    suspend fun getConfigInfoList(req: List<String>): ApiResp<List<ConfigInfo>>

    // 获取首页配置
    suspend fun checkHomeSetting(): ApiResp<HomeSetting>

    // 聊天记录添加
    suspend fun saveConversationRecord(records: List<ConversationRecord>)

    // 聊天记录删除
    suspend fun deleteConversationRecord(id: Long)

    // 清空聊天记录
    suspend fun clearAllConversationRecord()
}
