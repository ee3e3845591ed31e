/*
 * Wraps Android's CountDownTimer so one class can count down or count up and report in three
 * listener shapes. Every public constructor goes through the private one and then installs a
 * TimerListener2. The other two listener kinds are wrapped in adapters, so onTick and onFinish
 * only ever talk to TimerListener2. onTick turns the remaining time into the value to report, and
 * an adapter reformats or drops it.
 */
package com.melnorel.dxui.helper

import android.os.CountDownTimer

/**
 * 一个简单封装的倒计时
 */
class CountdownAdapterTimer : CountDownTimer {

    private val isReverse: Boolean
    private val millisInFuture: Long
    private val pastMillis: Long
    /**
     * Null after removeTimerListener; ticks and finish are then dropped, while the countdown
     * itself keeps running.
     */
    private var mTimerListener: TimerListener2? = null

    private constructor(millisInFuture: Long, countDownInterval: Long, isReverse: Boolean = false, pastMillis: Long = 0L) : super(millisInFuture, countDownInterval) {
        this.millisInFuture = millisInFuture
        this.isReverse = isReverse
        this.pastMillis = pastMillis
    }

    /**
     * 基础样式，适用于大部分样式
     * @param isReverse 是否正向计时，默认是倒计时
     * @param pastMillis 如果非倒计时，需要传递一个经过了多少时间的毫秒数
     */
    constructor(millisInFuture: Long, countDownInterval: Long, timerListener: TimerListener, isReverse: Boolean = false, pastMillis: Long = 0L) : this(millisInFuture, countDownInterval, isReverse, pastMillis)  {
        mTimerListener = TimerListenerAdapter(timerListener)
    }

    /**
     * 原始数据(毫秒值)
     * @param isReverse 是否正向计时，默认是倒计时
     * @param pastMillis 如果非倒计时，需要传递一个经过了多少时间的毫秒数
     */
    constructor(millisInFuture: Long, countDownInterval: Long, timerListener: TimerListener2, isReverse: Boolean = false, pastMillis: Long = 0L) : this(millisInFuture, countDownInterval, isReverse, pastMillis) {
        mTimerListener = timerListener
    }

    /**
     * 无数据，只通知结束
     */
    constructor(millisInFuture: Long, countDownInterval: Long, timerListener: TimerListener3) : this(millisInFuture, countDownInterval) {
        // Takes the private constructor's defaults, so this form always counts down with no
        // offset.
        mTimerListener = TimerListener3Adapter(timerListener)
    }

    override fun onTick(millisUntilFinished: Long) {
        //是否是倒计时，如果不是需要转换
        val left = if (!isReverse) {
            millisUntilFinished
        } else {
            // When counting up, this is the elapsed time. With millisInFuture 60000, 45000
            // remaining and pastMillis 10000, it reports 15000 + 10000 = 25000.
            millisInFuture - millisUntilFinished
        }
        // pastMillis is added in both modes, not only when counting up.
        mTimerListener?.onMillisUntilFinished(left + pastMillis)
    }

    override fun onFinish() {
        mTimerListener?.onFinish()
    }

    fun removeTimerListener() {
        this.mTimerListener = null
    }

    interface TimerListener {
        fun onMillisUntilFinished(timeLeftMinute: Long, timeLeftModForTen: Long, timeLeftRemForTen: Long)
        fun onFinish()
    }

    interface TimerListener2 {
        fun onMillisUntilFinished(millisUntilFinished: Long)
        fun onFinish()
    }

    interface TimerListener3 {
        fun onFinish()
    }

    private class TimerListenerAdapter(private val mFormatStyleListener: TimerListener) : TimerListener2 {

        override fun onMillisUntilFinished(millisUntilFinished: Long) {
            // Splits the value into whole minutes and the seconds within that minute, then into
            // that seconds value's tens and units digits. For example, 125400 ms gives 2 minutes
            // and 5 seconds, so the listener receives 2, 0 and 5.
            val timeLeftMinute = millisUntilFinished / 60 / 1000

            val timeLeftSecond = (millisUntilFinished - timeLeftMinute * 1000 * 60) / 1000

            val timeLeftModForTen = timeLeftSecond / 10
            val timeLeftRemForTen = timeLeftSecond % 10

            mFormatStyleListener.onMillisUntilFinished(timeLeftMinute, timeLeftModForTen, timeLeftRemForTen)
        }

        override fun onFinish() {
            mFormatStyleListener.onFinish()
        }
    }

    private class TimerListener3Adapter(private val mFormatStyleListener: TimerListener3) : TimerListener2 {

        /**
         * Ticks are ignored; only the end is forwarded.
         */
        override fun onMillisUntilFinished(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            mFormatStyleListener.onFinish()
        }
    }
}
