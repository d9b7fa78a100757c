package com.bramenia.android.metis.ca.live.activity

import unnamed.SubjectCatalog
import unnamed.SuspendSink

/**
 * Flow 收集器——格式化选中学科 ID 列表为可读文本并填入学科行。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 以设置文本
 */
class SubjectsCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<List<Long>> {
    /**
     * 将学科 ID 集合格式化为文本并显示到学科选项栏。
     */
    override suspend fun send(value: List<Long>) {
        // The text is overwritten on every emission, an empty list included. What an empty list
        // shows is decided by the formatter.
        val binding = activity.viewBind
        binding.subjectsInfo.text =
            SubjectCatalog.formatSelectedSubjects(value)
    }
}
