/*
 * Maps each load state to the page's state view, showing loading or hiding it.
 */
package com.bramenia.android.metis.ca.live.activity

import com.bramenia.android.metis.ca.live.activity.LiveClassEditViewModel.LoadState
import unnamed.SuspendSink

/**
 * Flow 收集器——根据加载状态切换页面的状态视图。
 *
 * @param activity 宿主 Activity，用于调用视图状态切换工具方法
 */
class StateCollector(
    val activity: LiveCreateOrModifyActivity,
) : SuspendSink<LoadState> {
    /**
     * 根据加载状态切换加载区域展示。
     */
    override suspend fun send(value: LoadState) {
        // There is no else branch, so every LoadState is handled by name.
        when (value) {
            LoadState.Loading -> LiveCreateOrModifyActivity.showStateLoadingOf(activity)
            // A failed load hides the state view just as success does, so no separate failure view
            // is shown.
            LoadState.LoadFailed -> {
                LiveCreateOrModifyActivity.hideStateViewOf(activity)
            }
            LoadState.Success -> {
                LiveCreateOrModifyActivity.hideStateViewOf(activity)
            }
        }
    }
}
