/*
 * Countdown for a resend button. Each tick disables the view and shows the whole seconds left,
 * truncated, so 59999 ms shows 59s. On finish it re-enables the view and restores the retry label.
 */
package com.zenvotia.supplier.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 获取验证码倒计时
 */
class TimeCount(millisInFuture: Long, countDownInterval: Long, private val view: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        view.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = "重新获取"
    }
}
