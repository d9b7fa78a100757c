/*
 * Holds the play bar's visibility as a state flow that starts hidden; updatePlayBarStatus replaces
 * the whole value, and init does nothing.
 */
package com.vallenix.zebra.live.module.large.tab

import com.vallenix.zebra.live.common.mvvm.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.VisibilityState

class LiveTabBarViewModel : BaseViewModel() {
    /**
     * 播放控制条显示状态，用于控制控制条的显示/隐藏
     */
    val playBarStatus: MutableStateFlow<VisibilityState> = MutableStateFlow(VisibilityState.Hide)

    fun updatePlayBarStatus(status: VisibilityState) {
        playBarStatus.value = status
    }

    fun init() {
    }
}
