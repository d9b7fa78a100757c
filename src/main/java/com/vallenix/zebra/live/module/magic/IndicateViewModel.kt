/*
 * Turns incoming user data into indicator events. Widget events whose key passes
 * isIndicatePointerKey carry a pointer config, a point or an end. Room info sets the config again
 * from each matching global widget state. The latest config is held in mIndicatePointerConfig, and
 * points and ends are only forwarded after a config has been seen. Every event is emitted on
 * indicateEventFlow from its own viewModelScope coroutine.
 */
package com.vallenix.zebra.live.module.magic

import androidx.lifecycle.viewModelScope
import com.bramenia.android.common.helper.GsonHelper
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.IndicatePoint
import unnamed.IndicatePointData
import unnamed.IndicatePointerConfigData
import unnamed.UserDataHandler
import unnamed.IndicatePointerConfig
import unnamed.WidgetKeyChecker

// 管理指示器的配置、移动和结束事件
class IndicateViewModel : BaseViewModel(), UserDataHandler {

    /**
     * Values compared against widgetEventType in the widget-event branch to tell config, point and
     * end apart.
     */
    companion object {
        const val INDICATE_POINTER_CONFIG = 1
        const val DISTRIBUTE_POINT = 2
        const val DISTRIBUTE_END = 3
    }

    /**
     * Null until a config arrives from either branch, and it gates MovePoint and Hide. An end
     * event does not clear it, so points that arrive after a Hide are still forwarded.
     */
    private var mIndicatePointerConfig: IndicatePointerConfig? = null

    sealed class IndicateEvent {
        class ShowPointer(val config: IndicatePointerConfig) : IndicateEvent()
        class MovePoint(val point: IndicatePoint) : IndicateEvent()
        object Hide : IndicateEvent()
    }

    /**
     * Built with no replay and no extra buffer, so an event emitted while nothing collects is
     * dropped, and emit suspends until every active collector has taken it.
     */
    val indicateEventFlow = MutableSharedFlow<IndicateEvent>()

    override fun onUserData(data: IUserData?) {
        data ?: return
        // Each branch casts data to the class that matches its type value, so the value and the
        // class must stay in step.
        when (data.type) {
            // 组件事件
            11000 -> {
                with(data as WidgetEvent) {
                    if (WidgetKeyChecker.isIndicatePointerKey(widgetKey)) {
                        if (widgetEventType == INDICATE_POINTER_CONFIG) {
                            val indicatePointerConfigData =
                                IndicatePointerConfigData.parse(this)
                            mIndicatePointerConfig = indicatePointerConfigData.config
                            // Relies on parse returning non-null data with a non-null
                            // config; otherwise this throws.
                            onIndicateEvent(IndicateEvent.ShowPointer(mIndicatePointerConfig!!))
                        } else if (widgetEventType == DISTRIBUTE_POINT) {
                            if (mIndicatePointerConfig != null) {
                                val indicatePointEventData =
                                    IndicatePointData.parse(this)
                                // A null parse result sends nothing, and the stored config is left
                                // unchanged.
                                indicatePointEventData?.let {
                                    onIndicateEvent(IndicateEvent.MovePoint(it.point))
                                }
                            }
                        } else if (widgetEventType == DISTRIBUTE_END) {
                            if (mIndicatePointerConfig != null) {
                                onIndicateEvent(IndicateEvent.Hide)
                            }
                        }
                    }
                }
            }
            // 房间信息
            130600 -> {
                with(data as RoomInfo) {
                    // Every matching widget state overwrites the config and emits its own
                    // ShowPointer. With two matches, both show events are sent and the second
                    // config is the one kept.
                    for (widgetState in globalWidgetState) {
                        if (WidgetKeyChecker.isIndicatePointerKey(widgetState.widgetKey)) {
                            val indicatePointerConfigData = GsonHelper.fromJson(
                                widgetState.getData().toString(),
                                IndicatePointerConfigData::class.java
                            )
                            val config = indicatePointerConfigData.config
                            mIndicatePointerConfig = config
                            onIndicateEvent(IndicateEvent.ShowPointer(mIndicatePointerConfig!!))
                        }
                    }
                }
            }
        }
    }

    /**
     * Launching here keeps onUserData from suspending while emit waits for collectors, and pending
     * emits stop when the view model is cleared.
     */
    private fun onIndicateEvent(event: IndicateEvent) {
        viewModelScope.launch {
            indicateEventFlow.emit(event)
        }
    }
}
