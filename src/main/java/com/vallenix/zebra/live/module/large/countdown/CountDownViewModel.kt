/*
 * Turns live engine user data into a countdown state stream for the UI. Room info and widget
 * states come in through onUserData, and each new CountDownData either starts a timer or ends the
 * countdown as completed or cancelled. A started countdown is built from a chain of flows: a
 * CountDownTimer ticking every 100 ms, rounded up to whole seconds, de-duplicated, tagged for
 * highlight, then held at zero before a Finished state is emitted. The engine listener is created
 * lazily; it records the server clock offset and reports player connection through playerStatus.
 */
package com.vallenix.zebra.live.module.large.countdown

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.CountDownData
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.LiveEngineCallbackProvider
import unnamed.UserDataHandler
import unnamed.WidgetKeyChecker
import kotlin.math.ceil

/**
 * description: 倒计时状态管理
 */
class CountDownViewModel : BaseViewModel(), UserDataHandler, LiveEngineCallbackProvider {

    /**
     * Created on first access of liveControllerCallbackInner and reused after that.
     */
    private var liveControllerCallback: UserDataListener? = null
    private var roomInfo: RoomInfo? = null
    /**
     * Offset in ms that is subtracted from the device clock to get server time. It stays 0 until
     * onServerTimestampOffset is called.
     */
    private var timeDeltaInMs: Long = 0
    /**
     * Last data applied; data equal to it is ignored when it arrives again.
     */
    private var countDownData: CountDownData? = null
    private var lastCountDownState: CountDownState? = null

    //region LiveEngineCallback生命周期管理
    private val liveControllerCallbackInner
        get() = liveControllerCallback ?: object : UserDataListenerBase() {
            override fun onConnected() {
                super.onConnected()
                viewModelScope.launch {
                    playerStatus.emit(true)
                }
            }

            override fun beforeDestroy() {
                viewModelScope.launch {
                    playerStatus.emit(false)
                }
            }

            override fun onServerTimestampOffset(offset: Long) {
                timeDeltaInMs = offset
            }
        }.also {
            liveControllerCallback = it
        }

    override fun getLiveEngineCallback(): UserDataListener? {
        return liveControllerCallbackInner
    }
    //endregion

    //region ViewModel生命周期管理
    val countDownFlow = MutableStateFlow<CountDownState>(CountDownState.Finished(EndReason.COMPLETED))
    /**
     * Emits true on connect and false on destroy or when the ViewModel is cleared.
     */
    val playerStatus = MutableSharedFlow<Boolean>()

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch {
            playerStatus.emit(false)
        }
    }

    /**
     * Cancelled before a new countdown starts and when a stop arrives, so only one timer chain
     * feeds countDownFlow at a time.
     */
    private var countDownJob: Job? = null
    //endregion

    override fun onUserData(userData: IUserData?) {
        userData ?: return
        // Only supported widget keys are cached into roomInfo and parsed as countdown data.
        if (userData is WidgetState && WidgetKeyChecker.checkWidgetKeySupported(userData.widgetKey)) {
            roomInfo?.updateGlobalWidgetState(userData)
            CountDownData.parse(userData)?.let { countDownData ->
                onCountData(countDownData)
            }
        } else if (userData is RoomInfo) {
            roomInfo = userData
            // Replays each global widget state of a new room through this method, so a countdown
            // already set in the room is picked up.
            userData.globalWidgetState.forEach {
                onUserData(it)
            }
        }
    }

    private fun onCountData(countDownData: CountDownData) {
        if (this.countDownData == countDownData) return
        this.countDownData = countDownData
        if (countDownData.hasStarted()) {
            // 启动倒计时
            val startTimeInMs = countDownData.startTimeInMs
            val localTimeInMs = System.currentTimeMillis() - timeDeltaInMs
            val elapsedTimeInMs = localTimeInMs - startTimeInMs
            // For example, a 60 s duration that started 5,000 ms ago in server time gives 55,000
            // ms left.
            val countTime = countDownData.durationInSeconds * 1000L - elapsedTimeInMs
            startCountDown(countTime, countDownData.highlightAheadInSeconds, countDownData.zeroHoldTimeInSeconds)
        } else {
            countDownJob?.cancel()
            // Captures the state from just before Finished is emitted, so hasStarted tells whether
            // a countdown was running when it was stopped.
            lastCountDownState = countDownFlow.value
            viewModelScope.launch {
                // A presenter close ends with CANCELED; any other stop ends with COMPLETED.
                countDownFlow.emit(if (countDownData.closeByPresenter) CountDownState.Finished(EndReason.CANCELED) else CountDownState.Finished(EndReason.COMPLETED))
            }
        }

    }

    private fun startCountDown(totalMs: Long, highLightSec: Int, zeroHoldSec: Int) {
        countDownJob?.cancel()
        countDownJob = HighlightRunning(TickSeconds(countDownTicks(totalMs)).distinctUntilChanged(), highLightSec)
            .finishFlow(zeroHoldSec)
            .onEach {
                countDownFlow.emit(it)
            }.launchIn(viewModelScope)
    }

    private fun countDownTicks(totalMs: Long) = callbackFlow {
        val timer = object : CountDownTimer(totalMs, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // onTick passes the remaining milliseconds. onFinish sends 0 so the zero step is
                // reached even when no tick lands on it.
                trySendBlocking(millisUntilFinished)
            }

            override fun onFinish() {
                trySendBlocking(0L)
            }
        }
        timer.start()
        // Ending collection, for example by cancelling countDownJob, cancels the timer.
        awaitClose {
            timer.cancel()
        }
    }

    private class TickSeconds(private val source: Flow<Long>) : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            source.collect { ms ->
                val seconds = ceil(ms / 1000f) * 1000
                collector.emit(seconds)
            }
        }
    }

    private class HighlightRunning(private val source: Flow<Float>, private val highLightSec: Int): Flow<CountDownState.Running> {
        override suspend fun collect(collector: FlowCollector<CountDownState.Running>) {
            source.collect { time ->
                collector.emit(CountDownState.Running(time.toLong(), time <= highLightSec * 1000))
            }
        }
    }

    /**
     * flatMapLatest cancels the previous inner flow on each new value. The zero hold delay runs
     * only after the last value, 0, and then Finished follows.
     */
    private fun Flow<CountDownState.Running>.finishFlow(zeroHoldSecond: Int) = flatMapLatest { value ->
        flow<CountDownState> {
            emit(value)
            if (value.time == 0L) {
                delay(zeroHoldSecond * 1000L)
                emit(CountDownState.Finished(EndReason.COMPLETED))
            }
        }
    }

    sealed class CountDownState(val time: Long) {
        class Running(time: Long, val highLight: Boolean) : CountDownState(time)
        /**
         * Finished always carries time -1.
         */
        class Finished(val type: EndReason) : CountDownState(-1)
    }

    enum class EndReason {
        COMPLETED,
        CANCELED,
    }

    /**
     * Reads the snapshot taken at the last stop rather than the live flow, so it stays unchanged
     * while a countdown runs.
     */
    fun hasStarted(): Boolean {
        return lastCountDownState is CountDownState.Running
    }
}
