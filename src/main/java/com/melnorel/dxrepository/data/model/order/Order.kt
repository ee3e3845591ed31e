/*
 * Models one service order as parsed from JSON by Gson, with @SerializedName mapping the server's
 * keys onto shorter local property names. Every constructor parameter has a default, so a field
 * absent from the payload keeps null, 0 or 0.0. The raw status string stateValue is the single
 * input to two derived views: state turns it into a State entry, and action picks the Action for
 * that status. Nested User and ReviewTag hold the user snapshot and the evaluation tags from both
 * sides.
 */
package com.melnorel.dxrepository.data.model.order

import com.google.gson.annotations.SerializedName

/**
 * Monetary totals are Double and most times, scores and ratios stay as raw Strings, so any parsing
 * or arithmetic on them happens in callers.
 */
data class Order(
    val id: Long = 0,
    val orderItemId: String? = null,
    @SerializedName("orderNum") val sn: String? = null,
    val talentId: Long = 0,
    val talentName: String? = null,
    @SerializedName("talentHeadUrl") val talentIcon: String? = null,
    val serviceId: Long = 0,
    val serviceName: String? = null,
    @SerializedName("serviceImgUrl") val serviceIcon: String? = null,
    val talentServiceId: Long = 0,
    @SerializedName("serviceIntroduce") val serviceDesc: String? = null,
    val serviceUnitPrice: String? = null,
    val serviceDuration: String? = null,
    val userId: Long = 0,
    val userName: String? = null,
    val userMobile: String? = null,
    val userAddress: String? = null,
    @SerializedName("serviceScheduledBeginTime") val estimatedStartTime: String? = null,
    @SerializedName("serviceScheduledEndTime") val estimatedEndTime: String? = null,
    @SerializedName("serviceRealityScheduledEndTime") val actuallyEstimatedEndTime: String? = null,
    @SerializedName("servicePracticalBeginTime") val startTime: String? = null,
    @SerializedName("servicePracticalEndTime") val endTime: String? = null,
    val orderTime: String? = null,
    val receiveTime: String? = null,
    val payTime: String? = null,
    val tripMode: String? = null,
    @SerializedName("orderAmount") val amount: Double = 0.0,
    @SerializedName("orderSnapshoot") val snapshot: String? = null,
    val actualPaymentAmount: Double = 0.0,
    val remark: String? = null,
    @SerializedName("orderState") val stateValue: String? = null,
    @SerializedName("cancelOrderTime") val cancelTime: String? = null,
    @SerializedName("cancelOrderType") val cancelType: String? = null,
    @SerializedName("cancelOrderDescription") val cancelDesc: String? = null,
    val arrivalTime: String? = null,
    val finishTime: String? = null,
    val score: String? = null,
    @SerializedName("userSnapshootVO") val orderUser: User? = null,
    val toTalentScore: String? = null,
    val toTalentEvaluate: String? = null,
    val toTalentEvaluateTime: String? = null,
    @SerializedName("toTalenevaluateInfoList") val toTalentReviewList: List<ReviewTag>? = null,
    val toUserScore: String? = null,
    val toUserEvaluate: String? = null,
    @SerializedName("toUserEvaluateInfoList") val toUserReviewList: List<ReviewTag>? = null,
    val takeOrderExpirationMinuteTime: String? = null,
    val takeOrderExpirationMinute: String? = null,
    val serviceTotalAmount: Double = 0.0,
    val serviceContinueTotalAmount: Double = 0.0,
    val serviceContinueNoReceiveAmount: Double = 0.0,
    val refundAmount: Double = 0.0,
    val actualServiceTotalAmount: Double = 0.0,
    val memberTechnologyAmount: Double = 0.0,
    val talentTechnologyAmount: Double = 0.0,
    val carAmount: Double = 0.0,
    val deditAmount: Double = 0.0,
    val couponAmount: Double = 0.0,
    val talentAnticipatedAmount: Double = 0.0,
    val evaluateYet: Int = 0,
    val complaintYet: Int = 0,
    val applyEarlyFinishedYet: Int = 0,
    val ultimatelyAmount: Double = 0.0,
    val talentAnticipatedRevenue: Double = 0.0,
    val totalCount: Int = 0,
    val takeOrderExpirationTime: String? = null,
    val talentSoundRecord: Int = 0,
    val bestService: Int = 0,
    val talentRatio: String? = null,
    val memberRatio: String? = null,
    val timeType: Int = 0,
    val finalPayment: Double = 0.0,
) {
    // Compares stateValue against each State id in turn; a null, empty or unrecognised status
    // yields null rather than throwing. All twenty entries have a branch, so a new State needs a
    // matching line here or it will never be returned.
    val state: State?
        get() = when (stateValue) {
            State.Unpaid.id -> State.Unpaid
            State.WaitingOrder.id -> State.WaitingOrder
            State.OnTheWay.id -> State.OnTheWay
            State.TalentArrive.id -> State.TalentArrive
            State.AwaitingService.id -> State.AwaitingService
            State.InService.id -> State.InService
            State.CustomerService.id -> State.CustomerService
            State.Finished.id -> State.Finished
            State.CustomerServiceFinished.id -> State.CustomerServiceFinished
            State.TalentEarlClosure.id -> State.TalentEarlClosure
            State.UserEarlClosure.id -> State.UserEarlClosure
            State.PaymentTimeout.id -> State.PaymentTimeout
            State.OrderTimeout.id -> State.OrderTimeout
            State.UserCancel.id -> State.UserCancel
            State.TalentCancel.id -> State.TalentCancel
            State.Canceled.id -> State.Canceled
            State.UserFinished.id -> State.UserFinished
            State.TalentFinished.id -> State.TalentFinished
            State.FinalPayCanceled.id -> State.FinalPayCanceled
            State.TalentTimeOut.id -> State.TalentTimeOut
            else -> null
        }

    // timeType 0 means the duration is counted in minutes, and any other value means it is counted
    // in sessions. For example, serviceDuration "60" with timeType 0 gives "60分钟", while timeType
    // 1 gives "60场". A null serviceDuration is interpolated as the text "null".
    val serviceTimesDesc: String
        get() = if (timeType == 0) "${serviceDuration}分钟" else "${serviceDuration}场"

    // Works on the raw string, not on state, so a null or unknown status falls to the else branch
    // and yields OrderAgain. For example, "finished" or "canceled_member" gives OrderAgain,
    // "have_arrived" gives FinalPay, and "in_service" gives AddOrder.
    val action: Action
        get() = when (stateValue) {
            State.Unpaid.id -> Action.Pay
            State.InService.id -> Action.AddOrder
            // Waiting, travelling, awaiting service, customer-service intervention and pending
            // early-finish requests offer no action button.
            State.WaitingOrder.id,
            State.OnTheWay.id,
            State.AwaitingService.id,
            State.CustomerService.id,
            State.UserFinished.id,
            State.TalentFinished.id,
            -> Action.None
            State.TalentArrive.id -> Action.FinalPay
            else -> Action.OrderAgain
        }

    // id must equal the server's orderState value exactly, because matching is plain string
    // equality; show is the text presented to the user.
    enum class State(val id: String, val show: String) {
        Unpaid("unpaid", "待付款"),
        WaitingOrder("pending_service_pending_order", "等待达人接单"),
        OnTheWay("pending_service_on_the_way", "达人正在路上"),
        TalentArrive("have_arrived", "已到达"),
        AwaitingService("waiting_service", "待服务"),
        InService("in_service", "服务中"),
        CustomerService("in_service_customer_service", "客服介入中"),

        /**
         * These are completed outcomes; Finished and CustomerServiceFinished share the same
         * display text, so show cannot tell them apart.
         */
        Finished("finished", "已完成"),
        CustomerServiceFinished("finished_customer_service", "已完成"),
        TalentEarlClosure("finished_talent", "达人提前结束"),
        UserEarlClosure("finished_member", "客户提前结束"),


        /**
         * These are cancellation outcomes. Canceled, FinalPayCanceled and TalentTimeOut share one
         * display text, so callers must branch on the enum entry, not on show.
         */
        PaymentTimeout("canceled_pay_overtime", "支付超时取消"),
        OrderTimeout("canceled_missed_order", "接单超时取消"),
        UserCancel("canceled_member", "客户主动取消"),
        TalentCancel("canceled_talent", "达人拒绝接单"),
        Canceled("canceled_member_unpaid", "已取消"),

        /**
         * These ids begin with "in_service" and mark an early-finish request from one side while
         * the service is still running.
         */
        UserFinished("in_service_member", "用户申请提前结束"),
        TalentFinished("in_service_talent", "达人申请提前结束"),
        FinalPayCanceled("canceled_pay_final_overtime", "已取消"),
        TalentTimeOut("canceled_talent_arrive_time_out", "已取消"),

    }

    // title is the button label for the order's action, and None carries an empty label. Pay and
    // FinalPay share the same label, so they differ only by entry.
    enum class Action(
        val title: String,
    ) {
        Pay(title = "继续支付"),
        AddOrder(title = "续单"),
        OrderAgain(title = "再来一单"),
        None(title = ""),
        FinalPay(title = "继续支付"),

    }

    // Holds the user snapshot read from userSnapshootVO: contact details, a hierarchical address
    // with codes and names, and coordinates. It also carries the user's score and tags, which
    // reuse ReviewTag.
    data class User(
        @SerializedName("userId") val id: Long = 0,
        @SerializedName("contactName") val name: String? = null,
        @SerializedName("contactPhone") val mobile: String? = null,
        val provinceCode: String? = null,
        val provinceName: String? = null,
        val cityCode: String? = null,
        val cityName: String? = null,
        val countyCode: String? = null,
        val countyName: String? = null,
        val streetCode: String? = null,
        val streetName: String? = null,
        val addrDetailInfo: String? = null,
        val addrType: Int = 0,
        val addrTag: String? = null,
        val longitude: Double = 0.0,
        val latitude: Double = 0.0,
        val isDefault: Boolean = false,
        @SerializedName("receiverAddrComplete") val fullAddress: String? = null,
        val vipLevel: Int = 0,
        val sex: Int = 0,
        @SerializedName("userEvaluateScore") val score: String? = null,
        @SerializedName("userOrderEvaluate") val reviewTagList: List<ReviewTag>? = null,
    )

    // One evaluation tag with its count. The same shape is used for the tags given to the talent,
    // to the user, and inside User.
    data class ReviewTag(
        @SerializedName("evaluateId") val id: Long = 0,
        @SerializedName("evaluateName") val content: String? = null,
        @SerializedName("evaluateCount") val quantity: Int = 0,
    )
}
