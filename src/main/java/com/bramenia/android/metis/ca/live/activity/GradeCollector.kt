package com.bramenia.android.metis.ca.live.activity

import unnamed.GradeFilter
import unnamed.SuspendSink

/**
 * Flow 收集器——格式化年级 ID 列表为可读文本并填入授课年级行。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 以设置文本
 */
class GradeCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<List<Long>> {
    /**
     * 将年级 ID 集合格式化为文本并显示到"授课年级"选项栏。
     */
    override suspend fun send(value: List<Long>) {
        val binding = activity.viewBind
        // The label is rebuilt from the whole list on each emission.
        binding.gradeInfo.text = GradeFilter.formatGradeLabel(value)
    }
}
