/*
 * Calls the activity's nextAction every 500 ms until its elapsed-realtime resendDeadline passes,
 * then once more for the final state.
 */
package com.bramenia.android.metis.login.security

import android.os.SystemClock
import kotlinx.coroutines.delay

internal class CountdownTask(private val activity: AccountSecurityActivity) {
    suspend fun run() {
        while (activity.resendDeadline > SystemClock.elapsedRealtime()) {
            activity.nextAction.invoke()
            delay(500)
        }
        activity.nextAction.invoke()
    }
}
