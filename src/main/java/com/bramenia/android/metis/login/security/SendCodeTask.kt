/*
 * Sends an SMS code to the entered phone, then sets a 60-second resend deadline, replaces any
 * running countdown with a fresh CountdownTask and shows a toast.
 */
package com.bramenia.android.metis.login.security

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ToastUtils

private class SendCodeTask(
    private val input: SecurityInput,
    private val activity: AccountSecurityActivity
) {
    suspend fun run() {
        val phone = input.getValue()
        SecurityApis.sendSmsCode(phone)
        activity.ensureSessionActive()
        activity.resendDeadline = SystemClock.elapsedRealtime() + 60_000
        // Cancelling first keeps a single countdown driving nextAction.
        activity.secondaryJob?.cancel()
        activity.secondaryJob = activity.lifecycleScope.launch {
            CountdownTask(activity).run()
        }
        ToastUtils.showToast(activity, "验证码已发送")
    }
}
