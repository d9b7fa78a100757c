/*
 * Drives a fetch-verification-code button from the shared CountdownManager. Each tick is posted to
 * the main thread, where it disables the button and shows the seconds left; a negative value
 * restores the label and the enabled state. The manager is bound on construction and released on
 * detach.
 */
package com.bramenia.android.metis.login.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bramenia.android.metis.login.view.CountdownManager.CountdownThread.CountdownListener

/**
 * 获取验证码按钮
 */
class FetchCaptchaView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) :
    AppCompatTextView(context, attributeSet, style), CountdownListener {
    private var firstFetch = true
    var enableDelegate: (() -> Boolean)? = null

    init {
        // 绑定倒计时
        CountdownManager.getInstance().bindCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CountdownManager.getInstance().release()
    }

    override fun onTick(seconds: Int) {
        // Ticks may arrive off the main thread, so the update is posted to the main looper.
        Handler(Looper.getMainLooper()).post { updateCountdown(seconds) }
    }

    private fun updateCountdown(seconds: Int) {
        // A negative value ends the countdown. With no enableDelegate the button is re-enabled;
        // otherwise the delegate's result decides.
        if (seconds < 0) {
            text = if (firstFetch) "获取验证码" else "重新获取验证码"
            isEnabled = enableDelegate?.let { it.invoke() } ?: true
        } else {
            text = "重新获取($seconds" + "s)"
            isEnabled = false
            // After any tick, later idle labels switch from the first-fetch wording to the
            // re-fetch wording.
            firstFetch = false
        }
    }
}
