/*
 * Refreshes the presenter display on every class-detail emission, including null.
 */
package com.bramenia.android.metis.ca.live.activity

import com.bramenia.android.metis.ca.home.live.LiveClassDetail
import unnamed.SuspendSink

/**
 * Flow 收集器——班级详情变化时刷新主讲老师信息展示。
 *
 * @param activity 宿主 Activity
 */
class DetailCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<LiveClassDetail?> {
    /**
     * 班级详情更新时，刷新主讲老师信息展示
     */
    override suspend fun send(value: LiveClassDetail?) {
        // The emitted value is unused; the activity reads what it needs itself.
        LiveCreateOrModifyActivity.refreshPresenterInfoOf(activity)
    }
}
