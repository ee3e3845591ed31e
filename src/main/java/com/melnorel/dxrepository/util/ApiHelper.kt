/*
 * Stateless helpers that turn prices, counts, distances, dates and nicknames from API data into
 * display strings, plus BigDecimal money arithmetic. Formatters are created per call, so nothing
 * is shared between calls or threads. The amount methods round half-up to two places, while
 * display formats use DecimalFormat's default half-even rounding unless a method sets
 * RoundingMode.DOWN. Null or empty input usually yields a fixed fallback such as "0.00", "0" or
 * "".
 */
package com.melnorel.dxrepository.util

import com.blankj.utilcode.util.TimeUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.floor

object ApiHelper {

    /*********************************************************************
     *                                                                   *
     *  format                                                               *
     *                                                                   *
     *********************************************************************/


    @JvmStatic
    fun formatPrice(price: Float): String {
        // Always two decimals and at least one integer digit, for example 3.5f gives "3.50" and
        // 0.456 gives "0.46".
        return DecimalFormat("##0.00").format(price)
    }

    @JvmStatic
    fun formatPrice(price: Double): String {
        return DecimalFormat("##0.00").format(price)
    }

    @JvmStatic
    fun formatPrice(price: String?): String =
        if (!price.isNullOrEmpty())
            /**
             * Null or empty returns "0.00" without parsing, but a non-numeric string makes toFloat
             * throw NumberFormatException.
             */
            DecimalFormat("##0.00").format(price.toFloat())
        else "0.00"

    @JvmStatic
    fun formatRMBPrice(price: Float): String {
        return formatRMBPrice(price.toDouble())
    }

    @JvmStatic
    fun formatRMBPrice(price: Double): String {
        // The yen sign is a literal prefix, so 12.5 gives "¥12.50".
        return DecimalFormat("¥##0.00").format(price)
    }

    @JvmStatic
    fun formatRMBPrice(price: String?): String =
        if (!price.isNullOrEmpty())
            DecimalFormat("¥##0.00").format(price.toFloat())
        else "0.00"

    /**
     * Prefixes a minus sign to the yen form, so "12.5" gives "-¥12.50".
     */
    @JvmStatic
    fun expenditureRMBAmount(price: String?): String =
        "-${formatRMBPrice(price)}"


    @JvmStatic
    fun formatMinRange(price: Double?): String {
        return if (price != null) {
            // The difference is negative only when price has a fractional part, so 2.0 gives "2"
            // and 2.5 gives "2.50".
            val digits = if (floor(price) - price < 0) {
                "##0.00"
            } else {
                "##0"
            }
            DecimalFormat(digits).format(price)
        } else {
            "0"
        }
    }

    fun getFileName(url: String): String =
        url.split("/").let {
            if (it.isEmpty()) TimeUtils.getNowString()
            else it.last()
        }

    fun getFileType(url: String): String? =
        url.split(".").let {
            if (it.isEmpty()) null
            else it.last()
        }

    fun discountAmount(amount: Float, discount: Float): Float {
        // The discount is on a ten-point scale: 8 becomes 0.8, so amount 12.5 with discount 8
        // gives 10.00. Going through toString makes BigDecimal use the printed float value.
        val discountDecimal = discount.toString().toBigDecimal().divide(BigDecimal(10))
        val amountDecimal = amount.toString().toBigDecimal()
        return discountDecimal.multiply(amountDecimal).setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    fun amount(quantity: Int, amount: Float): Float {
        // Quantity times unit price, rounded half-up to cents, so 3 and 19.99 give 59.97.
        val amountDecimal = BigDecimal(quantity)
        val amountPrice = amount.toString().toBigDecimal()
        return amountDecimal.multiply(amountPrice).setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    fun amount(quantity: Long, amount: Float): Float {
        val amountDecimal = BigDecimal(quantity)
        val amountPrice = amount.toString().toBigDecimal()
        return amountDecimal.multiply(amountPrice).setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    fun amount(quantity: Double, amount: Double): Double {
        // BigDecimal(Double) takes the exact binary value of quantity, while amount goes through
        // its printed form. The final two-place rounding then absorbs the tiny binary remainder.
        val amountDecimal = BigDecimal(quantity)
        val amountPrice = amount.toString().toBigDecimal()
        return amountDecimal.multiply(amountPrice).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun formatQuantity(quantity: Long?): String? {
        return if (quantity == null) {
            null
        } else if (quantity >= 10000L) {
            DecimalFormat("##0.0").apply {
                roundingMode = RoundingMode.DOWN
            }.format(quantity / 10000.0) + "W"
        } else {
            quantity.toString()
        }
    }

    fun formatQuantity(quantity: Float): String {
        return if (quantity >= 10000) {
            // Up to two decimals, truncated, so 12345f gives "1.23W" and 20000f gives "2W".
            DecimalFormat("0.##").apply {
                roundingMode = RoundingMode.DOWN
            }.format(quantity / 10000.0) + "W"
        } else {
            DecimalFormat("#.##").format(quantity)
        }
    }

    /**
     * 销量显示处理
     */
    @JvmStatic
    fun formatSales(quantity: String?): String {
        val value = quantity?.toLongOrNull() ?: 0L
        // Null or non-numeric input counts as 0 and gives "0人". 12345 gives "1.2万+", and 1000 to
        // 9999 are floored to whole thousands, so 2345 gives "2000+".
        return if (value >= 10000L) {
            DecimalFormat("##0.0").apply { roundingMode = RoundingMode.DOWN }
                .format(value / 10000.0) + "万+"
        } else if (value >= 1000L) {
            "${value / 1000 * 1000}+"
        } else {
            "${value}人"
        }
    }

    /**
     * 智能处理小数点
     */
    @JvmStatic
    fun smartPointNumber(number: String?): String {
        return if (!number.isNullOrEmpty()) {
            number.split(".").let {
                // Only a string with exactly one dot is trimmed. Anything else, such as "12" or
                // "1.2.3", is returned unchanged.
                if (it.size == 2) {
                    if (it[1].isEmpty()) {
                        it[0]
                    } else {
                        val secondary = it[1]
                        val integer = secondary.toIntOrNull()
                        // An all-zero fraction such as "12.00" drops to "12". This check runs
                        // before the loop, which strips trailing zeros from the remaining
                        // fractions, so "12.50" gives "12.5".
                        if (integer != null && integer == 0) {
                            it[0]
                        } else {
                            var dropZero = secondary
                            while (dropZero.last() == '0') {
                                dropZero = dropZero.removeSuffix("0")
                            }
                            "${it[0]}.${dropZero}"
                        }
                    }
                } else {
                    number
                }
            }
        } else {
            ""
        }
    }

    fun formatDistanceDescribe(distance: String?, prompt: String = "距离"): String {
        return if (distance.isNullOrEmpty()) prompt else {
            val float = distance.toFloatOrNull() ?: 0f
            // Distances under one kilometre are shown in metres, so "0.5" gives "500m". A
            // non-numeric value counts as 0 and gives "0m", and anything else keeps the original
            // text plus "km".
            if (float < 1f) formatInteger((float * 1000).toString()) + "m"
            else "${distance}km"
        }
    }

    fun formatServiceTime(time: String?): String {
        var serviceTime = ""
        if (!time.isNullOrEmpty()) {
            runCatching {
                // Parse failures are caught and leave "". The 今/明 labels compare the whole date.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)?.let { date ->
                    val calendarService = Calendar.getInstance().apply { this.time = date }
                    val calendarCurrent = Calendar.getInstance()
                    val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val format = formatter.format(date)
                    val day = calendarService[Calendar.DAY_OF_MONTH]
                    // Day of year never reaches 1000, so two calendars share a key only on the
                    // same calendar day.
                    val dateOf = { c: Calendar -> c[Calendar.YEAR] * 1000 + c[Calendar.DAY_OF_YEAR] }
                    serviceTime = when (dateOf(calendarService)) {
                        dateOf(calendarCurrent) -> "今$format"
                        // This branch advances calendarCurrent by one day in place and runs only
                        // if the first branch missed. Calendar.add carries over month and year
                        // ends, and other days fall through to a form like "3月5日14:30".
                        dateOf(calendarCurrent.apply { add(Calendar.DAY_OF_MONTH, 1) }) -> "明$format"
                        //其他
                        else -> "${calendarService[Calendar.MONTH] + 1}月${day}日${format}"
                    }
                }
            }
        }
        return serviceTime
    }

    fun formatNickname(nickname: String?): String {
        return if (nickname.isNullOrEmpty()) {
            ""
        } else {
            // The inclusive range 0..4 keeps the first five characters.
            if (nickname.length > 5) nickname.substring(0..4) else nickname
        }
    }

    /**
     * 格式化点赞数
     */
    fun formatLikeQuantity(quantity: Long): String {
        return runCatching {
            // At 9999 and above the count is divided by 10000 with one half-even decimal and no
            // unit, so 9999 gives "1.0" and 12345 gives "1.2".
            if (quantity < 9999) quantity.toString() else DecimalFormat("##0.0").format(quantity / 10000F)
        }.getOrNull() ?: ""
    }

    /**
     * 整数
     */
    fun formatInteger(num: String?): String {
        return if (num.isNullOrEmpty()) {
            ""
        } else runCatching {
            // A non-numeric string passes null to format, which throws; runCatching turns that
            // into "". Valid input keeps at most two decimals, so "3.0" gives "3".
            DecimalFormat("#######.##").format(num.toFloatOrNull())
        }.getOrNull() ?: ""
    }

    /**
     * 格式化过期时间
     */
    fun formatExpireDate(date: String?): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        // Both formatters use the device locale. An unparsable string is caught by runCatching and
        // gives "", and a parsed value keeps only its date part.
        val fromFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val toFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return runCatching {
            val fromDate = fromFormatter.parse(date)
            fromDate?.let { toFormatter.format(it) }
        }.getOrNull() ?: ""
    }

}
