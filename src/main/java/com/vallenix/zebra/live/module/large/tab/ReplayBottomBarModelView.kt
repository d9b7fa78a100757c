/*
 * Connects the replay screen's head and bottom bars to the replay engine, gesture, room-status and
 * right-panel view models, all taken from the activity's ViewModelProvider. init must run first.
 * It builds the bar helper and the control bar from the binding and hooks up the click listeners.
 * It then launches collectors in lifecycleScope that show, hide or pin the bars on pause, loading
 * and gestures, and push progress and speed into the bottom bar. While a gesture drag is in
 * progress, onGestureDragProgress makes the collectors ignore engine ticks until the release
 * seeks. onDrag and onSeek run as the listener passed to the control bar's setListener.
 */
package com.vallenix.zebra.live.module.large.tab

import androidx.lifecycle.ViewModelProvider

import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveConanActivityLargeReplayBinding
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.module.replay.gesture.GestureViewModel
import com.vallenix.zebra.live.module.replay.roomstatus.ReplayRoomStatusViewModel
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.ui.IReplayCallback

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.LivePlayBarHelper
import unnamed.LiveTimeCounter
import unnamed.LiveToolType
import unnamed.PlayBarHelper
import unnamed.PlayStatus
import unnamed.ReplayControlBar
import unnamed.ReplayCallbackProvider

class ReplayBottomBarModelView : BaseModelView(), ReplayCallbackProvider,
    IReplayCallback {

    /**
     * 播放条控制
     */
    private var livePlayBarHelper: LivePlayBarHelper? = null
    private var replayControlBar: ReplayControlBar? = null
    /**
     * Set true by a gesture ProgressEvent and cleared only when an UpEvent carries a
     * videoProgress; while it is true, engine ticks are ignored.
     */
    private var onGestureDragProgress = false

    /**
     * These view models are resolved lazily through fragmentActivity, so they are the
     * activity-scoped instances shared with other users of that activity, and they cannot be
     * touched before fragmentActivity is available.
     */
    val rightPanelViewModel by lazy { ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java) }
    private val replayEngineManager by lazy { ViewModelProvider(fragmentActivity).get(ReplayEngineManager::class.java) }
    private val gestureViewModel by lazy { ViewModelProvider(fragmentActivity).get(GestureViewModel::class.java) }
    private val replayRoomStatusViewModel by lazy { ViewModelProvider(fragmentActivity).get(ReplayRoomStatusViewModel::class.java) }

    fun init(binding: ConanliveConanActivityLargeReplayBinding) {
        livePlayBarHelper = LivePlayBarHelper(binding.liveHeadBar.root, binding.liveBottomBar.root)

        replayControlBar = ReplayControlBar(
            binding.liveBottomBar.livePlay,
            binding.liveBottomBar.liveProgressStrip,
            LiveTimeCounter(binding.liveBottomBar.root)
        )
        // The play button only toggles the engine; the button state comes back through the
        // playStatus collector.
        replayControlBar?.setPlayClickListener {
            replayEngineManager.togglePlay()
        }
        replayControlBar?.setListener(this)

        binding.liveContainer.setOnClickListener {
            toggleBar()
        }

        // Both panel buttons dismiss the bars before opening their right-panel content.
        binding.liveBottomBar.liveChat.setOnClickListener {
            livePlayBarHelper?.dismissBar()
            rightPanelViewModel.showRightPanelContent(LiveToolType.CHAT)
        }
        binding.liveBottomBar.liveSpeed.setOnClickListener {
            livePlayBarHelper?.dismissBar()
            rightPanelViewModel.showRightPanelContent(LiveToolType.LIVE_SPEED)
        }

        livePlayBarHelper?.addListener(object : PlayBarHelper.Listener {
            override fun onBarShown() {}
            // Hiding the bars also closes any open right panel, so a panel never stays open
            // without its bar.
            override fun onBarHidden() {
                // 播放控制栏隐藏的时候，右侧控制抽屉也一同隐藏
                if (isRightPanelShowing()) {
                    rightPanelViewModel.dismissRightPanel()
                }
            }

            override fun onBarAnimated(visible: Boolean) {
                // While paused, every bar animation cancels the auto-hide timer, so a paused bar
                // stays pinned on screen.
                if (replayEngineManager.playStatus.value == PlayStatus.Pause) { livePlayBarHelper?.stopAutoHide() }
            }
        })

        // The three engine collectors are launched together in lifecycleScope, so they stop when
        // that scope ends.
        arrayOf(
            // 播放器状态
            replayEngineManager.playStatus.onEach { playStatus ->
                when (playStatus) {
                    PlayStatus.Pause -> {
                        livePlayBarHelper?.showBar()
                        livePlayBarHelper?.stopAutoHide()
                    }

                    PlayStatus.Play -> {
                        livePlayBarHelper?.startAutoHide()
                    }

                    else -> {
                        // 其他状态暂不处理
                    }
                }
                replayControlBar?.setPlaying(playStatus == PlayStatus.Pause)
            },
            // 播放进度
            replayEngineManager.playTick.onEach {
                // Ticks are dropped during a gesture drag so the dragged position stays on screen;
                // null ticks are skipped as well.
                if (onGestureDragProgress) {
                    return@onEach
                }
                if (it != null) {
                    replayControlBar?.updateProgress(it.progress, it.duration)
                }
            },
            // 播放速度
            replayEngineManager.playSpeed.onEach { playSpeed ->
                val text = if (playSpeed == 1.0f) "倍速" else "${playSpeed}x"
                // Speed 1.0 shows the fixed label and any other speed shows its value, e.g. 1.5
                // gives "1.5x"; every speed update also closes an open right panel.
                binding.liveBottomBar.liveSpeed.text = text
                if (isRightPanelShowing()) {
                    rightPanelViewModel.dismissRightPanel()
                }
            }
        ).forEach { it.launchIn(lifecycleScope) }

        // 添加手势监听
        gestureViewModel.gestureEvent.onEach {
            when (it) {
                // 点击屏幕
                is GestureViewModel.GestureEvent.SingleTapEvent -> {
                    toggleBar()
                }

                // 手势混动事件
                is GestureViewModel.GestureEvent.GestureStartEvent -> {
                    livePlayBarHelper?.stopAutoHide()
                }
                // 手势松开
                is GestureViewModel.GestureEvent.UpEvent -> {
                    livePlayBarHelper?.startAutoHide()
                    // Only an UpEvent with a videoProgress seeks and ends the drag; without one,
                    // auto-hide restarts but the drag flag stays set.
                    it.videoProgress?.let { videoProgress ->
                        replayEngineManager.seekTo(videoProgress.toFloat())
                        binding.liveBottomBar.liveProgressStrip.setPoint()
                        onGestureDragProgress = false
                    }
                }
                // 手势滑动进度事件
                is GestureViewModel.GestureEvent.ProgressEvent -> {
                    onGestureDragProgress = true
                    // On the first progress event of a drag, the strip switches to its drag point
                    // and the bar is shown.
                    if (it.isFirstShowProgress) {
                        binding.liveBottomBar.liveProgressStrip.setDragPoint()
                        livePlayBarHelper?.showBar()
                    }
                    livePlayBarHelper?.stopAutoHide()
                    replayControlBar?.updateProgress(it.timeCount, it.totalTime)
                }

                else -> {}
            }
        }.launchIn(lifecycleScope)

        replayRoomStatusViewModel.replayLoadingShowingStateFlow
            .onEach {
                // While loading is shown, the bar is shown and pinned; a false value changes
                // nothing, so auto-hide resumes only through a later Play, seek or gesture
                // release.
                if (it) {
                    livePlayBarHelper?.showBar()
                    livePlayBarHelper?.stopAutoHide()
                }
            }.launchIn(lifecycleScope)
    }

    override fun onDrag(ratio: Float, distance: Float) {
        // 开始拖动的时候，停止自动隐藏进度条
        livePlayBarHelper?.stopAutoHide()
        // The engine's onDrag result decides whether a preview is drawn. The target is the ratio
        // of the current duration, e.g. ratio 0.25 of 200000 ms gives 50000 ms. With no tick, the
        // duration and the target are both 0.
        if (replayEngineManager.onDrag()) {
            val duration = replayEngineManager.playTick.value?.duration ?: 0L
            val newTimeMs = (duration * ratio).toLong()
            replayControlBar!!.dragProgress(newTimeMs, duration)
        }
    }

    override fun onSeek(position: Float) {
        replayEngineManager.seekTo(position)
        // Auto-hide restarts after a seek unless the player is paused, so a paused bar stays
        // visible.
        if (replayEngineManager.playStatus.value != PlayStatus.Pause) {
            livePlayBarHelper?.startAutoHide()
        }
    }

    fun isRightPanelShowing(): Boolean {
        return rightPanelViewModel.isRightPanelShowing()
    }

    private fun toggleBar() {
        livePlayBarHelper?.toggleBar()
    }
}
