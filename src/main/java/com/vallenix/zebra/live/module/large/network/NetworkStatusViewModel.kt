/*
 * Polls the live engine every 500 ms on an IO coroutine once init has run and a controller has
 * arrived through onLiveEngineCtrlReady, skipping rounds while that controller reports itself
 * disconnected. Each round maps the command channel and the upload and download media conditions
 * to status enums and publishes the worst as the icon status. It also tracks how long each media
 * direction has stayed bad, may publish a warning text at most once a minute, and logs rounds with
 * any bad channel.
 */
package com.vallenix.zebra.live.module.large.network

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.vallenix.engine.sdk.api.CommandNetworkCondition
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.engine.sdk.api.MediaNetworkCondition
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CheckableItem
import unnamed.ConanliveDrawableRes
import unnamed.JsonUtils
import unnamed.LiveEngineCtrlListener
import unnamed.AppLog
import unnamed.RateLimitedLogger
import unnamed.VideoController

private const val TAG = "NetworkStatusViewModel"

class NetworkStatusViewModel : BaseViewModel(), LiveEngineCtrlListener {

    /**
     * Entries run from worst to best, so the lowest ordinal is the worst status.
     */
    enum class DisplayedNetworkStatus(val resId: Int) {
        Disconnect(ConanliveDrawableRes.conanlive_icon_lecturer_network_status_disconnect),
        Bad(ConanliveDrawableRes.conanlive_icon_lecturer_network_status_bad),
        Ok(ConanliveDrawableRes.conanlive_icon_lecturer_network_status_ok),
        Great(ConanliveDrawableRes.conanlive_icon_lecturer_network_status_great);

        fun isBad() = this == Disconnect || this == Bad
    }

    enum class MediaNetworkStatus {
        Disconnect,
        Bad,
        Ok,
        Great;

        fun isBad() = this == Disconnect || this == Bad
    }

    private val networkCheckInterval = 500L
    /**
     * With 500 ms polls this is 12 consecutive bad polls after a good one.
     */
    private val badNetInterval = 6000L

    val displayedNetworkStatus by lazy { MutableStateFlow<DisplayedNetworkStatus?>(null) }
    private var mediaUpNetworkStatus: MediaNetworkStatus? = null
    /**
     * Starts one period below zero, so the first bad poll after launch yields 0 rather than 500.
     */
    private var mediaUpNetworkStatusBadTimeCounter = -networkCheckInterval

    private var mediaDownNetworkStatus: MediaNetworkStatus? = null
    private var mediaDownNetworkStatusBadTimeCounter = -networkCheckInterval

    val mediaNetworkBadTip = MutableStateFlow<String?>(null)
    /**
     * A value of 0 means no tip yet, so the first tip is allowed once elapsedRealtime passes
     * 60000.
     */
    private var mediaNetworkBadTipShowTime = 0L

    val networkChangeNotifyButtonText = MutableStateFlow<String?>(null)

    private var liveEngineCtrl: VideoController? = null

    private val clog = RateLimitedLogger.forTagAndSection("live-room")

    private var networkDetectJob: Job? = null

    /**
     * Null readings count as Ok so a missing reading never lowers the icon. Example: command
     * Great, upload Ok, download Bad have ordinals 3, 2, 1, so Bad is published.
     */
    private fun calculateDisplayedNetworkStatus() {
        val commandStatus = LivePlayEngine.getCommandNetworkCondition().toDisplayedNetworkStatus()
            ?: DisplayedNetworkStatus.Ok
        val mediaUpStatus =
            LivePlayEngine.getSenderMediaNetworkCondition().toNetworkStatus().toDisplayedNetworkStatus()
                ?: DisplayedNetworkStatus.Ok
        val mediaDownStatus =
            LivePlayEngine.getMediaNetworkCondition().toNetworkStatus().toDisplayedNetworkStatus()
                ?: DisplayedNetworkStatus.Ok
        // The worst status (lowest ordinal) wins
        val result = listOf(
            commandStatus, mediaUpStatus, mediaDownStatus
        ).minBy { it.ordinal }
        displayedNetworkStatus.value = result
        AppLog.info(
            TAG,
            "瞬时网络质量 -> commandStatus:$commandStatus, mediaUpStatus:$mediaUpStatus, mediaDownStatus:$mediaDownStatus, result:${displayedNetworkStatus.value}"
        )
    }

    /**
     * A Disconnect or Bad reading adds one poll period to the counter; anything else, null
     * included, resets it to 0. The tip check runs last because it reads these counters.
     */
    private fun calculateMediaNetworkStatus() {
        mediaUpNetworkStatus =
            LivePlayEngine.getSenderMediaNetworkCondition().toNetworkStatus()
        if (mediaUpNetworkStatus?.isBad() == true) {
            mediaUpNetworkStatusBadTimeCounter += networkCheckInterval
        } else {
            mediaUpNetworkStatusBadTimeCounter = 0
        }
        mediaDownNetworkStatus =
            LivePlayEngine.getMediaNetworkCondition().toNetworkStatus()
        if (mediaDownNetworkStatus?.isBad() == true) {
            mediaDownNetworkStatusBadTimeCounter += networkCheckInterval
        } else {
            mediaDownNetworkStatusBadTimeCounter = 0
        }
        AppLog.info(
            TAG,
            "上行网络不好持续时间: $mediaUpNetworkStatusBadTimeCounter, 下行网络不好持续时间: $mediaDownNetworkStatusBadTimeCounter"
        )
        calculateMediaNetworkTip()
    }

    /**
     * Both directions are checked first so a joint failure gets one combined text, and the
     * single-direction texts depend on isTeacherLecturer(). The value is written on every poll,
     * null included, so a tip lasts only until the next poll.
     */
    private fun calculateMediaNetworkTip() {
        var tip: String? = null
        // The tip is shown at most once per minute
        if (SystemClock.elapsedRealtime() - mediaNetworkBadTipShowTime >= 60000) {
            if (isMediaUpNetworkStatusBad()  && isMediaDownNetworkStatusBad()) {
                tip = "当前网络状况差，请检查或切换网络"
            } else if (isMediaUpNetworkStatusBad()) {
                tip = if (isTeacherLecturer()) {
                    "网络状况差，参与者观看效果可能受到影响，请检查或切换网络"
                } else {
                    "当前网络状况差，请检查或切换网络"
                }
            } else if (isMediaDownNetworkStatusBad()) {
                tip = if (isTeacherLecturer()) {
                    "网络状况差，可能出现卡顿、延迟，请检查或切换网络"
                } else {
                    "当前网络状况差，请检查或切换网络"
                }
            }
        }
        // Only a produced tip restarts the 60 s window, so healthy polls do not delay a later tip.
        if (tip != null) {
            mediaNetworkBadTipShowTime = SystemClock.elapsedRealtime()
            AppLog.info(TAG, "网络不好提示展示: $tip")
            clog.put("tip", tip).log("badNetworkTipShow")
        }
        mediaNetworkBadTip.value = tip
    }

    /**
     * Unlike the icon path, null readings stay null here: they are left out of the bad check and
     * logged as null fields.
     */
    private fun logNetIfNeed() {
        val commandStatus = LivePlayEngine.getCommandNetworkCondition().toDisplayedNetworkStatus()
        val mediaUpStatus =
            LivePlayEngine.getSenderMediaNetworkCondition().toNetworkStatus()
                .toDisplayedNetworkStatus()
        val mediaDownStatus =
            LivePlayEngine.getMediaNetworkCondition().toNetworkStatus().toDisplayedNetworkStatus()
        if (commandStatus?.isBad() == true || mediaUpStatus?.isBad() == true || mediaDownStatus?.isBad() == true) {
            clog.put(
                "networkCondition",
                NetworkConditionLog(
                    getCommandNetworkCondition = commandStatus?.name?.lowercase(),
                    getSenderMediaNetworkCondition = mediaUpStatus?.name?.lowercase(),
                    getMediaNetworkCondition = mediaDownStatus?.name?.lowercase()
                )
            ).log("badNetwork")
        }
    }

    /**
     * Both comparisons are strict, so rtt 500 is Ok and rtt 50 is Great.
     */
    private fun CommandNetworkCondition?.toDisplayedNetworkStatus() =
        when {
            this == null -> null
            !isConnected -> DisplayedNetworkStatus.Disconnect
            rtt > 500 -> DisplayedNetworkStatus.Bad
            rtt > 50 -> DisplayedNetworkStatus.Ok
            else -> DisplayedNetworkStatus.Great
        }

    private fun MediaNetworkStatus?.toDisplayedNetworkStatus() =
        when (this) {
            null -> null
            MediaNetworkStatus.Disconnect -> DisplayedNetworkStatus.Disconnect
            MediaNetworkStatus.Bad -> DisplayedNetworkStatus.Bad
            MediaNetworkStatus.Ok -> DisplayedNetworkStatus.Ok
            MediaNetworkStatus.Great -> DisplayedNetworkStatus.Great
        }

    /**
     * Disconnect counts at once, while Bad must last badNetInterval; after a good poll, the
     * twelfth straight bad poll reaches 6000.
     */
    private fun isMediaUpNetworkStatusBad() =
        mediaUpNetworkStatus == MediaNetworkStatus.Disconnect
                || mediaUpNetworkStatusBadTimeCounter >= badNetInterval

    private fun isMediaDownNetworkStatusBad() =
        mediaDownNetworkStatus == MediaNetworkStatus.Disconnect
                || mediaDownNetworkStatusBadTimeCounter >= badNetInterval

    /**
     * A reading with rtt of at least 50 or loss of at least 5 stays Ok only while rtt is at most
     * 500 and loss at most 10. Example: rtt 30 with loss 7 gives Ok, rtt 600 with loss 0 gives
     * Bad, and rtt 49 with loss 4 gives Great.
     */
    private fun MediaNetworkCondition?.toNetworkStatus() =
        when {
            this == null -> null
            !isConnected -> MediaNetworkStatus.Disconnect
            rtt >= 50 || lossRate >= 5 -> if (rtt <= 500 && lossRate <= 10) MediaNetworkStatus.Ok else MediaNetworkStatus.Bad
            else -> MediaNetworkStatus.Great
        }

    data class NetworkConditionLog(
        val getCommandNetworkCondition: String?,
        val getSenderMediaNetworkCondition: String?,
        val getMediaNetworkCondition: String?
    ) : CheckableItem() {
        override fun toString(): String {
            // Falls back to an empty string when JsonUtils returns null.
            return JsonUtils.toJson(this, NetworkConditionLog::class.java) ?: ""
        }
    }

    fun init() {
        // Cancelling first leaves only one polling loop after repeated init calls.
        networkDetectJob?.cancel()
        networkDetectJob = viewModelScope.launch(
            Dispatchers.IO + NetworkDetectExceptionHandler(CoroutineExceptionHandler)
        ) {
            // Int.MAX_VALUE rounds of 500 ms outlast any session, so in practice the loop ends
            // only when the job or viewModelScope is cancelled, with delay as the suspension
            // point.
            repeat(Int.MAX_VALUE) {
                // Until a controller is stored, rounds only wait, and while it is disconnected the
                // counters neither grow nor reset.
                liveEngineCtrl?.run {
                    if (isConnected()) {
                        calculateDisplayedNetworkStatus()
                        calculateMediaNetworkStatus()
                        logNetIfNeed()
                    }
                }
                delay(networkCheckInterval)
            }
        }
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }
}
