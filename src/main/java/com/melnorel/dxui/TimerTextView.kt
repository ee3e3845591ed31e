/*
 * Shows a countdown in a text view. startCountdown sets the first label, disables the view and
 * starts a CountdownAdapterTimer, whose ticks go to a seconds listener or a minute listener that
 * rewrites the text. When the timer reports its end, onTimerFinish shows the retry text,
 * re-enables the view and calls finishCallback. cancelCountdown stops it early. The
 * _isCountingDown flag blocks a second start while one is running.
 */
package com.melnorel.dxui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.melnorel.dxui.helper.CountdownAdapterTimer

/**
 * @Description 定时器TextView
 */
class TimerTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var _isCountingDown = false
    val isCountingDown: Boolean
        get() = _isCountingDown

    var finishCallback: (() -> Unit)? = null

    private var timer: CountdownAdapterTimer? = null

    // Duration the current timer was built with; startCountdown compares it to decide whether that
    // timer can be reused.
    private var lastMillisInFuture: Long = 0

    var prefix = ""
    var minuteSuffix = "m"
    var secondSuffix = "s"
    private var timerRetryText: String? = null
    private var timerSecond = 0

    private val secondListener = object : CountdownAdapterTimer.TimerListener2 {
        override fun onMillisUntilFinished(millisUntilFinished: Long) {
            var second = millisUntilFinished / 1000
            // Remainders over 300 ms round up, so 4400 ms shows 5 and 4200 ms shows 4.
            if (millisUntilFinished % 1000 > 300) second += 1
            setText(prefix + second + secondSuffix)
        }

        override fun onFinish() {
            onTimerFinish()
        }
    }

    private val minuteListener = object : CountdownAdapterTimer.TimerListener {

        override fun onMillisUntilFinished(
            timeLeftMinute: Long,
            timeLeftModForTen: Long,
            timeLeftRemForTen: Long
        ) {
            //分:秒
            text = prefix +
                    timeLeftMinute + minuteSuffix + //分钟
                    timeLeftModForTen +
                    timeLeftRemForTen + secondSuffix
        }

        override fun onFinish() {
            onTimerFinish()
        }

    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimerTextView,
            0, 0
        )
        text = typedArray.getString(R.styleable.TimerTextView_timerText)
        timerRetryText = typedArray.getString(R.styleable.TimerTextView_timerRetryText)
        // Defaults to 60 seconds when the attribute is unset, and startCountdown uses it when no
        // duration is passed.
        timerSecond = typedArray.getInt(R.styleable.TimerTextView_timerSecond, 60)
        typedArray.recycle()
        gravity = Gravity.CENTER
    }

    private fun onTimerFinish() {
        text = timerRetryText
        // to clickable
        isEnabled = true
        _isCountingDown = false
        // The callback runs after the state is reset, so it sees isCountingDown as false and can
        // start a new countdown.
        finishCallback?.invoke()
    }

    fun startCountdown(millisInFuture: Long? = null, isReverse: Boolean = false, isMinute: Boolean = false, pastMillis: Long = 0L) {
        val mTime = millisInFuture ?: (timerSecond * 1000L)
        if (!_isCountingDown) {
            // The timer is rebuilt only when none exists or the duration changed; otherwise the
            // existing timer is started again.
            if (timer == null || mTime != lastMillisInFuture) {
                timer?.cancel()
                lastMillisInFuture = mTime
                timer = if (isMinute) {
                    // The second argument is mTime % 1000 unless that is zero, in which case it is
                    // 1000: 60000 gives 1000, and 2500 gives 500.
                    CountdownAdapterTimer(mTime, (mTime % 1000L).takeIf { it != 0L } ?: 1000L, minuteListener, isReverse, pastMillis)
                } else {
                    CountdownAdapterTimer(mTime, (mTime % 1000L).takeIf { it != 0L } ?: 1000L, secondListener, isReverse, pastMillis)
                }
            }
        }
        if (!_isCountingDown) {
            // Shown until the first tick. The minute form does not pad seconds, so 65000 ms shows
            // 1m5s with the default suffixes.
            text = if (isMinute) {
                //分
                val timeLeftMinute = mTime / 1000L / 60
                //秒
                val timeLeftSecond = (mTime - timeLeftMinute * 1000L * 60) / 1000L
                "$prefix$timeLeftMinute$minuteSuffix$timeLeftSecond$secondSuffix"
            } else {
                val second = (mTime / 1000L).toInt()
                prefix + second + secondSuffix
            }
            timer?.start()
            isEnabled = false
            _isCountingDown = true
        }
    }

    // Dropping the timer makes the next start build a fresh one; the text is left as it was.
    fun cancelCountdown() {
        timer?.cancel()
        timer?.removeTimerListener()
        timer = null
        isEnabled = true
        _isCountingDown = false
    }
}
