/*
 * Toggles between the add-person entry and the head-count row based on whether the student list is
 * empty.
 */
package com.bramenia.android.metis.ca.live.activity

import android.view.View
import com.bramenia.android.metis.ca.home.live.CreateLiveClassRequest
import unnamed.SuspendSink

/**
 * Flow 收集器——学生列表变化时切换添加人员入口与人数展示的可见性。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 以控制控件可见性
 */
class StudentsCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<List<CreateLiveClassRequest.StudentRelations>> {
    /**
     * 根据学生列表是否为空控制控件可见性，并更新人数文本。
     */
    override suspend fun send(value: List<CreateLiveClassRequest.StudentRelations>) {
        // The two visibilities are set in opposite ways, so exactly one of the two views is shown
        // at a time.
        activity.viewBind.addPerson.visibility =
            if (value.isEmpty()) View.VISIBLE else View.GONE
        activity.viewBind.livePerson.visibility =
            if (value.isEmpty()) View.GONE else View.VISIBLE
        // The count text is updated even while the row is hidden. For example, an empty list
        // writes "0人", and three students write "3人".
        activity.viewBind.livePerson.text = "${value.size}人"
    }
}
