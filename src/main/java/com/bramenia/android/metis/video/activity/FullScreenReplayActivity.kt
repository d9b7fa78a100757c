/*
 * Plays a serialized MP4 replay, switching its layout between a 16:9 portrait strip and a
 * full-window landscape view, and returns the playback position and state to the caller on back
 * press. onCreate reads the "replayData" extra and creates the player. It then registers two
 * listeners: one seeks on PREPARED, the other times active playback. Finally it applies the
 * starting orientation. Later orientation changes arrive through onConfigurationChanged, which
 * calls enterPortraitMode or enterLandscapeMode; in "auto" mode an accelerometer listener unlocks
 * full sensor rotation after the angle stays steady for over 500 ms. onDestroy releases the player
 * and logs the replay's log parameters together with the total played duration.
 */
package com.bramenia.android.metis.video.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.video.databinding.ActivityFullScreenReplayBinding
import com.bramenia.android.metis.video.layer.VideoLayerPlayControl
import unnamed.FullScreenMp4ReplayData
import unnamed.FullScreenReplayItem
import unnamed.FrogLoggerProvider
import unnamed.JsonUtils
import unnamed.ActivityLifecycleTracker
import unnamed.LandscapeModeEvent
import unnamed.LaunchDataHolder
import unnamed.PlayerType
import unnamed.PlayerEvent
import unnamed.PortraitModeEvent
import unnamed.QueryBuilder
import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.VideoPlayStatus
import unnamed.ViewInsetsUtils

class FullScreenReplayActivity : ViewBindBaseActivity<ActivityFullScreenReplayBinding>() {

    private lateinit var fullScreenMp4ReplayData: FullScreenMp4ReplayData

    private var orientationListener: OrientationEventListener? = null

    /**
     * Set true by enterPortraitMode and false by enterLandscapeMode; the button handler and the
     * orientation listener read it to choose which orientation to request next.
     */
    private var fullScreen = false
    /**
     * Sum of closed play segments, measured with SystemClock.elapsedRealtime in milliseconds.
     */
    private var accumulatedPlayTime = 0L
    /**
     * Start of the open play segment; -1 means none is open, and any value of 0 or less is treated
     * the same way.
     */
    private var playStartTime = -1L
    /**
     * Created on first access, which in the code shown happens only in onDestroy.
     */
    private val logger: QueryBuilder by lazy {
        FrogLoggerProvider.createLogger()
    }

    /**
     * Moves the player down by the container's top inset when there is one. Reassigning the
     * container's own layout params goes through setLayoutParams, which requests a new layout so
     * earlier height changes are applied.
     */
    private fun applyContainerTop() {
        if (ViewInsetsUtils.hasTopInset(viewBind.container)) {
            val topMargin = ViewInsetsUtils.getTopInset(viewBind.container)
            viewBind.solarVideoPlayer.setPlayerContainerTop(topMargin)
        }
        viewBind.container.layoutParams = viewBind.container.layoutParams
    }


    /**
     * After a landscape layout (fullScreen false) this requests portrait, and after a portrait
     * layout it requests landscape. A fixed request also replaces FULL_SENSOR, so a tap stops auto
     * rotation until the listener unlocks it again.
     */
    fun onFullScreenButtonClick(view: View) {
        requestedOrientation = if (!fullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * 根据 orientation 字符串返回屏幕方向常量（"auto" 对应 full sensor，其余为 landscape）
     */
    private fun parseOrientation(orientation: String?): Int {
        // A null orientation also falls through to landscape.
        return when (orientation) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "auto" -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * 加载回放数据，返回 false 表示数据无效
     */
    private fun loadReplayData(): Boolean {
        // A missing extra returns null. Null or any other type fails the is check, and onCreate
        // then finishes the activity.
        val data = intent.getSerializableExtra("replayData")
        if (data is FullScreenMp4ReplayData) {
            fullScreenMp4ReplayData = data
            return true
        }
        return false
    }

    /**
     * 设置播放源以及 SolarVideoPlayer 的 prepared / 播放状态事件监听
     */
    private fun setupPlayerListeners() {
        viewBind.solarVideoPlayer.replay(LaunchDataHolder(FullScreenReplayItem(fullScreenMp4ReplayData)))

        // 上层处理prepared事件
        viewBind.solarVideoPlayer.addListener { solarVideoEvent, _ ->
            when (solarVideoEvent) {
                PlayerEvent.PREPARED -> {
                    // The seek value is scaled by 1000 before seekTo, e.g. 30 becomes 30000; a
                    // null seek restarts from 0. This runs on every PREPARED event, not just the
                    // first.
                    val from = fullScreenMp4ReplayData.seek ?: 0
                    viewBind.solarVideoPlayer.seekTo(from * 1000L)
                }
                else -> {}
            }
        }

        // Runs on every player event, whatever its type, and checks isPlaying. The first event
        // seen while playing opens a segment, and the first seen while not playing closes it. E.g.
        // playing from elapsed 10,000 to a pause at 25,000 adds 15,000.
        viewBind.solarVideoPlayer.addListener { _, _ ->
            if (viewBind.solarVideoPlayer.isPlaying) {
                if (playStartTime <= 0L) {
                    playStartTime = SystemClock.elapsedRealtime()
                }
            } else {
                if (playStartTime > 0L) {
                    accumulatedPlayTime += SystemClock.elapsedRealtime() - playStartTime
                    playStartTime = -1L
                }
            }
        }
    }

    /**
     * The orientation listener uses this to leave auto rotation, and onBackPressed uses it to
     * return RESULT_CANCELED.
     */
    private fun isPlayerErrorOrIdle(): Boolean {
        val state = viewBind.solarVideoPlayer.state
        return state == PlayerEvent.ERROR || state == PlayerEvent.IDLE
    }

    /**
     * 进入横屏全屏模式：设置全屏标志位、调整布局、通知播放器
     */
    private fun enterLandscapeMode() {
        viewBind.solarVideoPlayer.postEvent(LandscapeModeEvent())
        fullScreen = false
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The container fills its parent and the player's top offset is reset to 0, undoing the
        // inset shift from the portrait layout.
        viewBind.container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        viewBind.container.layoutParams = viewBind.container.layoutParams
        viewBind.solarVideoPlayer.setPlayerContainerTop(0)
    }

    /**
     * 进入竖屏模式：清除全屏标志位、调整布局、通知播放器
     */
    private fun enterPortraitMode() {
        viewBind.solarVideoPlayer.postEvent(PortraitModeEvent())
        fullScreen = true
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 高度为 16:9 的视频区域加上容器顶部偏移
        viewBind.container.layoutParams.height =
            ScreenUtils.getScreenWidth(fragmentActivity) * 9 / 16 + ViewInsetsUtils.getTopInset(viewBind.container)
        // E.g. a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 in integer division; a 72-pixel
        // inset makes the height 679.
        viewBind.container.layoutParams = viewBind.container.layoutParams

        // 布局完成后按顶部偏移上移播放器
        viewBind.solarVideoPlayer.post {
            applyContainerTop()
        }
    }

    /**
     * Holds the activity for settings and focus checks, and the host for its orientation request
     * and player state.
     */
    private class OrientationListener(
        private val activity: FragmentActivity,
        private val host: FullScreenReplayActivity
    ) : OrientationEventListener(activity) {
        /**
         * A value of 0 means no candidate reading. The first in-range reading sets it; an
         * out-of-range reading or a completed unlock clears it.
         */
        private var lastTriggerTime = 0L
        private val rotateDelayMs = 500

        /**
         * orientation is in degrees, 0 to 359, or -1 (ORIENTATION_UNKNOWN) when the device lies
         * flat. -1 matches no range, so it resets the timer.
         */
        override fun onOrientationChanged(orientation: Int) {
            val isAutoRotateOn = Settings.System.getInt(
                activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0
            ) == 1

            // 如果没开启自动旋转、当前不是 auto 模式、播放器出错或空闲、或无焦点，则退出 full sensor 状态
            if (!isAutoRotateOn || !host.isAutoOrientation() || host.isPlayerErrorOrIdle() || !activity.hasWindowFocus()) {
                // Only an active FULL_SENSOR request is replaced. The sensor variant is chosen
                // from fullScreen, so rotation stays on the current axis.
                if (host.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                    host.requestedOrientation = if (host.fullScreen) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                }
                return
            }

            // 横屏方向的角度范围
            val isLandscapeRange = { angle: Int ->
                (angle in 71..109) || (angle in 251..289)
            }

            // 竖屏方向的角度范围
            val isPortraitRange = { angle: Int ->
                (angle in 0..19) || (angle in 341..360) || (angle in 161..199)
            }

            // Unlocks to FULL_SENSOR only after readings stay in the range matching the current
            // lock for over rotateDelayMs. E.g. in-range readings at 0 ms and 600 ms unlock on the
            // second one, while an out-of-range reading at 300 ms restarts the wait. No branch
            // matches FULL_SENSOR, so an unlocked state is left alone here.
            when (host.requestedOrientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> {
                    if (isLandscapeRange(orientation)) {
                        if (lastTriggerTime <= 0L) {
                            lastTriggerTime = System.currentTimeMillis()
                        } else if (System.currentTimeMillis() - lastTriggerTime > rotateDelayMs) {
                            host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                            lastTriggerTime = 0L
                        }
                    } else {
                        lastTriggerTime = 0L
                    }
                }

                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> {
                    if (isPortraitRange(orientation)) {
                        if (lastTriggerTime <= 0L) {
                            lastTriggerTime = System.currentTimeMillis()
                        } else if (System.currentTimeMillis() - lastTriggerTime > rotateDelayMs) {
                            host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                            lastTriggerTime = 0L
                        }
                    } else {
                        lastTriggerTime = 0L
                    }
                }
                // 其他方向不做处理
            }
        }
    }

    /**
     * 判断当前是否为 auto 方向模式
     */
    private fun isAutoOrientation(): Boolean {
        // Reads fullScreenMp4ReplayData, so it is valid only after loadReplayData succeeded; the
        // listener is enabled only after that point.
        return parseOrientation(fullScreenMp4ReplayData.orientation) == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onBackPressed() {
        if (isPlayerErrorOrIdle()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // COMPLETED maps to 3, PAUSED to 2, and any other non-error, non-idle state to 1.
            val playStatus = when (viewBind.solarVideoPlayer.state) {
                PlayerEvent.COMPLETED -> 3
                PlayerEvent.PAUSED -> 2
                else -> 1
            }
            // playingTime is divided by 1000 and truncated, e.g. 65,432 becomes 65.
            val currentTime = (viewBind.solarVideoPlayer.playingTime / 1000).toInt()
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(
                    "KEY_VIDEO_PLAY_STATUS", JsonUtils.toJson(
                        VideoPlayStatus(currentTime, playStatus), VideoPlayStatus::class.java
                    )
                )
            })
        }
        // Called after setResult so the result is already set when the activity finishes.
        super.onBackPressed()
    }

    /**
     * Any other orientation value leaves the layout unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> enterPortraitMode()
            Configuration.ORIENTATION_LANDSCAPE -> enterLandscapeMode()
        }
    }

    /**
     * The replay data is read before super.onCreate so that invalid or missing "replayData"
     * finishes the activity before any player is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)

        // On failure super.onCreate still runs before finish, because Android requires onCreate to
        // call through to super. The early return leaves fullScreenMp4ReplayData uninitialized,
        // and onDestroy checks for that.
        if (!loadReplayData()) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Created before super.onCreate but enabled only at the end of onCreate.
        orientationListener = OrientationListener(fragmentActivity, this)

        super.onCreate(savedInstanceState)

        // 状态栏
        StatusBarUtils.enableImmersive(fragmentActivity)
        StatusBarUtils.applyStyle(fragmentActivity, window.decorView, false)

        // Must precede setupPlayerListeners, which calls replay and adds listeners on this player.
        viewBind.solarVideoPlayer.createPlayer(PlayerType.FULL_SCREEN_MP4)

        setupPlayerListeners()

        // 绑定全屏切换按钮回调
        val playControl =
            viewBind.solarVideoPlayer.solarVideoLayerManger.layers
                .find { it is VideoLayerPlayControl } as? VideoLayerPlayControl
        // Uses the first VideoLayerPlayControl layer; if there is none, the fullscreen button gets
        // no handler.
        playControl?.setFullScreenBtn { view ->
            onFullScreenButtonClick(view)
        }

        // 根据 orientation 设置初始方向
        requestedOrientation = parseOrientation(fullScreenMp4ReplayData.orientation)
        // Auto orientation applies the layout for the current orientation here; onConfigurationChanged
        // updates it once the system settles on an orientation.
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> enterPortraitMode()
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> enterLandscapeMode()
            // FULL_SENSOR takes its layout from the current configuration; anything other than
            // portrait gets the landscape layout.
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR ->
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) enterPortraitMode() else enterLandscapeMode()
            // auto 模式由 OrientationEventListener 根据加速度计自动处理
        }

        // 启用方向监听
        orientationListener?.enable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips cleanup when onCreate finished early, because createPlayer was never called and
        // the data is unset.
        if (!::fullScreenMp4ReplayData.isInitialized) return

        viewBind.solarVideoPlayer.release()

        orientationListener?.disable()

        // If playback is still running at destroy time, its open segment is closed below before
        // the duration is logged.
        val logger = logger
        // 累加最后一段播放时间
        if (playStartTime > 0L) {
            accumulatedPlayTime += SystemClock.elapsedRealtime() - playStartTime
            playStartTime = -1L
        }
        // 1. 埋点数据
        val logParams = fullScreenMp4ReplayData.logParams
        // Null logParams skips straight to the duration parameter.
        if (logParams != null) {
            for ((key, value) in logParams) {
                logger.putParam(key, value)
            }
        }
        // 2. 时长
        logger.putParam("duration", accumulatedPlayTime)
            .withValues("app", "video")
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the activity leaves the foreground; onResume does not
        // restart it.
        viewBind.solarVideoPlayer.pause()

    }

    override fun onResume() {
        super.onResume()
        // 状态栏
        StatusBarUtils.applyStyle(fragmentActivity, null, false)
        ActivityLifecycleTracker.onActivityResume(this)
    }

}
