/*
 * Takes an Alipay order, either as a JSON string, a raw Alipay string or a PayOrder, and turns it
 * into a PayState. The string entry points parse or wrap the input and hand it to pay(PayOrder,
 * ...). That method short-circuits orders the model reports as paid, and otherwise runs the Alipay
 * SDK off the main thread. A successful SDK status is either trusted or confirmed by
 * checkPayResult, which picks an endpoint by OrderType and shows a progress dialog while it waits.
 */
package com.melnorel.dxcore.pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.melnorel.dxcore.dialog.UnsureProgressDialog
import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxrepository.data.model.PayResult
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxui.util.ToastHelper
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Payment(private val apiRepository: ApiDataSource, private val activity: FragmentActivity) {

    /**
     * requireActivity() throws if the fragment is not attached, so this must be called after
     * attachment.
     */
    constructor(apiRepository: ApiDataSource, parent: Fragment) : this(
        apiRepository,
        parent.requireActivity()
    )

    suspend fun payByAli(aliPay: String?, skipServerCheck: Boolean = true): PayState {
        if (aliPay == null) {
            val errorState = PayState.Error("aliPay is null")
            ToastHelper.showShort(errorState.error.orEmpty())
            return errorState
        } else {
            // No orderId is passed, so the resulting state carries the default empty ID.
            return pay(PayOrder(aliPay, 1.0, false), skipServerCheck)
        }
    }

    suspend fun pay(orderData: String?, skipServerCheck: Boolean = true): PayState {
        if (orderData == null) {
            val errorState = PayState.Error("order is null")
            ToastHelper.showShort(errorState.error.orEmpty())
            return errorState
        }
        val gson: Gson = JsonHelper.buildApiGson()
        return try {
            // The !! turns a null parse result into an exception, so null and malformed JSON both
            // end as an untoasted Error.
            val payOrder = gson.fromJson(orderData, PayOrder::class.java)!!
            pay(payOrder, skipServerCheck)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            PayState.Error(e.message)
        }
    }

    suspend fun pay(
        payOrder: PayOrder,
        skipServerCheck: Boolean = false,
        orderId: String = "",
        orderType: OrderType = OrderType.Default
    ): PayState {
        // A paid order never opens the SDK; it is either accepted as-is or verified with the
        // server.
        return if (payOrder.isPaid()) {
            if (skipServerCheck) PayState.Payed(orderId)
            else checkPayResult(orderId, orderType)
        } else {
            val payResult = aliPay(payOrder, skipServerCheck, orderId, orderType)
            // Payed results pass through silently; each failure kind shows its message before
            // being returned.
            if (payResult is PayState.Cancel) ToastHelper.showShort(payResult.error.orEmpty())
            else if (payResult is PayState.Error) ToastHelper.showShort(payResult.error.orEmpty())
            else if (payResult is PayState.Unpaid) ToastHelper.showShort(payResult.error.orEmpty())
            payResult
        }
    }

    private suspend fun aliPay(
        payOrder: PayOrder,
        skipServerCheck: Boolean = false,
        orderId: String = "",
        orderType: OrderType = OrderType.Default
    ): PayState {
        // Server verification needs an ID, so a missing one fails before the SDK is launched.
        if (!skipServerCheck && orderId.isEmpty()) {
            return PayState.Error("订单ID为空")
        }
        return withContext(Dispatchers.Default) {
            // 支付宝支付
            val payResp: Map<String, String> = PayTask(activity).payV2(payOrder.aliPay, true)
            val payResult = AliPayResult(payResp)
            // Any status other than "9000" becomes Cancel with the SDK memo, including real
            // failures.
            if (payResult.resultStatus == "9000") {
                if (skipServerCheck) PayState.Payed(orderId)
                else checkPayResult(orderId, orderType)
            } else {
                PayState.Cancel(orderId, payResult.memo)
            }
        }
    }

    private suspend fun checkPayResult(orderId: String, orderType: OrderType): PayState {
        val checkPayDialog =
            UnsureProgressDialog.showDialog(activity.supportFragmentManager, "正在获取支付结果…")
        val resp = when (orderType) {
            OrderType.Default -> apiRepository.checkOrderPayResult(orderId)
            OrderType.Post -> apiRepository.checkPostOrderPayResult(orderId)
            OrderType.Recharge -> apiRepository.checkRechargePayResult(orderId)
        }
        LogUtils.d(resp.data)
        checkPayDialog.dismiss()
        val payResult: PayResult? = resp.data
        // All three conditions must hold; otherwise the server message is returned as Unpaid,
        // which pay then toasts.
        return if (resp.isSuccess && payResult != null && payResult.isSucceed)
            PayState.Payed(orderId)
        else
            PayState.Unpaid(orderId, resp.message)
    }
}
