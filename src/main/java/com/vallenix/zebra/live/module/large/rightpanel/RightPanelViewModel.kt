/*
 * Keeps the right-hand panel's visibility, content and width as flows that observers collect.
 * showRightPanelContent sets width, then content, then Show in one coroutine, so collectors
 * already have the content when the panel opens.
 */
package com.vallenix.zebra.live.module.large.rightpanel

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.LiveToolType
import unnamed.RightPanelStatus

/**
 * 控制右侧面板的显示、大小以及内容
 */
class RightPanelViewModel : BaseViewModel() {

    var defaultPanelWidth = 0

    val rightPanelStatus = MutableStateFlow<RightPanelStatus>(RightPanelStatus.Hide)
    val rightPanelContent = MutableSharedFlow<LiveToolType>(replay = 1)
    /**
     * Starts at 0 because defaultPanelWidth is read once at construction; later assignments only
     * change the width default in showRightPanelContent.
     */
    val rightPanelWidth = MutableStateFlow(defaultPanelWidth)

    /**
     * Checks only the single replayed item, and only while the panel is showing.
     */
    fun isContentShowing(content: LiveToolType) = isRightPanelShowing() && content in rightPanelContent.replayCache

    fun showRightPanelContent(content: LiveToolType, width: Int = defaultPanelWidth) {
        viewModelScope.launch {
            rightPanelWidth.value = width
            rightPanelContent.emit(content)
            rightPanelStatus.value = RightPanelStatus.Show
        }
    }

    fun dismissRightPanel() {
        rightPanelStatus.value = RightPanelStatus.Hide
    }

    fun isRightPanelShowing() = rightPanelStatus.value.isShowing
}
