/*
 * Shows a bottom-anchored sheet that confirms an amount, lets the user pick a payment method and
 * then runs a two-step order flow. PayDialog keeps the chosen method, a pay trigger flag and a
 * progress flag in remembered state. Tapping confirm sets the flag, which restarts a
 * LaunchedEffect that calls createOrder, then createPayOrder with the returned order number and
 * the chosen method id, and finally hands both results to onPay. A failure at either step shows a
 * toast with the response message. PaymentMethodList draws one PaymentMethodItem per method and
 * reports taps through onSelect, which PayDialog stores as the new selection.
 */
package com.lanlalor.nft.pay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.melnorel.dxcore.components.UnlimitedProgressDialog
import com.melnorel.dxrepository.data.model.PayOrder
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.R
import com.lanlalor.nft.base.debounceClick
import com.lanlalor.nft.components.IconImg
import com.lanlalor.nft.components.Picture
import com.lanlalor.nft.components.StateButton
import com.lanlalor.nft.components.TextButton
import com.lanlalor.nft.ui.theme.Text1A

/**
 * 支付对话框：确认金额、选择支付方式并发起支付；request 为空时不显示
 *
 * @param request 支付请求参数
 * @param createOrder 创建订单的函数
 * @param createPayOrder 创建支付订单的函数
 * @param onPay 支付结果的回调函数
 * @param onDismiss 关闭对话框的回调函数
 */
@Composable
fun PayDialog(
    request: PayRequest? = null,
    createOrder: suspend (PayRequest) -> ApiResp<String>,
    createPayOrder: suspend (String, String) -> ApiResp<PayOrder>,
    onPay: suspend (PayOrder, String) -> Unit,
    onDismiss: () -> Unit = {}
) {
    // With a null request nothing below is composed, so the sheet and the loading dialog are only
    // shown while a request is present.
    if (request == null) return
    // 当前选中的支付选项
    val paymentMethods = listOf<PaymentMethod>(PaymentMethod.Ali)
    // The list is rebuilt on every recomposition, but remember keeps the chosen entry, so a
    // selection made through onSelect survives recomposition.
    var payMethod by remember { mutableStateOf(paymentMethods[0]) }
    // 标记用于触发创建订单请求
    var pay by remember {
        mutableStateOf(false)
    }
    var showProgress by remember {
        mutableStateOf(false)
    }
    // The effect is keyed on pay, so it restarts on every change of the flag. Tapping confirm
    // again while a run is in progress sets pay to true when it is already true, which leaves the
    // key unchanged, so no second order is created until the current run resets the flag.
    LaunchedEffect(pay) {
        // The run started by resetting pay to false, and the first composition, stop here without
        // making a request.
        if (!pay) return@LaunchedEffect
        // 显示加载
        showProgress = true
        // Uses the request captured when this run started; the two calls run one after the other,
        // because the pay order needs the order number returned here.
        val order = createOrder(request)
        val orderNo = order.data
        // A successful response still counts as failed when its order number is null or empty. A
        // null message becomes an empty toast text.
        if (!order.isSuccess || orderNo.isNullOrEmpty()) {
            ToastHelper.showShort(order.message.orEmpty())
            showProgress = false
        } else {
            // 创建支付订单
            val resp = createPayOrder(orderNo, payMethod.id)
            val payOrder = resp.data
            // On this failure path the loading dialog is hidden by the shared reset after the
            // if/else.
            if (!resp.isSuccess || payOrder == null) {
                ToastHelper.showShort(resp.message.orEmpty())
            } else {
                // Progress is hidden before onPay is awaited, so the loading dialog is gone for as
                // long as onPay suspends; the reset after the if/else repeats this for both
                // branches.
                showProgress = false
                onPay(payOrder, orderNo)
            }
            // 隐藏加载
            showProgress = false
        }
        // Clearing the flag re-keys the effect. The new run exits at the guard, and the next tap
        // on confirm can start a fresh order.
        pay = false
    }
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // With usePlatformDefaultWidth off, this full-size box lets the sheet span the full width
        // and align to the bottom edge.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            topStart = 24.dp,
                            topEnd = 24.dp,
                        )
                    )
            ) {
                // 关闭对话框
                IconImg(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 20.dp)
                        .size(24.dp)
                        .debounceClick {
                            // Closing only calls the caller's callback. The same callback also
                            // serves outside taps and back presses through onDismissRequest.
                            onDismiss.invoke()
                        },
                    scale = ContentScale.FillBounds,
                    id = R.drawable.ic_recharge_dismiss,
                )

                // 确认金额界面
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // 标题
                    Text(
                        text = "确认金额",
                        color = Text1A,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // 金额
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF26272C),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                append("￥")
                            }
                            withStyle(
                                SpanStyle(
                                    color = Text1A,
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                // The amount is shown through toString with no currency
                                // formatting, so its text depends on the amount's type and value.
                                append(request.amount.toString())
                            }
                        },
                        modifier = Modifier.padding(top = 42.dp),
                    )
                    // 支付方式
                    PaymentMethodList(
                        modifier = Modifier.padding(top = 32.dp),
                        list = paymentMethods,
                        selectedMethod = payMethod,
                        onSelect = {
                            payMethod = it
                        },
                    )
                    // 确认支付
                    TextButton(
                        modifier = Modifier
                            .padding(top = 24.dp, bottom = 24.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF363636),
                                        Color(0xFF090909),
                                    )
                                ),
                                shape = RoundedCornerShape(24.dp),
                            )
                            .shadow(
                                elevation = 4.dp,
                                shape = RoundedCornerShape(24.dp),
                                spotColor = Color(0x4D000000),
                            ),
                        onClick = {
                            pay = true
                        },
                    ) {
                        // The button only sets pay; all request logic lives in the LaunchedEffect
                        // above.
                        Text(text = "确认支付", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
    // 显示加载
    UnlimitedProgressDialog(showProgress)
}

/**
 * 支付方式列表，每个支付方式显示为可点击的选项，点击时通过 onSelect 回调该支付方式
 */
@Composable
fun PaymentMethodList(
    modifier: Modifier = Modifier,
    list: List<PaymentMethod> = emptyList(),
    selectedMethod: PaymentMethod,
    onSelect: (PaymentMethod) -> Unit = {},
) {
    // 支付方式
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each item's click lambda captures its own loop element, so onSelect receives the tapped
        // method and not the last one in the list.
        for (pay in list) {
            PaymentMethodItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                payMethod = pay,
                selectedMethod = selectedMethod,
                onClick = {
                    onSelect.invoke(pay)
                }
            )
        }
    }
}

/**
 * 此函数为支付方式列表中的每一个项目创建用户界面，显示支付方式的图标、名称和选择状态
 *
 * @param payMethod 当前项目代表的支付方式
 * @param selectedMethod 当前选中的支付方式
 * @param onClick 当支付方式被点击时执行的操作
 */
@Composable
fun PaymentMethodItem(
    modifier: Modifier = Modifier,
    payMethod: PaymentMethod,
    selectedMethod: PaymentMethod,
    onClick: () -> Unit = {}
) {
    // Both the row and the radio button call the same onClick, so a tap anywhere on the item
    // selects that method.
    Row(
        modifier = modifier.debounceClick { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon comes from the payment method's icon value and is drawn at a fixed 24dp size.
        Picture(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(24.dp),
            scale = ContentScale.FillWidth,
            model = payMethod.icon,
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = payMethod.name,
                color = Color(0xFF26272C),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // The weighted spacer takes the free width, which pushes the radio button to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // The item counts as checked when payMethod equals selectedMethod under ==. The two
        // drawables are passed by position, before that flag.
        StateButton(
            modifier = Modifier.size(18.dp),
            R.drawable.ic_pay_method_radio,
            R.drawable.ic_pay_method_radio_selected,
            selectedMethod == payMethod,
            onClick = onClick,
        )
    }
}
