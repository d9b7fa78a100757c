package com.bramenia.android.metis.ca.live.activity

import unnamed.SuspendSink

/**
 * Flow 收集器——上课时长 disabled 态变化时更新上课时长行的可用状态。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 和调用工具方法
 */
class LiveDurationCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<Boolean> {
    /**
     * disabled 为 true 时将上课时长行置为不可用。
     */
    override suspend fun send(value: Boolean) {
        // The flow emits a disabled flag, so it is inverted to get the enabled state.
        LiveCreateOrModifyActivity.setTextViewEnabledOf(
            activity,
            activity.viewBind.liveDuration,
            !value,
        )
    }
}
