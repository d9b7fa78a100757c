package com.bramenia.android.metis.ca.live.activity

import unnamed.SuspendSink

/**
 * Flow 收集器——班级标题变化时同步更新标题输入框。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 以设置文本
 */
class TitleCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<String> {
    /**
     * 班级标题变化时同步更新输入框文本。
     */
    override suspend fun send(value: String) {
        // The input text is replaced on every emission, even when it already matches.
        activity.viewBind.title.inputView.setText(value)
    }
}
