/*
 * Formats durations and local calendar dates for display, each method building its own formatters
 * with the default locale.
 */
package com.lanlalor.nft.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeHelper {

    /**
     * Gives minutes and zero-padded seconds: 125000 ms gives min 2, sec (125000 - 120000) / 1000 =
     * 5, so "2:05".
     */
    fun getTimeMinText(millis: Long): String {
        val timeSeconds = millis / 1_000
        val min = timeSeconds / 60
        val sec = (millis - min * 1_000 * 60) / 1_000
        return "$min:${sec / 10}${sec % 10}"
    }

    fun getTimeMinuteOnly(millis: Long): String {
        // Whole minutes, truncated: 119999 ms gives "1".
        return (millis / (1_000 * 60)).toString()
    }

    /**
     * 获取服务器未来日期(可以指定服务器日期加多少天)
     * @param after 需要添加的天数
     */
    fun getServiceTime(after: Int = 0): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        calendar.add(Calendar.DATE, after)
        val date = calendar.time
        return formatter.format(date)
    }

    /**
     * Turns yyyy-MM-dd strings into titles like 05月01日[weekday]; entries that fail to parse are
     * returned unchanged.
     */
    fun getServiceTimeTitle(list: List<String>): List<String> {
        val sourceFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // 周几
        val weekFormat = SimpleDateFormat("EEE", Locale.getDefault())
        // 中文月
        val format = SimpleDateFormat("MM月dd日", Locale.getDefault())

        return list.mapIndexed { index, time ->
            var title = time
            val date = runCatching { sourceFormatter.parse(time) }.getOrNull()
            if (date != null) {
                // The first entry is always labelled 今天, whatever its actual date.
                var weekRes = if (index == 0) { "今天" } else { weekFormat.format(date) }
                title = "${format.format(date)}[$weekRes]"
            }
            title
        }
    }

    /** 今天24时的时间戳 */
    fun getMillisOfDayLeft(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Next day
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // 0:00
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // 0 minutes
        calendar.set(Calendar.MINUTE, 0)
        // 0 seconds
        calendar.set(Calendar.SECOND, 0)
        // 0 millis second
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time.time
    }

    /**
     * A null, empty or unparseable input yields an empty string; otherwise the time of day is
     * dropped, so "2024-05-01 13:20:00" becomes "2024-05-01".
     */
    fun formatDate(time: String?): String {
        val sourceFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val desFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return runCatching {
            time?.let { sourceFormatter.parse(it) }?.let { desFormat.format(it) }
        }.getOrNull().orEmpty()
    }

}
