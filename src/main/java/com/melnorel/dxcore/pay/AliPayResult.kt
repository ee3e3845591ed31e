/*
 * Pulls resultStatus, result and memo from the raw map; a null map or absent key leaves null.
 */
package com.melnorel.dxcore.pay

/**
 * 支付宝 payV2 返回的结果, resultStatus "9000" 为支付成功
 */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
