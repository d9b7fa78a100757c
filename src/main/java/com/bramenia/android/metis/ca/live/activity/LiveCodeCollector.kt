package com.bramenia.android.metis.ca.live.activity

import unnamed.SuspendSink

/**
 * Flow 收集器——直播码开关状态变化时同步更新开关视图。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 以设置开关选中状态
 */
class LiveCodeCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<Boolean> {
    /**
     * 直播码开关状态变化时同步更新开关视图。
     */
    override suspend fun send(value: Boolean) {
        // The switch selection follows the flow value directly, so true means selected.
        activity.viewBind.liveCodeSwitcher.isSelected = value
    }
}
