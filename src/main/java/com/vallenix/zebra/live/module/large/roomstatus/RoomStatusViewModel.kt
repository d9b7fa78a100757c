/*
 * Turns room stage changes into one-shot room messages for subscribers. After init is called, it
 * watches the stage flow of a LiveStageViewModel obtained from the factory service. When the stage
 * becomes PostClass, it emits an EndRoom message carrying the subclass's endRoomDelayTime.
 * Subclasses also decide which error dialogs are suppressed.
 */
package com.vallenix.zebra.live.module.large.roomstatus

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.module.large.stage.LiveStageViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.RoomViewModelFactory

abstract class RoomStatusViewModel : BaseViewModel() {
    // 通过ViewModel工厂服务获取LiveStageViewModel
    private val roomStageViewModel: LiveStageViewModel? by lazy {
        // Null when the factory service is missing or returns null; init then observes nothing.
        getService(RoomViewModelFactory::class.java)
            ?.createViewModel(LiveStageViewModel::class.java)
    }

    sealed class RoomMessage {
        /**
         * 房间结束
         * @param delayTime 延迟多久后结束房间
         */
        data class EndRoom(val delayTime: Long) : RoomMessage()
    }

    /**
     * Exposed as read-only, and onRoomMessage casts it back in order to emit. It has no replay, so
     * messages sent while nobody is collecting are lost.
     */
    val roomMessage: SharedFlow<RoomMessage> = MutableSharedFlow()

    fun init() {
        roomStageViewModel?.run {
            roomStage.onEach {
                if (it is BaseRoom.RoomStage.PostClass) {
                    onRoomMessage(RoomMessage.EndRoom(endRoomDelayTime))
                }
            }.launchIn(this@RoomStatusViewModel.viewModelScope)
        }
    }

    fun onRoomMessage(status: RoomMessage) {
        viewModelScope.launch {
            (roomMessage as MutableSharedFlow<RoomMessage>).emit(status)
        }
    }

    /**
     * 延迟多久提示下课
     */
    abstract val endRoomDelayTime: Long

    /**
     * 根据错误拦截弹框
     */
    abstract fun ignoreErrorDialog(errorCode: Int, reason: Int): Boolean

}
