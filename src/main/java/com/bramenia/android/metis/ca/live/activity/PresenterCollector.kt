/*
 * Sets the presenter row text from the account's display name, using the list only for its size.
 */
package com.bramenia.android.metis.ca.live.activity

import unnamed.AccountManager
import unnamed.Pair2
import unnamed.SuspendSink

/**
 * Flow 收集器——根据主讲老师列表刷新主讲老师行的文本。
 *
 * @param activity 宿主 Activity，用于获取 viewBinding 以设置文本
 */
class PresenterCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<List<Pair2<Long, Long>>> {
    /**
     * 1 位老师时只显示名字，多位老师时显示"名字等N人"。
     */
    override suspend fun send(value: List<Pair2<Long, Long>>) {
        val binding = activity.viewBind
        // Only a size of exactly one omits the count; zero also takes the else branch.
        if (value.size == 1) {
            binding.presenterInfo.text = AccountManager.getDisplayName().toString()
        } else {
            // Example: with three entries this shows the name followed by "等3人"; an empty list
            // shows "等0人".
            binding.presenterInfo.text =
                AccountManager.getDisplayName().toString() + "等" + value.size + "人"
        }
    }
}
