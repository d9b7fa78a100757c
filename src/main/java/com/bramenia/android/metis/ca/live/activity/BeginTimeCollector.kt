package com.bramenia.android.metis.ca.live.activity

import unnamed.SuspendSink

/**
 * Flow 收集器——开课时间 disabled 态变化时更新开课时间行的可用状态。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 和调用工具方法
 */
class BeginTimeCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<Boolean> {
    /**
     * disabled 为 true 时将开课时间行置为不可用。
     */
    override suspend fun send(value: Boolean) {
        // The flow emits a disabled flag, so it is inverted to get the enabled state.
        LiveCreateOrModifyActivity.setTextViewEnabledOf(
            activity,
            activity.viewBind.beginTime,
            !value,
        )
    }
}
