/*
 * Converts a millisecond duration into countdown-style text by splitting it into whole days,
 * hours, minutes and seconds with repeated integer division, each unit taken from what remains
 * after the larger ones. The functions differ only in which units they print and whether they cap
 * or label days; none of them reads the clock or keeps state.
 */
package com.lanlalor.nft.utils

object DataUtil {

    fun formatMinTime(time: Long): String {
        // Days and hours are computed only to strip them off, so 3,725,000 ms (1 h 2 min 5 s)
        // prints as "02:05"; the hour is dropped, not folded into the minutes.
        val day = time / (24 * 60 * 60 * 1000)
        val hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000
        val sMinute = String.format("%02d", minute)
        val sSecond = String.format("%02d", second)
        return "$sMinute:$sSecond"
    }

    fun formatDuringTime(time: Long): String {
        val day = time / (24 * 60 * 60 * 1000)
        val hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000

        // Days are dropped the same way: 90,061,000 ms (1 day 1 h 1 min 1 s) gives "01:01:01".
        val shour = String.format("%02d", hour)
        val sMinute = String.format("%02d", minute)
        val sSecond = String.format("%02d", second)
        return "$shour:$sMinute:$sSecond"
    }

    fun formatDuringTimeWithDay(time: Long): String {
        val day = time / (24 * 60 * 60 * 1000)
        val hour = (time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val second = (time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000

        // The day count is unpadded and followed by 天, so the same 90,061,000 ms gives "1天
        // 01:01:01".
        val d = String.format("%d天", day)
        val h = String.format("%02d", hour)
        val min = String.format("%02d", minute)
        val s = String.format("%02d", second)
        return "$d $h:$min:$s"
    }

    fun formatHatchTime(millis: Long): String {
        val day = (millis / (24 * 60 * 60 * 1000))
        val hour = (millis - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val second = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000

        // if greater than 99 days, show (99天+)
        return if (day > 99) {
            "99天+"
        } else if (day > 0) {
            // With 1 to 99 days the day count is prefixed, e.g. 2 days 3 h 4 min 5 s gives "2天
            // 03:04:05".
            val timeStr = String.format(
                "%02d",
                hour
            ) + ":" + String.format("%02d", minute) + ":" + String.format(
                "%02d", second
            )
            "${day}天 $timeStr"
        } else {
            // Under one day only HH:mm:ss is shown, and hours stay below 24 here.
            String.format(
                "%02d",
                hour
            ) + ":" + String.format("%02d", minute) + ":" + String.format(
                "%02d", second
            )
        }
    }

    /**
     * Whole days, truncated, so 1.9 days' worth of millis gives 1.
     */
    fun millisToDay(millis: Long): Int = (millis / (24 * 60 * 60 * 1000)).toInt()

    /**
     * Same rules and output as formatHatchTime, including the 99天+ cap.
     */
    fun formatCardSlotHangupTime(millis: Long): String {
        val day = (millis / (24 * 60 * 60 * 1000))
        val hour = (millis - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minute = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
        val second = (millis - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000

        // if greater than 99 days, show (99天+)
        return if (day > 99) {
            "99天+"
        } else if (day > 0) {
            val timeStr = String.format(
                "%02d",
                hour
            ) + ":" + String.format("%02d", minute) + ":" + String.format(
                "%02d", second
            )
            "${day}天 $timeStr"
        } else {
            String.format(
                "%02d",
                hour
            ) + ":" + String.format("%02d", minute) + ":" + String.format(
                "%02d", second
            )
        }
    }

}
