package com.vallenix.zebra.live.module.large.tab

import com.vallenix.zebra.live.common.mvvm.BaseViewModel

import unnamed.MutableValueHolder
import unnamed.VisibilityState
import unnamed.createStateFlow

class LiveTabBarViewModel : BaseViewModel() {
    /**
     * 播放控制条显示状态，用于控制控制条的显示/隐藏
     */
    val playBarStatus: MutableValueHolder<VisibilityState> = createStateFlow(VisibilityState.Hide)

    fun updatePlayBarStatus(status: VisibilityState) {
        playBarStatus.value = status
    }

    fun init() {
    }
}
