/*
 * Declares the app's HTTP API as a Retrofit service interface, together with builders for links to
 * the embedded H5 pages. The companion object holds storage bucket settings, the authorization
 * header name and token prefix, and functions and getter properties that join fixed paths and
 * query strings onto Config.h5Path. Those strings are rebuilt on every access, so a changed
 * Config.h5Path or member type shows up on the next read. Each interface method is a suspend
 * function that Retrofit turns into one request. Replies come wrapped in ApiResp, or in
 * ApiPageResp for paged lists, and ApiResp<Void> marks calls whose reply carries only a status.
 */
package com.melnorel.dxrepository.data.network.service

import com.melnorel.dxrepository.Config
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
import com.melnorel.dxrepository.data.model.Tab
import com.melnorel.dxrepository.data.model.TicketInfo
import com.melnorel.dxrepository.data.model.ai.AiPicture
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.data.model.order.Address
import com.melnorel.dxrepository.data.model.order.Fare
import com.melnorel.dxrepository.data.model.order.Order
import com.melnorel.dxrepository.data.model.order.OrderTalent
import com.melnorel.dxrepository.data.model.order.PostOrder
import com.melnorel.dxrepository.data.model.order.ServiceTime
import com.melnorel.dxrepository.data.model.request.AiCheckFree
import com.melnorel.dxrepository.data.model.request.AiMessageReq
import com.melnorel.dxrepository.data.model.request.AiPictureCheckReq
import com.melnorel.dxrepository.data.model.request.AiPictureReq
import com.melnorel.dxrepository.data.model.request.CreateAddressReq
import com.melnorel.dxrepository.data.model.request.MediaResourceDeleteReq
import com.melnorel.dxrepository.data.model.request.MediaResourceSaveReq
import com.melnorel.dxrepository.data.model.request.MomentReportReq
import com.melnorel.dxrepository.data.model.request.OrderReq
import com.melnorel.dxrepository.data.model.request.PageReq
import com.melnorel.dxrepository.data.model.request.PayOrderReq
import com.melnorel.dxrepository.data.model.request.PostConfirmReq
import com.melnorel.dxrepository.data.model.request.PostOrderReq
import com.melnorel.dxrepository.data.model.request.RealVerifyIdReq
import com.melnorel.dxrepository.data.model.request.RechargeOrderReq
import com.melnorel.dxrepository.data.model.request.RechargePayReq
import com.melnorel.dxrepository.data.model.request.RegisterTalentReq
import com.melnorel.dxrepository.data.model.request.RenewOrderReq
import com.melnorel.dxrepository.data.model.request.SmsCodeReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskDelReq
import com.melnorel.dxrepository.data.model.request.SynthesisTaskReq
import com.melnorel.dxrepository.data.model.request.TalentDetailReq
import com.melnorel.dxrepository.data.model.request.TalentMomentReq
import com.melnorel.dxrepository.data.model.request.TalentReportReq
import com.melnorel.dxrepository.data.model.request.TalentReq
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
import com.melnorel.dxrepository.data.model.user.ImUserInfo
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * Retrofit never sends these members. They are plain constants and string builders that
     * callers read directly.
     */
    companion object {
        /**
         * The upload code picks one of these two bucket names, by environment, to store objects
         * under.
         */
        const val OSS_BUCKET_TEST = "higher5prod"
        const val OSS_BUCKET_PROD = "higher5prod"

        /**
         * The storage endpoint is an absolute URL and does not depend on Config.h5Path.
         */
        const val OSS_ENDPOINT = "https://oss-cn-beijing.aliyuncs.com"

        /**
         * The directory prefix ends in a slash, so an object key is this prefix followed directly
         * by the file name.
         */
        const val OSS_DIR_IMG = "img/headUrl/"

        /**
         * This is the name of the request header that carries the login token.
         */
        const val HEADER_TOKE = "Authorization"
        /**
         * The prefix includes a trailing space, so a header value is built as prefix plus token.
         * For example, the token abc gives the header value "Bearer abc".
         */
        const val HEADER_TOKE_PREFIX = "Bearer "

        /**
         * The user and privacy agreement links are fixed absolute URLs, unlike most links below,
         * so they stay the same whatever Config.h5Path holds.
         */
        fun getAgreementUser() = "https://oss.vendor.example/im-prod/agree/index.html"

        fun getAgreementPrivacy() = "https://oss.vendor.example/im-prod/agree/index1.html"

        /**
         * This agreement link is an H5 article page chosen by its id query parameter, and it does
         * depend on Config.h5Path.
         */
        fun getAgreementUse() = Config.h5Path + "/user/article/article?id=10&backRoot=1"

        fun getBalanceUrl() = Config.h5Path + "/pages/balance/balance"

        fun getMemberCentreUrl() = Config.h5Path + "/pages/memberCenter/memberCenter"

        fun getCouponUrl() = Config.h5Path + "/pages/coupon/coupon"

        fun getAddressManage() = Config.h5Path + "/pages/address/address"

        /**
         * A val with a custom get() has no backing field, so, like the fun forms, it concatenates
         * the string again on each read rather than storing it.
         */
        val followUrl get() = Config.h5Path + "/user/myFocus/myFocus"

        val settingUrl get() = Config.h5Path + "/sage/settings/settings"

        fun getPostMomentUrl() = Config.h5Path + "/square/creatShare/creatShare"

        fun getSearchUrl() = Config.h5Path + "/user/search/search"

        fun getCategoryUrl() = Config.h5Path + "/user/category/category"

        /**
         * This getter and getAppliedOrderUrl open the same order page and differ only in the
         * current value, 0 here and 1 there.
         */
        val homeOrderUrl get() = Config.h5Path + "/pages/home/order?current=0"

        fun getAppliedOrderUrl() = Config.h5Path + "/pages/home/order?current=1"

        fun getHomeMainUrl() = Config.h5Path + "/pages/home/home"

        fun getHomeUserUrl() = Config.h5Path + "/pages/home/mine"

        fun getHomeTalentUrl() = Config.h5Path + "/pages/home/sage"

        /**
         * This returns the same string as userMomentUrl.
         */
        fun getUserMomentUr() = Config.h5Path + "/user/myState/myState"

        fun getJoinInTalentUrl() = Config.h5Path + "/user/apply/applyBefore"

        fun getUserProfileUrl() = Config.h5Path + "/pages/profile/profile"

        val userMomentUrl get() = Config.h5Path + "/user/myState/myState"

        fun getUserAgentUrl() = Config.h5Path + "/pages/retail/retail"

        /**
         * Arguments are interpolated as given. For example, talentId 12 and serviceId 34 give
         * h5Path + "/user/sage/payOrder?talentId=12&serviceId=34".
         */
        fun buildOrderUrl(talentId: String, serviceId: String) =
            Config.h5Path + "/user/sage/payOrder?talentId=$talentId&serviceId=$serviceId"

        /**
         * Both parameters are nullable, and Kotlin string templates render a null value as the
         * literal text null inside the query.
         */
        fun buildServiceTalentUrl(serviceId: String?, serviceName: String?) =
            Config.h5Path + "/user/category/categoryDeatil?serviceId=$serviceId&serviceName=$serviceName"

        /**
         * A null id or orderItemId becomes the text null in the query, as in
         * buildServiceTalentUrl.
         */
        fun buildOrderDetailUrl(id: String?, orderItemId: String?) =
            Config.h5Path + "/pages/home/orderDetail?id=$id&orderItemId=$orderItemId"

        /**
         * For the same id, this and buildPayFailedUrl produce identical strings.
         */
        fun buildContinuePayUrl(id: String?) =
            Config.h5Path + "/user/sage/payResult?orderItemId=$id"

        fun buildPaySucceedUrl(id: String) =
            Config.h5Path + "/user/sage/payComplete?orderItemId=$id"

        /**
         * Adding type=1 separates the post-order variant from buildPaySucceedUrl, which points at
         * the same page. For example, id 7 gives "...payComplete?orderItemId=7&type=1".
         */
        fun buildPostPaySucceedUrl(id: String) =
            Config.h5Path + "/user/sage/payComplete?orderItemId=$id&type=1"

        fun buildPayFailedUrl(id: String) =
            Config.h5Path + "/user/sage/payResult?orderItemId=$id"

        /**
         * This is the post-order counterpart of buildPayFailedUrl, differing only by the extra
         * type=1 parameter.
         */
        fun buildPostPayFailedUrl(id: String) =
            Config.h5Path + "/user/sage/payResult?orderItemId=$id&type=1"

        fun getOrderAddressSelectUrl() = Config.h5Path + "/pages/address/address?type=payOrder"

        val sharePageUrl get() = Config.h5Path + "/pages/share/share"

        /**
         * Config.memberTypeCache is read at call time, so the type parameter reflects whatever is
         * cached at that moment.
         */
        fun getUnlockMemberCenterUrl() =
            Config.h5Path + "/pages/newMember/newMember?type=${Config.memberTypeCache}"

        fun getInviteListUrl() = Config.h5Path + "/user/inviteList/inviteList"

        fun getWalletUrl() = Config.h5Path + "/user/myAccount/myAccount"

        val talentProfile get() = Config.h5Path + "/sage/myPage/Information"

        fun getUnlockedTalentUrl() = Config.h5Path + "/user/myFocus/myUnlock"

        val visitorRecordsUrl get() = Config.h5Path + "/user/viewingRecord/visitor"

        val viewRecordsUrl get() = Config.h5Path + "/user/viewingRecord/footmar"

        fun getCitySelectUrl() = Config.h5Path + "/pages/address/citySelect"

        val realPersonUrl get() =
            Config.h5Path + "/sage/myPage/authentication"

        fun getMessageNotificationUrl() = Config.h5Path + "/square/systemMessages"

        /**
         * chooseType and isApp are fixed at 1, and only the address id varies.
         */
        fun addressChangeUrl(id: String) =
            Config.h5Path + "/user/addAddress/addAddress?id=$id&chooseType=1&isApp=1"

        val mainCreationUrl get() = Config.h5Path + "/pages/create/create"

        val mainPaintingUrl get() = Config.h5Path + "/pages/painting/painting"

        val mainAssistantUrl get() = Config.h5Path + "/pages/assistant/assistant"

        val mainUserUrl get() = Config.h5Path + "/pages/mine/index"

        /**
         * This base is an absolute URL, independent of Config.h5Path. It ends in a hash route
         * followed by a slash, so the tab getters below append their paths with no leading slash.
         */
        val mainVideoUrl get() = "https://aiinfra.vendor.example/h5/#/"

        val mainVideoTab1 get() = mainVideoUrl + "pages/aiVideo/creation"

        val mainVideoTab2 get() = mainVideoUrl + "pages/mine/mine"

        /**
         * This link is built from Config.h5Path and is separate from getUnlockMemberCenterUrl,
         * which adds a member type parameter.
         */
        val unlockMemberUrl get() =
            Config.h5Path + "/pages/mine/membership"
    }

    /**
     * This is the first request endpoint. Every method from here on returns the server's wrapper
     * type, so callers must read its fields rather than relying on the HTTP status alone.
     */
    @GET("/api/socialize/sysApkVersion/appByMember")
    suspend fun checkAppVersion(): ApiResp<AppVersion>

    /**
     * The list of strings is serialized by the configured converter as the request body. The reply
     * is a list of ConfigInfo entries.
     */
    @POST("/api/socialize/sysParam/infos")
    suspend fun getConfigInfoList(
        @Body req: List<String>
    ): ApiResp<List<ConfigInfo>>

    @GET("/api/socialize/sysTalent/getApiTalentDetailTableSort")
    suspend fun getTalentDetailTabs(): ApiResp<List<Tab>>

    @GET("/api/socialize/sysDictData/app/getTrendsNavigationBar")
    suspend fun getMomentPages(): ApiResp<List<String>>

    @GET("/api/socialize/sysDictData/app/initSettings")
    suspend fun checkHomeSetting(): ApiResp<HomeSetting>

    /**
     * This call and getOperationsList send the same type query and return the same OperationsInfo
     * model, but they hit different paths.
     */
    @GET("/api/socialize/sysBanner/listBanner")
    suspend fun getBannerList(
        @Query("type") type: Int
    ): ApiResp<List<OperationsInfo>>

    @GET("/api/socialize/sysBanner/listOperation")
    suspend fun getOperationsList(
        @Query("type") type: Int
    ): ApiResp<List<OperationsInfo>>

    /**
     * This is a POST that sends no body. Both values travel as query parameters, and Retrofit
     * URL-encodes the image URL.
     */
    @POST("/api/socialize/sysMember/checkImageForFigure")
    suspend fun checkAvatar(
        @Query("sex") gender: Int, //性别 1.男 2.女
        @Query("imgUrl") url: String, //头像url
    ): ApiResp<Void>

    @GET("/api/socialize/sysTalent/beforeUpdateNickName")
    suspend fun checkUserNickname(
        @Query("nickName") nickname: String //昵称
    ): ApiResp<Void>

    @GET("/api/socialize/sysMember/my/centerinfo")
    suspend fun getMemberInfo(): ApiResp<MemberInfo>

    @GET("/api/socialize/member/order/getRechargeCardVO")
    suspend fun getRechargeInfo(): ApiResp<RechargeInfo>

    /**
     * This path lacks the /api segment the other endpoints use, and its leading slash resolves it
     * from the host root.
     */
    @GET("/socialize/member/order/hasPurchaseTickets")
    suspend fun checkUserTicket(): ApiResp<Boolean>

    @GET("/api/socialize/sysMember/member/getBalanceAmount")
    suspend fun getUserBalance(): ApiResp<Double>

    @GET("/api/socialize/memberProperty/claimCompleted")
    suspend fun checkHomeGiftReceived(): ApiResp<Boolean>

    @GET("/api/socialize/member/order/getTicketSPU")
    suspend fun getTicketInfo(): ApiResp<TicketInfo>

    /**
     * Retrofit substitutes the id into the {id} placeholder and URL-encodes it by default. Per the
     * parameter comment, the id may belong to a member or a talent.
     */
    @GET("/api/socialize/sysMember/getSimpleMemberOrTalentByMember/{id}")
    suspend fun getImUserInfo(
        @Path("id") id: String, //会员id/达人id
    ): ApiResp<ImUserInfo>

    /**
     * The fare depends on both the talent and the member's chosen address, so both ids are needed.
     */
    @GET("/api/socialize/member/order/getFare")
    suspend fun getOrderFare(
        @Query("talentId") talentId: String, //达人id
        @Query("memberAddressId") addressId: String, //会员地址id
    ): ApiResp<Fare>

    @POST("/api/socialize/member/order/orderRelease")
    suspend fun reportPostOrder(
        @Body req: PostOrderReq,
    ): ApiResp<String>

    @GET("/api/socialize/sysMemberAddr/member/getDefaultAddr")
    suspend fun getDefaultAddress(): ApiResp<Address>

    @POST("/api/socialize/sysMemberAddr/member/creat")
    suspend fun createNewAddress(
        @Body req: CreateAddressReq
    ): ApiResp<Address>

    /**
     * Each map entry becomes one query parameter. An empty map sends none.
     */
    @GET("/api/socialize/sysMemberAddr/selectByLongitudeAndLatitude")
    suspend fun getAddressListByLatLng(
        @QueryMap req: Map<String, String>
    ): ApiResp<List<AddressInfo>>

    /**
     * Three query values select the pay order. The mixed-payment flag is sent as the decimal text
     * of the Int.
     */
    @GET("/api/socialize/member/order/orderPay")
    suspend fun getPayOrder(
        @Query("orderItemId") id: String,
        @Query("mixedPaymentFlag") mixedPaymentFlag: Int,
        @Query("orderPayType") payType: String,
    ): ApiResp<PayOrder>

    /**
     * Unlike getPayOrder, the post-order variant sends its parameters as a JSON body through the
     * converter.
     */
    @POST("/api/socialize/member/order/orderReleasePay")
    suspend fun getPostPayOrder(
        @Body req: PayOrderReq,
    ): ApiResp<PayOrder>

    @POST("/api/socialize/member/order/reorder")
    suspend fun reportRenewServiceOrder(
        @Body req: RenewOrderReq,
    ): ApiResp<String>

    @POST("/api/socialize/member/order/purchaseSpu")
    suspend fun rechargeOrder(
        @Body req: RechargeOrderReq,
    ): ApiResp<String>

    /**
     * This endpoint is shared with checkRechargePayResult, and both send the same orderId
     * parameter.
     */
    @GET("/api/socialize/member/order/payResultQuery")
    suspend fun checkPostOrderPayResult(
        @Query("orderId") id: String,
    ): ApiResp<PayResult>

    @POST("/api/socialize/member/order/orderBuy")
    suspend fun reportServiceOrder(
        @Body req: OrderReq,
    ): ApiResp<String>

    @POST("/api/socialize/member/order/orderTreadPay")
    suspend fun rechargePay(
        @Body req: RechargePayReq,
    ): ApiResp<PayOrder>

    /**
     * Several orders can be checked in one request by joining their ids with commas, for example
     * "11,12".
     */
    @GET("/api/socialize/member/order/payResultQuery")
    suspend fun checkRechargePayResult(
        @Query("orderId") id: String // 多订单用逗号(,)分隔
    ): ApiResp<PayResult>

    /**
     * This uses the settlement path keyed by orderItemId rather than payResultQuery keyed by
     * orderId. Multiple ids are comma-joined here as well.
     */
    @GET("/api/socialize/member/order/paymentSettlement")
    suspend fun checkOrderPayResult(
        @Query("orderItemId") id: String, // 多订单用逗号(,)分隔
    ): ApiResp<PayResult>

    @GET("/api/socialize/sysTalentService/getOpenTalentByRelease")
    suspend fun getTalentBubbleList(): ApiResp<List<TalentBubble>>

    /**
     * The moment id fills the {trendsId} placeholder. No body or extra parameters are sent.
     */
    @GET("/api/socialize/sysTalentTrends/displayTrends/{trendsId}")
    suspend fun manageMomentVisible(
        @Path("trendsId") momentId: String, //动态id
    ): ApiResp<Void>

    /**
     * The result is paged and wrapped in ApiPageResp, and the paging inputs travel inside the
     * TalentReq body.
     */
    @POST("/api/socialize/recommendTalent/searchTalent")
    suspend fun getHomeTalentList(
        @Body request: TalentReq
    ): ApiPageResp<Talent>

    @GET("/api/socialize/sysMember/talent/searchTalentLabelTree")
    suspend fun getTalentTags(
        @Query("talentId") talentId: String,
    ): ApiResp<List<TagTree>>

    @GET("/api/socialize/sysLabel/getList")
    suspend fun getReportEntry(
        @Query("type") type: Int,
    ): ApiResp<List<ReportEntry>>

    @GET("/api/socialize/talent/complaint/labels")
    suspend fun getTalentReportEntryList(): ApiResp<List<ReportEntry>>

    @POST("/api/socialize/talent/complaint/launch")
    suspend fun talentReport(
        @Body req: TalentReportReq,
    ): ApiResp<Void>

    /**
     * The Int picks the greeting template by sex, as the parameter comment states.
     */
    @GET("/api/socialize/sysTalent/greeted/choose")
    suspend fun getUserGreet(
        @Query("sex") gender: Int, // 1.男生模板   2.女生模板
    ): ApiResp<List<String>>

    @GET("/api/socialize/recommendTalent/getServiceListClient")
    suspend fun getHotService(): ApiResp<List<HotService>>

    @GET("/api/socialize/sysLabelClassify/member/getLevelList")
    suspend fun getTagTree(): ApiResp<List<TagTree>>

    @GET("/api/socialize/member/offlineplay/items")
    suspend fun getAllPlayServiceList(): ApiResp<List<PlayService>>

    /**
     * The talent id goes in the path, unlike getAllPlayServiceList, which takes no argument.
     */
    @GET("/api/socialize/member/offlineplay/{talentId}")
    suspend fun getTalentPlayServiceList(
        @Path("talentId") id: String, // 达人id
    ): ApiResp<List<PlayService>>

    @POST("/api/socialize/recommendTalent/list")
    suspend fun getTalentStarList(
        @Body req: TalentStarReq
    ): ApiResp<List<TalentStarInfo>>

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path. The Boolean
     * is sent as the text true or false.
     */
    @GET("api/socialize/sysMemberAttention/attentionOperation")
    suspend fun followTalent(
        @Query("talentId") talentId: String, // 被关注人id
        @Query("operationResult") isFollow: Boolean, // 操作资源   true 关注  false 取消
    ): ApiResp<Void>

    @GET("/api/socialize/VisitLog/queryNewLookMeCount")
    suspend fun getVisitorRecordsCount(): ApiResp<Int>

    /**
     * This id is a Long, while most other ids in this interface are Strings.
     */
    @GET("/api/socialize/recommendTalent/getServiceDetailById")
    suspend fun getTalentServiceDetail(
        @Query("id") id: Long, // 服务id
    ): ApiResp<ServiceDetail>

    @GET("/api/socialize/member/order/getServiceTimeList")
    suspend fun getPostOrderServiceTime(): ApiResp<List<PartyTime>>

    @GET("/api/socialize/sysTalentService/getOpenTalentByReleaseCount")
    suspend fun getPostOnlineTalentQuantity(): ApiResp<Int>

    @GET("/api/socialize/member/order/changeTalentByReleaseOrder/{orderReleaseInfoId}")
    suspend fun getPostOrderTalentList(
        @Path("orderReleaseInfoId") orderId: String, // 订单ID
    ): ApiResp<List<OrderTalent>>

    @GET("/api/socialize/member/order/getCurrentOrderChangeCount/{orderReleaseInfoId}")
    suspend fun getPostOrderTalentQuantity(
        @Path("orderReleaseInfoId") orderId: String, // 订单ID
    ): ApiResp<Int>

    /**
     * This is the only method here that combines a path value with a JSON body. The same
     * TalentStarReq type is also used by getTalentStarList.
     */
    @POST("/api/socialize/sysTalent/getTalentDetailByRelease/{talentId}")
    suspend fun getPostOrderTalent(
        @Path("talentId") talentId: String, // 达人id
        @Body req: TalentStarReq,
    ): ApiResp<Talent>

    /**
     * Keys follow the parameter comment, a service id and a talent id. Each entry becomes one
     * query parameter.
     */
    @GET("/api/socialize/member/talentServiceTime/selectList")
    suspend fun getTalentServiceTime(
        @QueryMap req: Map<String, String> // serviceId每周几可预约 talentId达人id
    ): ApiResp<List<ServiceTime>>

    /**
     * This is a POST that sends no body and no parameters, so the server identifies the member
     * from the request headers alone.
     */
    @POST("/api/socialize/member/order/verifyReleaseOrder")
    suspend fun checkPostOrder(): ApiResp<PostOrder>

    @GET("/api/socialize/member/order/verifyReleaseCount")
    suspend fun checkEnablePostOrder(): ApiResp<Boolean>

    @GET("/api/socialize/member/order/orderReleaseViewByMember")
    suspend fun checkPostOrderTalentTakeOrder(): ApiResp<String>

    @GET("/api/socialize/member/order/getSysTalentTakeOrdersVO")
    suspend fun checkTalentOrdersState(
        @Query("talentId") talentId: String, // 达人id
        @Query("talentServiceId") serviceId: String, // 达人服务id
    ): ApiResp<OrdersState>

    /**
     * The id passed here is the pay-order id, sent under the name orderId.
     */
    @GET("/api/socialize/member/order/orderReleaseCancel")
    suspend fun cancelPostOrder(
        @Query("orderId") orderId: String, // 支付单ID
    ): ApiResp<Void>

    @POST("/api/socialize/member/order/orderReleaseConfirm")
    suspend fun postOrderConfirm(
        @Body req: PostConfirmReq
    ): ApiResp<String>

    /**
     * Paging is by the current query value, and only the page number is sent, with no page size.
     */
    @GET("/api/socialize/sysTalentService/list")
    suspend fun getTalentServiceList(
        @Query("talentId") talentId: String, //达人id
        @Query("current") current: Int // 当前页
    ): ApiPageResp<Service>

    @GET("/api/socialize/sysTalentService/detail")
    suspend fun getOrderService(
        @QueryMap req: Map<String, String> // serviceId服务id talentId达人id
    ): ApiResp<Service>

    /**
     * getServicePrompt calls the same endpoint with the same parameter and return type.
     */
    @GET("/api/socialize/sysTalentService/getServiceTipByServiceId")
    suspend fun getOrderTip(
        @Query("serviceId") serviceId: String // 服务id
    ): ApiResp<String>

    @GET("/api/socialize/sysTalentService/getServiceTipByServiceId")
    suspend fun getServicePrompt(
        @Query("serviceId") serviceId: String // 服务id
    ): ApiResp<String>

    @GET("/api/socialize/loginLog/member/searchLogAndSave")
    suspend fun loginCheck(): ApiResp<Void>

    /**
     * The amount is sent as a String, so callers format the number themselves before passing it.
     */
    @GET("/api/socialize/memberProperty/getMaxFaceValue")
    suspend fun getOrderMaxAmountCoupon(
        @Query("activityId") activityId: String, // 活动Id
        @Query("amount") amount: String, // 金额
    ): ApiResp<Coupon>

    /**
     * The path has no leading slash and resolves relative to the base URL's path, like
     * followTalent.
     */
    @GET("api/socialize/memberProperty/myCouponToOrder")
    suspend fun getOrderCoupon(
        @Query("amount") amount: String, // 购买金额
        @Query("employId") employId: String, // 指定使用达人
    ): ApiResp<List<Coupon>>

    @GET("/api/socialize/memberBlackList/listClient")
    suspend fun getBlacklist(): ApiResp<List<Blacklist>>

    /**
     * Blacklist changes use GET with a talent id. removeFromBlacklist mirrors this call on the
     * remove path.
     */
    @GET("/api/socialize/memberBlackList/addClient")
    suspend fun addToBlacklist(
        @Query("talentId") talentId: String,// 拉黑的达人id
    ): ApiResp<Void>

    @GET("/api/socialize/memberBlackList/removeClient")
    suspend fun removeFromBlacklist(
        @Query("talentId") talentId: String // 移除黑名单的达人id
    ): ApiResp<Void>

    @GET("/api/socialize/member/sysMemberSysNotifyMessage/getNoReadMessageCount")
    suspend fun checkMessageNotificationCount(): ApiResp<Int>

    @GET("/api/socialize/sysPopping/getPopList")
    suspend fun getHomeDialogList(): ApiResp<List<OperationsInfo>>

    /**
     * The page number, page size and order state are all passed as String map values and sent as
     * query parameters.
     */
    @GET("/api/socialize/member/order/page")
    suspend fun getOrderList(
        @QueryMap req: Map<String, String> // current 当前页 size每页的数量  orderState 订单状态
    ): ApiPageResp<Order>

    /**
     * The Kotlin parameter userId is bound to the {id} placeholder, so whatever is passed fills
     * that path segment.
     */
    @GET("/api/socialize/sysPopping/getDetailById/{id}")
    suspend fun getHomeGiftPack(
        @Path("id") userId: String
    ): ApiResp<OperationsInfo>

    /**
     * This is a GET whose file URL travels as a query value. Retrofit percent-encodes its reserved
     * characters, so they do not break the outer query.
     */
    @GET("/api/socialize/talent/order/record/addOrderRecordInfo")
    suspend fun setOrderAudioUrl(
        @Query("orderId") orderId: String,
        @Query("orderNum") orderNum: String,
        @Query("fileUrl") url: String,
    ): ApiResp<Void>

    @GET("/api/socialize/ad/openApp")
    suspend fun reportADActivation(): ApiResp<Void>

    @GET("/api/socialize/memberAuth/getDescribeFaceVerify")
    suspend fun getRealVerifyResult(): ApiResp<Boolean>

    @POST("/api/socialize/memberAuth/auth")
    suspend fun getRealVerifyId(
        @Body req: RealVerifyIdReq,
    ): ApiResp<String>

    @POST("/api/app/user/realAuth")
    suspend fun idCardRealVerify(
        @Body req: RealVerifyIdReq,
    ): ApiResp<Void>

    @POST("/api/socialize/sysTalent/becomeTalent")
    suspend fun registerTalent(
        @Body req: RegisterTalentReq,
    ): ApiResp<Void>

    /**
     * The default applies when the argument is omitted, so a bare call consumes from the chat
     * type.
     */
    @GET("/api/socialize/member/cardserver/service/consumeGiveCount")
    suspend fun useFreeTimes(
        @Query("serviceType") type: String = "chat", //权益类型  chat代表聊天类,call代表通话类 draw代表绘图 base代表底片
    ): ApiResp<Void>

    /**
     * idType defaults to 1, the member lookup. Talent lookups must pass 2 together with a talent
     * id.
     */
    @GET("/api/socialize/member/cardserver/server/isopen")
    suspend fun checkRightsUnlocked(
        @Query("serviceType") type: String, //权益类型  chat代表聊天类,call代表通话类 draw代表绘图 base代表底片
        @Query("talentIdOrUserId") talentId: String, //会员对应查询传userId   达人对应查询传talentId
        @Query("userType") idType: Int = 1, //查询类型 1：会员身份，2：达人身份  默认传1
    ): ApiResp<Boolean>

    @GET("/api/socialize/member/order/getRightsByServiceType")
    suspend fun getRightsInfo(
        @Query("serviceType") type: String, //权益类型  chat代表聊天类,call代表通话类 draw代表绘图 base代表底片
    ): ApiResp<RightsInfo>

    @POST("/api/socialize/member/order/openService")
    suspend fun unlockRightsByPoints(
        @Body req: UnlockRightsReq,
    ): ApiResp<Void>

    /**
     * This is a POST that carries its inputs as query parameters and sends no body.
     */
    @POST("/api/socialize/member/cardserver/server/open")
    suspend fun unlockRightsByMember(
        @QueryMap req: Map<String, String> //权益类型  chat代表聊天类,call代表通话类 draw代表绘图 base代表底片
    ): ApiResp<Void>

    /**
     * This and getTalentMomentList take the same TalentMomentReq body but call different paths,
     * and both return paged moments.
     */
    @POST("/api/socialize/sysTalentTrends/list")
    suspend fun getMomentList(
        @Body req: TalentMomentReq
    ): ApiPageResp<Moment>

    @POST("/api/socialize/sysTalentTrends/listByTalentIdMember")
    suspend fun getTalentMomentList(
        @Body req: TalentMomentReq
    ): ApiPageResp<Moment>

    /**
     * This uses only the generic PageReq body, with no talent filter.
     */
    @POST("/api/socialize/sysTalentTrends/trendsManageList")
    suspend fun getMomentManageList(
        @Body req: PageReq
    ): ApiPageResp<Moment>

    @GET("/api/socialize/sysTalentTrends/removeTrendsFromClient")
    suspend fun removeMoment(
        @Query("id") id: String
    ): ApiResp<Void>

    @POST("/api/socialize/sysTalentTrendsReport/reportTrendsFromClient")
    suspend fun reportMoment(
        @Body req: MomentReportReq
    ): ApiResp<Void>

    /**
     * cancelLikeMoment is the matching call that undoes this one, using the same id.
     */
    @GET("/api/socialize/sysTalentTrendsPraise/praiseTrendsFromClient")
    suspend fun likeMoment(
        @Query("id") id: String
    ): ApiResp<Void>

    @GET("/api/socialize/sysTalentTrendsPraise/cancelPraiseTrendsFromClient")
    suspend fun cancelLikeMoment(
        @Query("id") id: String
    ): ApiResp<Void>

    /**
     * The AiPicture is looked up through a POST body, not a path id.
     */
    @POST("/api/img/findImg")
    suspend fun getAiPictureById(
        @Body req: AiPictureCheckReq
    ): ApiResp<AiPicture>

    /**
     * This returns a String. getAiPictureById then takes an AiPictureCheckReq to fetch the
     * picture.
     */
    @POST("/api/img/aiSketch")
    suspend fun generateAiPicture(
        @Body req: AiPictureReq
    ): ApiResp<String>

    /**
     * Each map entry becomes a query parameter, and the result is paged.
     */
    @GET("/api/ai/user/task/list")
    suspend fun getSynthesisTaskList(
        @QueryMap req: Map<String, String>
    ): ApiPageResp<SynthesisTask>

    /**
     * The saved resource comes back as a MediaResource. Deletion goes through deleteMediaResource
     * with its own request type.
     */
    @POST("/api/user/resource/save")
    suspend fun saveMediaResource(
        @Body req: MediaResourceSaveReq
    ): ApiResp<MediaResource>

    @POST("/api/user/resource/del")
    suspend fun deleteMediaResource(
        @Body req: MediaResourceDeleteReq
    ): ApiResp<Void>

    @POST("/api/ai/user/task/del")
    suspend fun deleteSynthesisTask(
        @Body req: SynthesisTaskDelReq
    ): ApiResp<Void>

    @GET("/api/user/resource/list")
    suspend fun getMediaResourceHistoryList(
        @QueryMap req: Map<String, String>
    ): ApiPageResp<MediaResource>

    /**
     * The submit call returns only a status. Task state is read through getSynthesisTaskList.
     */
    @POST("/api/ai/task/submit")
    suspend fun reportSynthesisTask(
        @Body req: SynthesisTaskReq
    ): ApiResp<Void>

    @POST("/api/ai/aiChat")
    suspend fun sendAiMessage(
        @Body req: AiMessageReq
    ): ApiResp<Void>

    /**
     * Detail is fetched with a POST body rather than a path id.
     */
    @POST("/api/socialize/sysTalent/getTalentDetailByTalentId")
    suspend fun getTalentDetail(
        @Body req: TalentDetailReq
    ): ApiResp<TalentDetail>

    /**
     * Agreement ids are Ints, while getArticle takes a String for its id.
     */
    @GET("/api/socialize/talent/themePage/{id}")
    suspend fun getAgreement(
        @Path("id") id: Int
    ): ApiResp<Agreement>

    @GET("/api/socialize/member/themePage/{id}")
    suspend fun getArticle(
        @Path("id") id: String
    ): ApiResp<Article>

    /**
     * Each map entry becomes a query parameter. The pages contain Service items.
     */
    @GET("/api/socialize/talent/order/releasePageList")
    suspend fun getDiscoverPostOrderList(
        @QueryMap req: Map<String, String>
    ): ApiPageResp<Service>

    /**
     * The release-order id is sent as a query value to take the order.
     */
    @GET("/api/socialize/talent/order/talentReceivingOrder")
    suspend fun applyPartyOrder(
        @Query("orderReleaseInfoId") id: String
    ): ApiResp<Void>

    @POST("/api/app/getCode")
    suspend fun sendSMSCode(
        @Body req: SmsCodeReq
    ): ApiResp<Void>

    /**
     * This is a POST with no body and no parameters, and the token comes back as a plain String.
     */
    @POST("/api/app/getAliyunToken")
    suspend fun getAiAliTtsToken(): ApiResp<String>

    /**
     * The limit is returned as a String, so callers must parse it before comparing it with counts.
     */
    @POST("/api/app/getSum")
    suspend fun getAiMaxFreeTimes(
        @Body req: AiCheckFree
    ): ApiResp<String>
}
