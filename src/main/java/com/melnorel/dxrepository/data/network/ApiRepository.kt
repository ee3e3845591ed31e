/*
 * Implements the app's data source by handing each operation to an injected ApiCall and, for AI
 * conversation history, to the Room database. Almost every remote method wraps one request on
 * apiCall.apiService, apiCall.accountService or apiCall.fileService in apiCall.call, which yields
 * an ApiResp, or in apiCall.pageCall, which yields an ApiPageResp for paged lists. Some requests
 * are first turned into a body by JsonHelper.json2Body with a Gson TypeToken, so the service
 * receives that body rather than the request object. File work goes through ApiHelper for names
 * and UploadFileHelper for conversion and upload, and the application context is only handed to
 * that helper. The class keeps no state beyond its three injected dependencies, so its methods
 * need no particular call order.
 */
package com.melnorel.dxrepository.data.network

import android.content.Context
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.model.AddressInfo
import com.melnorel.dxrepository.data.model.Agreement
import com.melnorel.dxrepository.data.model.AppVersion
import com.melnorel.dxrepository.data.model.Article
import com.melnorel.dxrepository.data.model.Blacklist
import com.melnorel.dxrepository.data.model.ConfigInfo
import com.melnorel.dxrepository.data.model.Coupon
import com.melnorel.dxrepository.data.model.OperationsInfo
import com.melnorel.dxrepository.data.model.PartyTime
import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxrepository.data.model.PayResult
import com.melnorel.dxrepository.data.model.PlayService
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxrepository.data.model.RightsInfo
import com.melnorel.dxrepository.data.model.RongIMToken
import com.melnorel.dxrepository.data.model.Tab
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
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.okhttp.download.State
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.ApiHelper
import com.melnorel.dxrepository.util.UploadFileHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Built by Hilt with the application context, so holding the context here does not tie the
 * repository to an Activity; apiCall is internal, so other code in the same module can reach the
 * same ApiCall instance and its services.
 */
class ApiRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val apiCall: ApiCall,
    private val db: AppDatabase,
) : ApiDataSource {

    /**
     * Database work is moved onto Dispatchers.IO, so the DAO call does not block the calling
     * thread even when a caller runs on the main thread; the delete and clear methods below follow
     * the same pattern.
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

    /**
     * The local file name is derived from the URL by ApiHelper.getFileName, and the request is
     * passed as a lambda so ApiCall runs it and stores the body under that name inside parent; the
     * nullable String result comes straight from ApiCall.
     */
    override suspend fun downloadFile(fileUrl: String, parent: String?): String? {
        val fileName = ApiHelper.getFileName(fileUrl)
        return apiCall.downloadFile(fileName, parent) {
            apiCall.fileService.downloadFile(fileUrl)
        }
    }

    /**
     * Unlike downloadFile, no file name is derived here: the URL goes to ApiCall unchanged, and
     * progress arrives as a Flow of State values instead of a single result.
     */
    override suspend fun downloadFileByState(url: String, parent: String?): Flow<State> {
        return apiCall.downloadFileByState(url, parent)
    }

    /**
     * Same shape as downloadFile, with the same name derivation and the same fileService request;
     * only the ApiCall method that stores the result differs.
     */
    override suspend fun downloadVideo(fileUrl: String, parent: String?): String? {
        val fileName = ApiHelper.getFileName(fileUrl)
        return apiCall.downloadVideo(fileName, parent) {
            apiCall.fileService.downloadFile(fileUrl)
        }
    }

    /**
     * No parent directory is given here, so the storage location is left to
     * ApiCall.downloadPicture.
     */
    override suspend fun downloadPicture(fileUrl: String): String? {
        val fileName = ApiHelper.getFileName(fileUrl)
        return apiCall.downloadPicture(fileName) {
            apiCall.fileService.downloadFile(fileUrl)
        }
    }

    /**
     * Overload for content the caller already has: the stream and a suffix go to ApiCall and no
     * network request is made.
     */
    override suspend fun downloadPicture(suffix: String, inputStream: InputStream): String? {
        return apiCall.downloadPicture(suffix, inputStream)
    }

    /**
     * Pattern used by most methods below: the service request is wrapped in a lambda so
     * apiCall.call can run it and deliver the outcome as an ApiResp; with Void only the status and
     * message carry meaning.
     */
    override suspend fun sendSMSCode(req: SmsCodeReq): ApiResp<Void> {
        return apiCall.call {
            apiCall.apiService.sendSMSCode(req)
        }
    }

    /**
     * The helper's upload runs inside apiCall.call, so its outcome reaches callers as an
     * ApiResp<UploadResp> like any other request.
     */
    override suspend fun uploadImageFile(imageFile: String): ApiResp<UploadResp> {
        return apiCall.call {
            UploadFileHelper.uploadImageFile(imageFile, apiCall.fileService)
        }
    }

    /**
     * Uris are handled one after another, each converted to a local file through the application
     * context and then uploaded with uploadImageFile; the result has one entry per Uri in input
     * order. For three Uris where only the second cannot be converted and both other uploads
     * succeed, the result is Successful, Failed with the fixed message, Successful. An empty list
     * gives an empty result and sends no request.
     */
    override suspend fun uploadImageList(uriList: List<Uri>): List<UploadResult> {
        return uriList.map { uri ->
            UploadFileHelper.convertImageFile(context, uri)?.let { imageFile ->
                uploadImageFile(imageFile).run {
                    // Copies data into a local val so the null check below can smart-cast it; data
                    // is a mutable property of ApiResp, which Kotlin will not smart-cast directly.
                    val data = data
                    // Success needs both the flag and a non-null payload, so a successful response
                    // with no data still becomes Failed and carries the server message.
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
     * Unlike the image list, each entry is already a file path and goes to
     * UploadFileHelper.uploadAudioFile without apiCall.call; paths are uploaded one at a time in
     * input order and the same flag-and-data check picks Successful or Failed.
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




    /**
     * From here on most methods forward one apiService request through apiCall.call and add no
     * logic of their own.
     */
    override suspend fun getTagTree(): ApiResp<List<TagTree>> {
        return apiCall.call {apiCall.apiService.getTagTree()}
    }

    override suspend fun getTalentStarList(req: TalentStarReq): ApiResp<List<TalentStarInfo>> {
        return apiCall.call {apiCall.apiService.getTalentStarList(req)}
    }

    /**
     * The follow flag is sent unchanged; this class keeps no follow state, so one method covers
     * both following and unfollowing.
     */
    override suspend fun followTalent(talentId: String, isFollow: Boolean): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.followTalent(talentId, isFollow)}
    }

    override suspend fun getTalentDetail(req: TalentDetailReq): ApiResp<TalentDetail> {
        return apiCall.call {apiCall.apiService.getTalentDetail(req)}
    }

    override suspend fun likeMoment(id: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.likeMoment(id)}
    }

    override suspend fun cancelLikeMoment(id: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.cancelLikeMoment(id)}
    }


    /**
     * The type value is passed through untouched; this class does not check it.
     */
    override suspend fun getReportEntry(type: Int): ApiResp<List<ReportEntry>> {
        return apiCall.call {apiCall.apiService.getReportEntry(type)}
    }

    override suspend fun reportMoment(req: MomentReportReq): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.reportMoment(req)}
    }


    override suspend fun addToBlacklist(talentId: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.addToBlacklist(talentId)}
    }

    override suspend fun removeFromBlacklist(talentId: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.removeFromBlacklist(talentId)}
    }

    override suspend fun getBlacklist(): ApiResp<List<Blacklist>> {
        return apiCall.call {apiCall.apiService.getBlacklist()}
    }

    override suspend fun getTalentTags(talentId: String): ApiResp<List<TagTree>> {
        return apiCall.call {apiCall.apiService.getTalentTags(talentId)}
    }


    /**
     * 获取融云token
     */
    override suspend fun getRongIMToken(
            userId: String, userName: String
    ): ApiResp<RongIMToken> {
        // This request goes to accountService rather than apiService, with the user id and name
        // sent as given.
        return apiCall.call { apiCall.accountService.getRongIMToken(userId, userName) }
    }

    override suspend fun getRealVerifyId(req: RealVerifyIdReq): ApiResp<String> {
        return apiCall.call { apiCall.apiService.getRealVerifyId(req) }
    }

    /**
     * The verification result is a separate request from getRealVerifyId, and no id is kept
     * between the two calls.
     */
    override suspend fun getRealVerifyResult(): ApiResp<Boolean> {
        return apiCall.call { apiCall.apiService.getRealVerifyResult() }
    }

    /**
     * 获取app 配置信息
     */
    override suspend fun getConfigInfoList(req: List<String>): ApiResp<List<ConfigInfo>> {
        // All requested keys go out together as one list in a single request.
        return apiCall.call { apiCall.apiService.getConfigInfoList(req) }
    }

    /**
     * 获取首页礼包信息
     */
    override suspend fun getHomeGiftPack(userId: String): ApiResp<OperationsInfo> {
        return apiCall.call { apiCall.apiService.getHomeGiftPack(userId) }
    }

    override suspend fun checkHomeGiftReceived(): ApiResp<Boolean> {
        return apiCall.call { apiCall.apiService.checkHomeGiftReceived() }
    }

    /**
     * 设置订单语音地址
     */
    override suspend fun setOrderAudioUrl(orderId: String, orderNum: String, url: String): ApiResp<Void> {
        return apiCall.call { apiCall.apiService.setOrderAudioUrl(orderId, orderNum, url) }
    }

    /**
     * 获取某个服务的提示
     */
    override suspend fun getServicePrompt(serviceId: String): ApiResp<String> {
        return apiCall.call { apiCall.apiService.getServicePrompt(serviceId) }
    }

    /**
     * 版本更新
     */
    override suspend fun checkAppVersion(): ApiResp<AppVersion> {
        return apiCall.call { apiCall.apiService.checkAppVersion() }
    }

    /**
     * 检查是否登陆
     */
    override suspend fun loginCheck(): ApiResp<Void> {
        return apiCall.call { apiCall.apiService.loginCheck() }
    }

    /**
     * 获取技能店服务详情
     */
    override suspend fun getTalentServiceDetail(id: Long): ApiResp<ServiceDetail> {
        return apiCall.call { apiCall.apiService.getTalentServiceDetail(id) }
    }

    override suspend fun getAgreement(id: Int): ApiResp<Agreement> = apiCall.call { apiCall.apiService.getAgreement(id) }

    override suspend fun getImUserInfo(id: String): ApiResp<ImUserInfo> = apiCall.call { apiCall.apiService.getImUserInfo(id) }

    override suspend fun reportADActivation(): ApiResp<Void> = apiCall.call { apiCall.apiService.reportADActivation() }

    override suspend fun getHotServices(): ApiResp<List<HotService>> = apiCall.call { apiCall.apiService.getHotService() }

    override suspend fun getUserBalance(): ApiResp<Double> = apiCall.call { apiCall.apiService.getUserBalance() }

    override suspend fun getDefaultAddress(): ApiResp<Address> = apiCall.call { apiCall.apiService.getDefaultAddress() }

    /**
     * The request is turned into a body by JsonHelper with a TypeToken of its own class, so the
     * service receives that body rather than the OrderServiceReq object; the conversion happens
     * inside the lambda, so it runs within apiCall.call.
     */
    override suspend fun getOrderService(req: OrderServiceReq): ApiResp<Service> = apiCall.call {
        val reqBody = JsonHelper.json2Body(req, object : TypeToken<OrderServiceReq>() {}.type)
        apiCall.apiService.getOrderService(reqBody)
    }

    override suspend fun getOrderTip(serviceId: String): ApiResp<String> = apiCall.call { apiCall.apiService.getOrderTip(serviceId) }

    override suspend fun getOrderFare(talentId: String, addressId: String): ApiResp<Fare> = apiCall.call { apiCall.apiService.getOrderFare(talentId, addressId) }

    override suspend fun getOrderCoupon(amount: String, employId: String): ApiResp<List<Coupon>> = apiCall.call { apiCall.apiService.getOrderCoupon(amount, employId) }

    override suspend fun getOrderMaxAmountCoupon(amount: String, activityId: String): ApiResp<Coupon> = apiCall.call { apiCall.apiService.getOrderMaxAmountCoupon(activityId, amount) }


    override suspend fun getTalentServiceTime(req: ServiceTimeReq): ApiResp<List<ServiceTime>> = apiCall.call {
        // The request is sent as a field map built from its JSON form
        val map = JsonHelper.json2Body(req, object : TypeToken<ServiceTimeReq>() {}.type)
        apiCall.apiService.getTalentServiceTime(map)
    }

    override suspend fun checkTalentOrdersState(talentId: String, serviceId: String): ApiResp<OrdersState> = apiCall.call {
        apiCall.apiService.checkTalentOrdersState(talentId, serviceId)
    }

    override suspend fun reportServiceOrder(req: OrderReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.reportServiceOrder(req)
    }

    /**
     * Same conversion as getTalentServiceTime, using AddressQueryReq's own type for the TypeToken.
     */
    override suspend fun getAddressListByLatLng(req: AddressQueryReq): ApiResp<List<AddressInfo>> = apiCall.call {
        val map = JsonHelper.json2Body(req, object : TypeToken<AddressQueryReq>() {}.type)
        apiCall.apiService.getAddressListByLatLng(map)
    }

    override suspend fun createNewAddress(req: CreateAddressReq): ApiResp<Address> = apiCall.call {
        apiCall.apiService.createNewAddress(req)
    }

    /**
     * mixedPaymentFlag and payType are sent unchanged; this method does not check them.
     */
    override suspend fun getPayOrder(id: String, mixedPaymentFlag: Int, payType: String): ApiResp<PayOrder> = apiCall.call {
        apiCall.apiService.getPayOrder(id, mixedPaymentFlag, payType)
    }

    /**
     * One request per call: this method neither retries nor waits for a payment to settle, so any
     * polling is up to the caller.
     */
    override suspend fun checkOrderPayResult(id: String): ApiResp<PayResult> = apiCall.call {
        apiCall.apiService.checkOrderPayResult(id)
    }

    override suspend fun reportRenewServiceOrder(req: RenewOrderReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.reportRenewServiceOrder(req)
    }

    override suspend fun getArticle(id: String): ApiResp<Article> = apiCall.call {
        apiCall.apiService.getArticle(id)
    }

    override suspend fun getPostOrderServiceTime(): ApiResp<List<PartyTime>> = apiCall.call {
        apiCall.apiService.getPostOrderServiceTime()
    }

    override suspend fun reportPostOrder(req: PostOrderReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.reportPostOrder(req)
    }


    // 检查发单信息
    override suspend fun checkPostOrder(): ApiResp<PostOrder> = apiCall.call { apiCall.apiService.checkPostOrder() }

    // 获取发单匹配技师列表
    override suspend fun getPostOrderTalentList(orderId: String): ApiResp<List<OrderTalent>> =
        apiCall.call { apiCall.apiService.getPostOrderTalentList(orderId) }

    // 取消发布的订单
    override suspend fun cancelPostOrder(orderId: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.cancelPostOrder(orderId) }

    // 获取发单匹配技师
    override suspend fun getPostOrderTalent(talentId: String, req: TalentStarReq): ApiResp<Talent> =
        apiCall.call { apiCall.apiService.getPostOrderTalent(talentId, req) }

    // 获取技师气泡
    override suspend fun getTalentBubbleList(): ApiResp<List<TalentBubble>> =
        apiCall.call { apiCall.apiService.getTalentBubbleList() }

    // 获取在线技师数量
    override suspend fun getPostOnlineTalentQuantity(): ApiResp<Int> =
        apiCall.call { apiCall.apiService.getPostOnlineTalentQuantity() }

    // 获取订单是否可以发单
    override suspend fun checkEnablePostOrder(): ApiResp<Boolean> =
        apiCall.call { apiCall.apiService.checkEnablePostOrder() }

    // 用户确认订单
    override suspend fun postOrderConfirm(req: PostConfirmReq): ApiResp<String> =
        apiCall.call { apiCall.apiService.postOrderConfirm(req) }

    // 发单支付
    override suspend fun getPostPayOrder(req: PayOrderReq): ApiResp<PayOrder> =
        apiCall.call { apiCall.apiService.getPostPayOrder(req) }

    // 发单支付结果查询
    override suspend fun checkPostOrderPayResult(id: String): ApiResp<PayResult> =
        apiCall.call { apiCall.apiService.checkPostOrderPayResult(id) }

    // 获取发单技师数量
    override suspend fun getPostOrderTalentQuantity(orderId: String): ApiResp<Int> =
        apiCall.call { apiCall.apiService.getPostOrderTalentQuantity(orderId) }


    /**
     * The return type is not written here; it is inferred from apiCall.call over this service
     * method and must match the type ApiDataSource declares, so changing either signature alone
     * breaks compilation. The same holds for the other methods without a declared type.
     */
    override suspend fun checkPostOrderTalentTakeOrder() = apiCall.call {
        apiCall.apiService.checkPostOrderTalentTakeOrder()
    }

    // ==================== 弹窗相关 ====================
    
    override suspend fun getHomeDialogList() = apiCall.call {
        apiCall.apiService.getHomeDialogList()
    }

    // ==================== 实名验证 ====================
    
    override suspend fun idCardRealVerify(req: RealVerifyIdReq) = apiCall.call {
        apiCall.apiService.idCardRealVerify(req)
    }

    override suspend fun getRightsInfo(type: String) = apiCall.call {
        apiCall.apiService.getRightsInfo(type)
    }

    override suspend fun unlockRightsByPoints(req: UnlockRightsReq) = apiCall.call {
        apiCall.apiService.unlockRightsByPoints(req)
    }

    // The request is converted to a map body before it is sent
    override suspend fun unlockRightsByMember(req: UnlockRightsReq): ApiResp<Void> = apiCall.call {
        // The TypeToken names HashMap<String, Any> rather than UnlockRightsReq, unlike the other
        // json2Body calls here; unlockRightsByPoints, with the same request type, sends the object
        // without any conversion.
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        val map = JsonHelper.json2Body(req, type)
        apiCall.apiService.unlockRightsByMember(map)
    }

    // ==================== 充值相关 ====================
    
    override suspend fun getRechargeInfo() = apiCall.call {
        apiCall.apiService.getRechargeInfo()
    }

    /**
     * Order creation, payment and result checking are three separate calls; nothing in this class
     * links them, so the caller carries the request data and the id from one step to the next.
     */
    override suspend fun rechargeOrder(req: RechargeOrderReq) = apiCall.call {
        apiCall.apiService.rechargeOrder(req)
    }

    override suspend fun rechargePay(req: RechargePayReq) = apiCall.call {
        apiCall.apiService.rechargePay(req)
    }

    override suspend fun checkRechargePayResult(id: String) = apiCall.call {
        apiCall.apiService.checkRechargePayResult(id)
    }

    override suspend fun getMemberInfo() = apiCall.call {
        apiCall.apiService.getMemberInfo()
    }


    // 动态删除
    override suspend fun removeMoment(id: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.removeMoment(id) }

    // 可见状态切换
    override suspend fun manageMomentVisible(momentId: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.manageMomentVisible(momentId) }

    // 申请约玩
    override suspend fun applyPartyOrder(id: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.applyPartyOrder(id) }

    /**
     * Takes no type argument, unlike getReportEntry, though both return ReportEntry lists.
     */
    override suspend fun getTalentReportEntryList(): ApiResp<List<ReportEntry>> =
            apiCall.call { apiCall.apiService.getTalentReportEntryList() }

    // 举报
    override suspend fun talentReport(req: TalentReportReq): ApiResp<Void> =
            apiCall.call { apiCall.apiService.talentReport(req) }

    // 获取所有陪玩项目列表
    override suspend fun getAllPlayServiceList(): ApiResp<List<PlayService>> =
            apiCall.call { apiCall.apiService.getAllPlayServiceList() }

    // 获取某一个达人的陪玩项目列表
    override suspend fun getTalentPlayServiceList(id: String): ApiResp<List<PlayService>> =
            apiCall.call { apiCall.apiService.getTalentPlayServiceList(id) }

    // 获取动态
    override suspend fun getMomentList(req: TalentMomentReq): ApiPageResp<Moment> =
            apiCall.pageCall { apiCall.apiService.getTalentMomentList(req) }

    // 获取达人详情Tabs
    override suspend fun getTalentDetailTabs(): ApiResp<List<Tab>> =
            apiCall.call { apiCall.apiService.getTalentDetailTabs() }

    // 当前登录用户是否元锁解锁
    override suspend fun checkRightsUnlocked(
        type: RightsInfo.MemberUnlockType,
        talentId: String
    ): ApiResp<Boolean> =
            apiCall.call { apiCall.apiService.checkRightsUnlocked(type.id, talentId) }

    override suspend fun registerTalent(req: RegisterTalentReq): ApiResp<Void> =
        apiCall.call { apiCall.apiService.registerTalent(req) }

    override suspend fun checkUserNickname(nickname: String) = apiCall.call {
        apiCall.apiService.checkUserNickname(nickname)
    }

    override suspend fun uploadImage(uri: Uri): ApiResp<String> {
        // The image is converted to a local file first; without it nothing is uploaded
        val path = UploadFileHelper.convertImageFile(context, uri)
            ?: return ApiResp<String>().apply { message = "上传图片失败" }
        val apiResp = apiCall.call {
            UploadFileHelper.uploadImageFile(path, apiCall.fileService)
        }
        // The url is read into a local val so the check below can smart-cast it; success needs
        // both the flag and a non-null url. For example, a successful response whose UploadResp
        // has a null url goes to the else branch.
        val url = apiResp.data?.url
        return if (apiResp.isSuccess && url != null) {
            // A new ApiResp<String> is built from apiResp and only its data is replaced by the
            // url, so the caller gets just the address string.
            ApiResp<String>(apiResp).also { r ->
                r.data = url
            }
        } else {
            // Built from apiResp without setting data, so a failed or url-less upload reaches the
            // caller with whatever status and message that constructor takes over.
            ApiResp(apiResp)
        }
    }

    override suspend fun checkUserTicket() = apiCall.call {
        apiCall.apiService.checkUserTicket()
    }

    override suspend fun getTicketInfo() = apiCall.call {
        apiCall.apiService.getTicketInfo()
    }

    override suspend fun getUserGreet(gender: Int) = apiCall.call {
        apiCall.apiService.getUserGreet(gender)
    }

    override suspend fun checkMessageNotificationCount() = apiCall.call {
        apiCall.apiService.checkMessageNotificationCount()
    }

    override suspend fun checkHomeSetting() = apiCall.call {
        apiCall.apiService.checkHomeSetting()
    }

    override suspend fun getMomentPages() = apiCall.call {
        apiCall.apiService.getMomentPages()
    }

    override suspend fun checkAvatar(gender: Int, url: String) = apiCall.call {
        apiCall.apiService.checkAvatar(gender, url)
    }

    override suspend fun getVisitorRecordsCount() = apiCall.call {
        apiCall.apiService.getVisitorRecordsCount()
    }

    override suspend fun useFreeTimes(type: String) = apiCall.call {
        apiCall.apiService.useFreeTimes(type)
    }

    override suspend fun getAiAliTtsToken() = apiCall.call {
        apiCall.apiService.getAiAliTtsToken()
    }


    override suspend fun sendAiMessage(req: AiMessageReq): ApiResp<Void> = apiCall.call {
        apiCall.apiService.sendAiMessage(req)
    }

    /**
     * Only a String comes back from the generation request; the picture itself is fetched by a
     * separate request through getAiPictureById.
     */
    override suspend fun generateAiPicture(req: AiPictureReq): ApiResp<String> = apiCall.call {
        apiCall.apiService.generateAiPicture(req)
    }

    override suspend fun getAiPictureById(req: AiPictureCheckReq): ApiResp<AiPicture> =
        apiCall.call {
            apiCall.apiService.getAiPictureById(req)
        }

    override suspend fun getAiMaxFreeTimes(req: AiCheckFree): ApiResp<String> = apiCall.call {
        apiCall.apiService.getAiMaxFreeTimes(req)
    }

    override suspend fun deleteMediaResource(req: MediaResourceDeleteReq): ApiResp<Void> =
        apiCall.call {
            apiCall.apiService.deleteMediaResource(req)
        }

    override suspend fun saveMediaResource(req: MediaResourceSaveReq): ApiResp<MediaResource> =
        apiCall.call {
            apiCall.apiService.saveMediaResource(req)
        }

    /**
     * Not wrapped in apiCall.call: UploadFileHelper.uploadMediaResource already returns an
     * ApiResp, and it gets the application context, the Uri, the type and fileService for the
     * work.
     */
    override suspend fun uploadMediaResource(
        uri: Uri,
        type: Int
    ): ApiResp<MediaResourceUpload> = UploadFileHelper.uploadMediaResource(
        context,
        uri,
        type,
        apiCall.fileService
    )

    override suspend fun reportSynthesisTask(req: SynthesisTaskReq): ApiResp<Void> =
        apiCall.call { apiCall.apiService.reportSynthesisTask(req) }

    /**
     * Paged like getMomentList; the body is built inline from the request with its own TypeToken
     * inside the pageCall lambda, so the conversion also runs within that call.
     */
    override suspend fun getSynthesisTaskList(req: SynthesisListReq): ApiPageResp<SynthesisTask> =
        apiCall.pageCall {
            apiCall.apiService.getSynthesisTaskList(
                JsonHelper.json2Body(
                    req, object : TypeToken<SynthesisListReq>() {}.type
                )
            )
        }

    /**
     * Like reportSynthesisTask, the request object is sent as is, without the body conversion used
     * for the list query.
     */
    override suspend fun deleteSynthesisTask(req: SynthesisTaskDelReq): ApiResp<Void> =
        apiCall.call { apiCall.apiService.deleteSynthesisTask(req) }
}
