/*
 * Turns incoming user data into HD video state and tells the view when to refresh. onUserData
 * parses HD widget states into hdVideoData and records the first video-mic user. It then emits on
 * handleHdData. A collector, HdVideoModelView, answers by calling handleHDLive, which asks
 * HdHelper for a handler and applies it to the view with videoCtrl. Subclasses supply videoCtrl
 * from their engine.
 */
package com.vallenix.zebra.live.module.large.hd

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CloseHdAction
import unnamed.HdHelper
import unnamed.HdVideoData
import unnamed.VideoCtrl
import unnamed.HdVideoView
import unnamed.UserDataHandler
import unnamed.WidgetKeyChecker

// 高清视频相关
abstract class HdVideoViewModel : BaseViewModel(), UserDataHandler {

    val hdVideoData = MutableStateFlow<HdVideoData?>(null)
    /**
     * Set only from RoomOnMicState; null when the mic state is not a video mic.
     */
    private var onVideoUser: UserEntry? = null

    val isStudentHD = MutableStateFlow(false)

    /**
     * Has no replay or buffer, so an emit made while nothing collects (before init) is dropped.
     */
    val handleHdData = MutableSharedFlow<Unit>()

    abstract val videoCtrl: VideoCtrl?

    fun closeHd(hdView: HdVideoView) {
        CloseHdAction(getRoomInterface()).update(hdView, videoCtrl)
    }

    fun handleHDLive(hdView: HdVideoView) {
        // Does nothing until an HD widget state has been parsed.
        val hdData = hdVideoData.value ?: return
        val rp = HdHelper.createHandler(getRoomInterface(), hdData, onVideoUser)
        rp.update(hdView, videoCtrl)
        logger.log(rp.getName())
    }

    override fun onCleared() {
        HdHelper.reset()
        super.onCleared()
    }

    override fun onUserData(userData: IUserData?) {
        when (userData) {
            is TeacherInfo -> {
                notifyHdEvent()
            }
            is RoomInfo -> {
                // A RoomInfo snapshot is split into its widget states and its mic state. Each goes
                // through the same branches as a single update, so it can notify more than once.
                for (widgetState in userData.globalWidgetState) {
                    onUserData(widgetState)
                }
                onUserData(userData.getRoomOnMicState())
            }
            is WidgetState -> {
                if (WidgetKeyChecker.isHdWidgetKey(userData.getWidgetKey())) {
                    hdVideoData.value = HdVideoData.parse(userData)
                    isStudentHD.value = hdVideoData.value?.isStudentHD ?: false
                    notifyHdEvent()
                }
            }

            is RoomOnMicState -> {
                onVideoUser =
                    if (userData.isVideoMic()) userData.getFirstOnMicUser() else null
                // A mic change refreshes the view only while the current data is HD; otherwise the
                // new user is just stored for the next handleHDLive.
                if (hdVideoData.value?.isHD == true) {
                    notifyHdEvent()
                }
            }
        }
    }

    private fun notifyHdEvent() {
        // Emitting suspends, so it runs in its own coroutine and onUserData never blocks.
        viewModelScope.launch {
            handleHdData.emit(Unit)
        }
    }

}
