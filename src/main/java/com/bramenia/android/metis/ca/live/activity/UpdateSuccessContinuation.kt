package com.bramenia.android.metis.ca.live.activity

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import unnamed.ToastUtils

/**
 * 班级更新成功：toast → setResult(OK) → finish。
 * The block updateLive runs on the main dispatcher once the update request has returned.
 */
class UpdateSuccessContinuation(
    val activity: LiveCreateOrModifyActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the whole success path at once and never suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtils.show(activity, "更新成功")
        // The result is set before finish() so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
