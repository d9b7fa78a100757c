/*
 * Drives the large live room's head and bottom play bars from activity-scoped view models. init
 * stores the binding, builds the LivePlayBarHelper and then subscribes to LiveData and flows.
 * These keep the bottom-bar buttons' visibility, checked state, red dot and voice level in step
 * with live state. It also sets click listeners that toggle the bars, the mic or the camera, or
 * open right-panel content. init must run first, because the binding and livePlayBarHelper are
 * lateinit and rightPanelContentMap reads the binding lazily.
 */
package com.vallenix.zebra.live.module.large.tab

import android.Manifest
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveActivityLargeLiveBinding
import com.vallenix.zebra.live.module.large.applyquestion.ApplyQuestionState
import com.vallenix.zebra.live.module.large.applyquestion.IdleState
import com.vallenix.zebra.live.module.large.applyquestion.LiveApplyQuestionViewModel
import com.vallenix.zebra.live.module.large.audiomic.LiveMicViewModel
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.LiveChatViewModel
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.module.large.videomic.LiveApplyVideoViewModel
import com.vallenix.zebra.live.module.large.videomic.LiveVideoViewModel
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ApplyVideoUiData
import unnamed.LivePlayBarHelper
import unnamed.LiveToolType
import unnamed.PackageManagerHolder
import unnamed.PermissionUtils
import unnamed.PermissionTipHelper
import unnamed.PlayBarHelper
import unnamed.ToastUtils
import unnamed.VisibilityState
import unnamed.AppContextHolder.getApplication
import kotlinx.coroutines.flow.distinctUntilChanged

class LiveTabBarModelView : BaseModelView() {

    private lateinit var binding: ConanliveActivityLargeLiveBinding

    /**
     * Each view model comes from a ViewModelProvider on fragmentActivity, so its instance is
     * shared with anything else in the activity that asks for the same class; lazy delays creation
     * until first use.
     */
    private val tabBarViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveTabBarViewModel::class.java)
    }
    private val enterRoomFlowViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(EnterRoomFlowViewModel::class.java)
    }
    val videoViewViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveVideoViewModel::class.java)
    }
    private val micViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveMicViewModel::class.java)
    }
    private val applyQuestionViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveApplyQuestionViewModel::class.java)
    }
    private val applyVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveApplyVideoViewModel::class.java)
    }
    val liveChatViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveChatViewModel::class.java)
    }
    val rightPanelViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java)
    }

    /**
     * The order matters: the binding must be set before anything reads it, and the helper must
     * exist before observers and click handlers call livePlayBarHelper.
     */
    fun init(binding: ConanliveActivityLargeLiveBinding) {
        this.binding = binding
        initPlayBarHelper()
        observerEvents()
    }

    private fun observerEvents() {
        enterRoomFlowViewModel.enterRoomFlowViewGone
            .apply {
                // Each true value shows the play bar and launches two more collectors in
                // lifecycleScope, one for the right-panel status and one for the apply-question
                // status.
                observe(fragmentActivity, FunctionObserver { isEnterRoomFlowViewGone ->
                    if (isEnterRoomFlowViewGone) {
                        livePlayBarHelper.show()

                        // Whenever the right panel reports it is showing, the play bar is hidden
                        // so the two do not overlap.
                        rightPanelViewModel.rightPanelStatus.onEach {
                            if (it.isShowing) {
                                livePlayBarHelper.hide()
                            }
                        }.launchIn(lifecycleScope)

                        // Kept across emissions so the collector can tell when the question state
                        // changes type rather than just repeating.
                        var lastState: ApplyQuestionState? = null
                        applyQuestionViewModel.status.onEach { data ->
                            if (data == null || data is IdleState) {
                                binding.liveBottomBar.bottomBarBtnApplyQuestion.visibility = View.GONE
                                if (rightPanelViewModel.isContentShowing(LiveToolType.APPLY_QUESTION)) {
                                    rightPanelViewModel.dismissRightPanel()
                                }
                            } else {
                                binding.liveBottomBar.bottomBarBtnApplyQuestion.visibility = View.VISIBLE
                                // The runtime classes are compared. For example, the first
                                // non-idle state after null gives null != its class, so the button
                                // is clicked. The same happens after IdleState or another state
                                // class. A repeated state of the same class only keeps the button
                                // visible.
                                if (lastState?.javaClass != data::class.java) {
                                    // 状态类型变化时自动点击一次提问按钮
                                    binding.liveBottomBar.bottomBarBtnApplyQuestion.performClick()
                                }
                            }
                            lastState = data
                        }.launchIn(lifecycleScope)
                    }
                })
            }

        // The red dot appears only when a new message is flagged and the chat wrapper is not on
        // screen; otherwise it is hidden.
        liveChatViewModel.newMsgRedDotFlow.onEach {
            binding.liveBottomBar.bottomBarBtnChatRedDot.visibility =
                if (it && (!binding.liveChatWrapper.isShown)) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)

        // The apply data is mapped to a Boolean of isEnabled && !isApplied. Because of
        // distinctUntilChanged, the hands-up button and its divider are only updated when that
        // result flips.
        ApplyVideoFlow(
            applyVideoViewModel.applyVideoUiData
        ).distinctUntilChanged().onEach {
            binding.liveBottomBar.bottomBarBtnHandsUpReal.visibility =
                if (it) View.VISIBLE else View.GONE
            binding.liveBottomBar.bottomBarBtnHandsUpDivider.visibility =
                if (it) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)

        videoViewViewModel.isCameraOpen.onEach {
            binding.liveBottomBar.bottomBarBtnVideoImage.isChecked = it
        }.launchIn(lifecycleScope)

        // The map is keyed by user id, and only the current user's entry is used; if it is absent,
        // the lookup result is null and is passed to setVolume as is.
        micViewModel.onMicUserMicLevel.onEach { levelMap ->
            val level = levelMap[videoViewViewModel.getCurrentUserId()]
            binding.liveBottomBar.bottomBarImgVoice.setVolume(level)
        }.launchIn(lifecycleScope)

        // Tapping the video container or the keynote box's first child toggles the bars and also
        // closes any open right panel.
        binding.liveContainer.setOnClickListener {
            toggleBar()
        }
        binding.liveKeynoteBox.getChildAt(0).setOnClickListener {
            toggleBar()
        }
        binding.liveBottomBar.bottomBarBtnVoice.setOnClickListener {
            toggleMic()
        }
        // Resets the voice level indicator once, when the listeners are being set up.
        binding.liveBottomBar.bottomBarImgVoice.reset()
        binding.liveBottomBar.bottomBarBtnVideo.setOnClickListener {
            videoViewViewModel.toggleMyVideo()
        }
        binding.liveBottomBar.bottomBarBtnChat.setOnClickListener {
            // Besides opening chat in the right panel, the callback clears the unread red dot.
            showRightPanelContent(it) {
                liveChatViewModel.updateRedDotStatus(false)
            }
        }
        binding.liveBottomBar.bottomBarBtnMember.setOnClickListener {
            showRightPanelContent(it)
        }
        binding.liveBottomBar.bottomBarBtnHandsUpReal.setOnClickListener {
            showRightPanelContent(it)
        }
        binding.liveBottomBar.bottomBarBtnApplyQuestion.setOnClickListener {
            showRightPanelContent(it)
        }
    }

    /**
     * Links each panel-opening button to its tool type, both to choose the panel content and to
     * mark which button is selected. It is lazy because the binding exists only after init.
     */
    private val rightPanelContentMap by lazy {
        mapOf(
            binding.liveBottomBar.bottomBarBtnChat to LiveToolType.CHAT,
            binding.liveBottomBar.bottomBarBtnMember to LiveToolType.MEMBER,
            binding.liveBottomBar.bottomBarBtnHandsUpReal to LiveToolType.HANDS_UP,
            binding.liveBottomBar.bottomBarBtnApplyQuestion to LiveToolType.APPLY_QUESTION,
        )
    }

    lateinit var livePlayBarHelper: LivePlayBarHelper
    /**
     * The listener forwards the helper's visibility callbacks to tabBarViewModel as
     * VisibilityState updates, so other parts of the activity can react to the bar state.
     */
    private fun initPlayBarHelper() {
        livePlayBarHelper = LivePlayBarHelper(binding.liveHeadBar.root, binding.liveBottomBar.root)
        livePlayBarHelper.setVisibilityListener(object : PlayBarHelper.VisibilityListener {
            override fun onHidden() {
                tabBarViewModel.updatePlayBarStatus(VisibilityState.Hide)
            }

            override fun onTransitionStart(show: Boolean) {
                tabBarViewModel.updatePlayBarStatus(if (show) VisibilityState.Hiding else VisibilityState.Showing)
            }

            override fun onShown() {
                tabBarViewModel.updatePlayBarStatus(VisibilityState.Show)
            }
        })
    }

    /**
     * Opens the content mapped to the clicked view, or none if it is unmapped. It then selects
     * only that button and deselects the rest, hides the play bar, and finally runs the optional
     * callback.
     */
    private fun showRightPanelContent(view: View, function: (() -> Unit)? = null) {
        rightPanelContentMap[view]?.let { liveToolType ->
            rightPanelViewModel.showRightPanelContent(liveToolType)
        }
        rightPanelContentMap.forEach {
            it.key.isSelected = it.key == view
        }
        livePlayBarHelper.hide()
        function?.invoke()
    }

    private fun toggleBar() {
        livePlayBarHelper.toggle()
        if (rightPanelViewModel.isRightPanelShowing()) {
            rightPanelViewModel.dismissRightPanel()
        }
    }

    /**
     * If the user is on the video mic, a toast is shown and nothing else happens. Otherwise, if
     * not on the audio mic, a toast is shown when the audio mic is off for everyone, or else mic
     * access is requested. If already on the audio mic, cancelApplyMic is called.
     */
    private fun toggleMic() {
        if (videoViewViewModel.isMeOnVideoMic()) {
            ToastUtils.showText(fragmentActivity, "连线中不可关闭")
            return
        }
        if (!micViewModel.isMeOnMic()) {
            if (!micViewModel.isAudioMicOn.value) {
                ToastUtils.showRes(fragmentActivity, R.string.conanlive_mic_all_banned)
                return
            }
            tryApplyMic()
        } else {
            micViewModel.cancelApplyMic()
        }
    }

    /**
     * Asks for RECORD_AUDIO. If granted, it applies for the mic; if denied, it shows a tip built
     * from the app's label. An IllegalStateException from the request is caught, so the tap has no
     * effect.
     */
    private fun tryApplyMic() {
        logger.info("尝试音频上麦")
        try {
            PermissionUtils
                .request(fragmentActivity, Manifest.permission.RECORD_AUDIO)
                .onResult(
                    { micViewModel.applyMic() },
                    { _ ->
                        PermissionTipHelper.showPermissionTip(
                            fragmentActivity,
                            getApplication().getString(
                                R.string.conanlive_permission_tip_audio,
                                getApplication().applicationInfo.loadLabel(PackageManagerHolder.getPackageManager())
                            ),
                            null
                        )
                    }
                )
        } catch (e: IllegalStateException) {
            // 不作处理
        }
    }

    /**
     * 桥接音视频申请状态到播放条按钮的 UI
     */
    internal class ApplyVideoFlow(private val source: Flow<ApplyVideoUiData>) : Flow<Boolean>{
        /**
         * Each collection collects the source through a wrapping collector, which turns every
         * ApplyVideoUiData into one Boolean.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(ApplyVideoFlowCollector<ApplyVideoUiData>(collector))
        }

        internal class ApplyVideoFlowCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The cast is needed because T is generic; ApplyVideoFlow only ever feeds this
                // collector ApplyVideoUiData.
                value as ApplyVideoUiData
                collector.emit(value.isEnabled && !value.isApplied)
            }
        }
    }

    /**
     * Adapts a Boolean lambda to an Observer. Equality and hashCode come from the wrapped
     * function, so two wrappers around the same lambda compare equal.
     */
    internal class FunctionObserver : Observer<Boolean>, FunctionAdapter {
        private val function: Function1<Boolean, Unit>

        constructor(function: Function1<Boolean, Unit>) {
            this.function = function
        }

        override fun onChanged(p1: Boolean) {
            function(p1)
        }

        override fun equals(other: Any?): Boolean {
            // The other object counts as equal only if it is both an Observer and a
            // FunctionAdapter and delegates to an equal function.
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
