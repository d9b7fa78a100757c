/*
 * Turns live-engine connection callbacks into a stream of LiveEngineStatus events and a
 * TCP-reconnecting flag, and decides which errors skip the error dialog. getLiveEngineCallback
 * builds a listener whose callbacks each pass a status to onEngineStatus, which emits it on
 * liveEngineStatus from viewModelScope. The TCP callbacks also set and clear isTCPReconnecting,
 * while the UDP callbacks leave it alone.
 */
package com.vallenix.zebra.live.module.large.roomstatus

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.UserDataListener
import unnamed.LiveEngineCallbackProvider
import unnamed.UserDataListenerBase
import java.util.Random

class LiveRoomStatusViewModel : RoomStatusViewModel(), LiveEngineCallbackProvider {

    /**
     * No replay and no buffer: a status emitted while nothing collects is lost, and an emit
     * otherwise waits until every collector has taken it.
     */
    val liveEngineStatus: SharedFlow<LiveEngineStatus> = MutableSharedFlow()
    /**
     * Exposed as read-only; the listener casts it back to MutableStateFlow to change it.
     */
    val isTCPReconnecting: StateFlow<Boolean> = MutableStateFlow(value = false)

    /**
     * A whole multiple of 500 ms from 0 to 2000: nextInt(5) gives 0 to 4, so a draw of 3 yields
     * 1500 ms.
     */
    override val endRoomDelayTime = (Random().nextInt(END_CLASS_DELAY_RANDOM_MAX) * END_CLASS_DELAY_UNIT_IN_MS).toLong()

    /**
     * Each status gets its own coroutine, so the engine callback returns without waiting for
     * collectors.
     */
    private fun onEngineStatus(status: LiveEngineStatus) {
        viewModelScope.launch {
            (liveEngineStatus as MutableSharedFlow<LiveEngineStatus>).emit(status)
        }
    }

    /**
     * Builds a new listener on each call, and every instance writes to the same two flows.
     */
    override fun getLiveEngineCallback(): UserDataListener? {
        return object : UserDataListenerBase() {
            override fun onConnected() {
                AppContextHolder.getInstance().onRoomConnected(episodeId)
                logger.withExtra("roomId", episodeId).info("onConnected")
                onEngineStatus(LiveEngineStatus.Connected)
            }

            override fun onError(errorCode: Int, reason: Int) {
                logger.withExtra("roomId", episodeId).error("onError($errorCode,$reason)")
                onEngineStatus(LiveEngineStatus.OnError(errorCode, reason))
            }

            /**
             * Clears the flag that onTCPReconnecting set, before the Connected status is emitted.
             */
            override fun onTCPConnected() {
                (isTCPReconnecting as MutableStateFlow<Boolean>).value = false
                onEngineStatus(LiveEngineStatus.TCPConnected)
                logger.withExtra("roomId", episodeId).info("onTCPConnected")
            }

            override fun onTCPConnecting() {
                onEngineStatus(LiveEngineStatus.TCPConnecting)
                logger.withExtra("roomId", episodeId).info("onTCPConnecting")
            }

            /**
             * The flag stays true until onTCPConnected; UDP reconnects never change it.
             */
            override fun onTCPReconnecting() {
                onEngineStatus(LiveEngineStatus.TCPReconnecting)
                (isTCPReconnecting as MutableStateFlow<Boolean>).value = true
            }

            override fun onUDPConnected() {
                onEngineStatus(LiveEngineStatus.UDPConnected)
            }

            override fun onUDPConnecting() {
                onEngineStatus(LiveEngineStatus.UDPConnecting)
            }

            override fun onUDPReconnecting() {
                onEngineStatus(LiveEngineStatus.UDPReconnecting)
            }

        }
    }

    /**
     * True only for a non-lecturer who gets error 409 with reason 12 or 16. For example, (409, 16)
     * gives true and (409, 13) gives false. When this is true, showError ends the class instead of
     * opening a dialog.
     */
    override fun ignoreErrorDialog(errorCode: Int, reason: Int): Boolean {
        if (isTeacherLecturer()) return false
        return errorCode == ERROR_CODE_CLASS_AUTO_CLOSED && (reason == ERROR_CODE_REASON_12 || reason == ERROR_CODE_REASON_16)
    }

    companion object {
        private const val ERROR_CODE_CLASS_AUTO_CLOSED = 409
        private const val ERROR_CODE_REASON_12 = 12
        private const val ERROR_CODE_REASON_16 = 16
        private const val END_CLASS_DELAY_UNIT_IN_MS = 500
        private const val END_CLASS_DELAY_RANDOM_MAX = 5
    }

    /**
     * OnError is a data class, so two errors with the same code and reason compare equal.
     */
    sealed class LiveEngineStatus {
        object TCPConnecting : LiveEngineStatus()
        object TCPConnected : LiveEngineStatus()
        object TCPReconnecting : LiveEngineStatus()
        object UDPConnecting : LiveEngineStatus()
        object UDPConnected : LiveEngineStatus()
        object UDPReconnecting : LiveEngineStatus()
        object Connected : LiveEngineStatus()
        data class OnError(val errorCode: Int, val reason: Int) : LiveEngineStatus()
    }
}
