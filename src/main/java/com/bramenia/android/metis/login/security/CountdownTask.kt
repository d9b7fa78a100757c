package com.bramenia.android.metis.login.security

import android.os.SystemClock
import kotlinx.coroutines.delay

private class CountdownTask(private val activity: AccountSecurityActivity) {
    suspend fun run() {
        // Ticks every 500 ms until the deadline, then runs the action once more for the final
        // state.
        while (activity.getResendDeadline() > SystemClock.elapsedRealtime()) {
            activity.getNextAction().invoke()
            delay(500)
        }
        activity.getNextAction().invoke()
    }
}
