/*
 * Drives the lecturer room's head bar: once init supplies the binding, initView launches
 * collectors in lifecycleScope on flows from several view models and writes each value into the
 * bar's views. These cover the report red dot, the class-stage label and its layout anchoring, the
 * network icon, and the recording indicator. Because binding is lateinit and every collector
 * writes to it, init must run before anything else. Recording is shown by a pulsing dot plus a
 * coroutine that refreshes the elapsed time, tracked in recordStatusUpdateJob.
 */
package com.vallenix.zebra.live.module.lecturer.stage

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.conan.BaseRoom.RoomStage
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerRoomHeadBarBinding
import com.vallenix.zebra.live.engine.conan.ReplayControlState
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.module.large.stage.LiveStageViewModel
import com.vallenix.zebra.live.module.lecturer.record.LecturerLiveRecordViewModel
import com.vallenix.zebra.live.module.lecturer.report.LecturerReportViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.LiveToolType
import unnamed.LiveViewIds
import unnamed.ConanProto.ReplayControlState.RecordStatus
import unnamed.TimeFormatUtils

class LecturerLiveTitleBarModelView : BaseModelView() {
    private lateinit var binding: ConanliveViewLecturerRoomHeadBarBinding

    /**
     * Each view model comes from the activity's ViewModelProvider, so it is the same instance
     * other components of that activity get; lazy defers the lookup to first use inside initView.
     */
    private val liveStageViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveStageViewModel::class.java)
    }
    private val networkStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(NetworkStatusViewModel::class.java)
    }
    private val recordViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerLiveRecordViewModel::class.java)
    }
    private val reportViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerReportViewModel::class.java)
    }
    private val rightPanelViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java)
    }

    /**
     * Keeps the running elapsed-time ticker so the next STARTED render can cancel it before
     * launching a replacement.
     */
    private var recordStatusUpdateJob: Job? = null

    private fun initView() {
        reportViewModel.unhandledReportRedDot
            .onEach {
                binding.secureDot.isVisible = it
            }.launchIn(lifecycleScope)

        binding.ivSecure.setOnClickListener {
            reportViewModel.showReportPanel()
        }
        binding.oneKeyPause.setOnClickListener {
            rightPanelViewModel.showRightPanelContent(LiveToolType.ONE_KEY_PAUSE)
        }
        binding.liveCourseDesc.text = liveStageViewModel.roomBundle.name
        // The label hides only in PostClass; layout params are touched only when visibility
        // actually flips, not on every emission.
        liveStageViewModel.roomStage.onEach {
            val isShowClassStage = it !is RoomStage.PostClass
            if (binding.liveHeaderBarClassStage.isVisible != isShowClassStage) {
                binding.liveHeaderBarClassStage.isVisible = isShowClassStage
                val params = binding.liveCourseDesc.layoutParams as? ConstraintLayout.LayoutParams
                if (params != null) {
                    // With the label hidden, the course title stretches up to the network icon
                    // instead of ending at the label.
                    params.endToStart = if (isShowClassStage) LiveViewIds.live_header_bar_class_stage else LiveViewIds.live_header_bar_network

                    // Assigning layoutParams back makes the view request a new layout so the
                    // changed constraint takes effect.
                    binding.liveCourseDesc.layoutParams = params
                }
            }
        }.launchIn(lifecycleScope)
        liveStageViewModel.roomStatusDurationMs.onEach {
            // The stage is read from roomStage's current value, so the text changes only when a
            // new duration is emitted.
            binding.liveHeaderBarClassStage.text = when (val roomStage = liveStageViewModel.roomStage.value) {
                is RoomStage.PreClass -> {
                    // Counts down to the first LESSON stage: start 10:00:00 with current time
                    // 09:58:30 gives 90000 ms to format; missing room info, no lesson, or a start
                    // already passed leaves the label text null.
                    liveStageViewModel.baseRoom.mRoomInfo?.stageInfo?.stageList?.firstOrNull {
                        it.stageType == IStage.StageType.LESSON
                    }?.let {
                        it.startTime - liveStageViewModel.currentTimeInMs
                    }?.let {
                        if (it > 0) {
                            "距离上课 ${TimeFormatUtils.format(it)}"
                        } else {
                            null
                        }
                    }
                }
                is RoomStage.InClass -> {
                    "上课中 ${TimeFormatUtils.format(it)}"
                }
                else -> {
                    null
                }
            }
        }.launchIn(lifecycleScope)
        networkStatusViewModel.displayedNetworkStatus
            .onEach {
                // The icon is shown only when the status is non-null and carries a resource id;
                // otherwise it is hidden.
                var success = false
                it?.resId?.also { resId ->
                    success = true
                    binding.liveHeaderBarNetwork.setImageResource(resId)
                }
                binding.liveHeaderBarNetwork.isVisible = success
            }.launchIn(lifecycleScope)
        recordViewModel.replayControlState.onEach {
            renderRecordStatus(it)
        }.launchIn(lifecycleScope)
    }

    private fun renderRecordStatus(state: ReplayControlState) {
        var isRecordContainerVisible = false
        // Only STARTED makes the container visible; every other status hides it.
        if (state.recordStatus == RecordStatus.STARTED) {
            isRecordContainerVisible = true
            // Clearing first keeps repeated STARTED emissions from stacking animations on the dot.
            binding.liveHeaderBarRecordRedDot.clearAnimation()
            // Alpha swings 1.0 to 0.3 and back, each leg 1000 ms, so one full pulse takes 2 s and
            // repeats indefinitely.
            val animation: Animation = AlphaAnimation(1.0f, 0.3f)
            animation.duration = 1000 // animation duration
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            animation.interpolator = AccelerateDecelerateInterpolator()
            binding.liveHeaderBarRecordRedDot.startAnimation(animation)

            recordStatusUpdateJob?.cancel()
            // Refresh the elapsed recording time every 500 ms
            recordStatusUpdateJob = lifecycleScope.launch {
                // The loop ends only when the job or lifecycleScope is cancelled, which takes
                // effect at the delay; elapsed time is measured from this state's lastStartTime.
                repeat(Int.MAX_VALUE) {
                    binding.liveHeaderBarRecordStatus.text = "录制中 ${TimeFormatUtils.format(liveStageViewModel.currentTimeInMs - state.lastStartTime)}"
                    delay(500L)
                }
            }
        }
        binding.liveHeaderBarRecordContainer.isVisible = isRecordContainerVisible
    }

    /**
     * Each call launches a new set of collectors, so calling it more than once duplicates every
     * subscription.
     */
    fun init(headBarBinding: ConanliveViewLecturerRoomHeadBarBinding) {
        binding = headBarBinding
        initView()
    }
}
