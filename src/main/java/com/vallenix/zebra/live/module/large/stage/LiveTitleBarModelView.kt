/*
 * Binds the live room header bar to activity-scoped view models, showing the room name, the class
 * stage with a countdown or elapsed time and a network status icon, and opening the report from
 * the warn icon. init must be called with the binding first, because initView reads the lateinit
 * binding and then starts three flow collectors in lifecycleScope. Each collector writes only to
 * its own header views, so the order in which they emit does not matter.
 */
package com.vallenix.zebra.live.module.large.stage

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.conan.BaseRoom.RoomStage
import com.vallenix.zebra.live.databinding.ConanliveViewRoomHeadBarBinding
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel
import com.vallenix.zebra.live.module.large.report.LiveReportViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LiveViewIds
import unnamed.TimeFormats

class LiveTitleBarModelView : BaseModelView() {

    /**
     * Fetched from the activity's ViewModelProvider, so this view shares one instance with the
     * other components of that activity; it is resolved lazily on first use inside initView.
     */
    private val liveStageViewModel: LiveStageViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveStageViewModel::class.java)
    }
    private val networkStatusViewModel: NetworkStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(NetworkStatusViewModel::class.java)
    }
    private val reportViewModel: LiveReportViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveReportViewModel::class.java)
    }

    private lateinit var binding: ConanliveViewRoomHeadBarBinding

    private fun initView() {
        binding.liveCourseDesc.text = liveStageViewModel.roomBundle.name

        // 上下课状态
        liveStageViewModel.roomStage
            .onEach {
                val isClassStageVisible = it !is RoomStage.PostClass
                // Layout params are touched only when visibility actually changes, so a repeated
                // stage emission does not trigger a relayout.
                if (binding.liveHeaderBarClassStage.isVisible != isClassStageVisible) {
                    binding.liveHeaderBarClassStage.isVisible = isClassStageVisible
                    // Re-anchor the course description depending on whether the class stage is shown
                    (binding.liveCourseDesc.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        // The description ends at the stage label while that label is shown,
                        // otherwise at the network icon.
                        endToStart = if (isClassStageVisible) {
                            LiveViewIds.live_header_bar_class_stage
                        } else {
                            LiveViewIds.live_header_bar_network
                        }
                        binding.liveCourseDesc.layoutParams = this
                    }
                }
            }
            .launchIn(lifecycleScope)

        // 上下课状态时长
        liveStageViewModel.roomStatusDurationMs
            .onEach {
                // The current stage is read again on every duration tick, and a null result leaves
                // the label with no text.
                binding.liveHeaderBarClassStage.text = when (val stage = liveStageViewModel.roomStage.value) {
                    is RoomStage.PreClass -> {
                        // Counts down to the start of the first LESSON stage: with a startTime of
                        // 1,000,000 and a current time of 940,000, it shows 60,000 ms formatted.
                        // Once the start is reached, the difference is not positive and the text
                        // becomes null.
                        liveStageViewModel.baseRoom.mRoomInfo?.stageInfo?.stageList
                            ?.find { stage -> stage.stageType == IStage.StageType.LESSON }
                            ?.let { stage ->
                                stage.startTime - liveStageViewModel.currentTimeInMs
                            }
                            ?.takeIf { timeMs ->
                                timeMs > 0
                            }
                            ?.let { timeMs ->
                                "距离上课 ${TimeFormats.formatDuration(timeMs)}"
                            }
                    }

                    is RoomStage.InClass -> {
                        "上课中 ${TimeFormats.formatDuration(it)}"
                    }

                    else -> null
                }
            }
            .launchIn(lifecycleScope)

        // 网络状态
        networkStatusViewModel.displayedNetworkStatus
            .onEach { status ->
                binding.liveHeaderBarNetwork.run {
                    // A null status hides the network icon instead of showing a default image.
                    if (status != null) {
                        setImageResource(status.resId)
                        isVisible = true
                    } else {
                        isVisible = false
                    }
                }
            }
            .launchIn(lifecycleScope)

        binding.iconWarn.setOnClickListener {
            reportViewModel.showReport()
        }
    }

    fun init(headerBarBinding: ConanliveViewRoomHeadBarBinding) {
        binding = headerBarBinding

        initView()
    }
}
