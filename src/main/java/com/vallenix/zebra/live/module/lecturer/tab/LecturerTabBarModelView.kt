/*
 * Drives the lecturer room's head and bottom bars and the teacher and student video-mic layout
 * from activity-scoped view models. init must run first: it stores the bindings and builds the
 * play-bar helper that later toggles rely on, then wires each bottom-bar button and starts flow
 * collectors in lifecycleScope. Taps and flows feed a few shared actions: toggleBar flips the bars
 * and closes the right panel, an opening right panel hides the bars, and the record, mic, camera
 * and chat flows repaint their buttons. When a student joins or leaves video mic,
 * doVideoMicAnimation resizes both video views and moves the container in one animator set, held
 * in videoMicAnimation so the next change can cancel it.
 */
package com.vallenix.zebra.live.module.lecturer.tab

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveConanActivityLargeLecturerLiveBinding
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerRoomBottomBarBinding
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerRoomHeadBarBinding
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.LiveChatViewModel
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.module.large.tab.LiveTabBarViewModel
import com.vallenix.zebra.live.module.lecturer.audiomic.LecturerMicViewModel
import com.vallenix.zebra.live.module.lecturer.record.LecturerLiveRecordViewModel
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import com.vallenix.zebra.live.module.lecturer.teachervideo.LecturerLiveTeacherVideoViewModel
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AlertDialogFragment
import unnamed.ButtonLists
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.LecturerPlayBarHelper
import unnamed.ConanProto.ReplayControlState.RecordStatus
import unnamed.LiveToolType
import unnamed.PlayBarHelper
import unnamed.TextBlockItem
import unnamed.ResourceIdConstants
import unnamed.VideoLayoutHelper
import unnamed.ViewIds2
import unnamed.VisibilityState
import unnamed.addEndListener
import unnamed.cancelAndClearListeners
import unnamed.DimenUtils.dp2px
import unnamed.AppContextHolder.getApplication
import unnamed.ThemeAttributeUtils
import unnamed.setDebounceClickListener
import unnamed.showInActivity
import unnamed.showToast
import unnamed.AppToastUtils.showToastResource

class LecturerTabBarModelView : BaseModelView() {
    companion object {
        /**
         * Upper bound, in pixels, for the teacher video's width while a student is on video mic;
         * computed once, on first access, from the application context.
         */
        private val MAX_SMALL_VIDEO_WIDTH: Int by lazy {
            dp2px(203, getApplication())
        }
        /**
         * Lower bound, in pixels, for that teacher width, and also the space kept beside the
         * student video when the student video widens.
         */
        private val MIN_SMALL_VIDEO_WIDTH: Int by lazy {
            dp2px(165, getApplication())
        }

        // Steps the width down until width * 3 is divisible by 4, so the 4:3 height is a whole number
        fun alignWidth(width: Int): Int {
            // Because 3 and 4 share no factor, the loop stops at the nearest multiple of 4 at or
            // below width, after at most three steps: 301 gives 903, remainder 3, so 300 is
            // returned.
            var i = width
            while (i * 3 % 4 != 0) {
                i--
            }
            return i
        }
    }

    /**
     * Each view model below comes from ViewModelProvider on the activity, so other components of
     * the room share these instances; being lazy, none is created until it is first read.
     */
    private val tabBarViewModel: LiveTabBarViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(LiveTabBarViewModel::class.java)
    }

    private val enterRoomFlowViewModel: EnterRoomFlowViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(EnterRoomFlowViewModel::class.java)
    }

    private val rightPanelViewModel: RightPanelViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(RightPanelViewModel::class.java)
    }

    private val lecturerMicViewModel: LecturerMicViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(LecturerMicViewModel::class.java)
    }

    private val liveTeacherVideoViewModel: LecturerLiveTeacherVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(LecturerLiveTeacherVideoViewModel::class.java)
    }

    private val lecturerLiveStudentVideoViewModel: LecturerLiveStudentVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(LecturerLiveStudentVideoViewModel::class.java)
    }

    private val recordViewModel: LecturerLiveRecordViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(LecturerLiveRecordViewModel::class.java)
    }

    private val liveChatViewModel: LiveChatViewModel by lazy {
        ViewModelProvider(fragmentActivity)
            .get(LiveChatViewModel::class.java)
    }

    /**
     * These three bindings and the helper below are set in init; any code that reaches them
     * earlier throws.
     */
    private lateinit var binding: ConanliveConanActivityLargeLecturerLiveBinding

    private lateinit var liveHeadBar: ConanliveViewLecturerRoomHeadBarBinding

    private lateinit var liveBottomBar: ConanliveViewLecturerRoomBottomBarBinding

    private lateinit var livePlayBarHelper: LecturerPlayBarHelper

    /**
     * The running resize set, or null before the first video-mic change.
     */
    private var videoMicAnimation: Animator? = null

    fun init(binding: ConanliveConanActivityLargeLecturerLiveBinding) {
        this.binding = binding
        liveHeadBar = binding.liveHeadBar
        liveBottomBar = binding.liveBottomBar
        // Built before any listener is attached, because toggleBar and the observers below call
        // livePlayBarHelper.
        initPlayBarHelper()
        binding.liveContainer.setOnClickListener { toggleBar() }
        // Bars are shown once the entering-room flow view is gone; a false value leaves them as
        // they are.
        enterRoomFlowViewModel.enterRoomFlowViewGone.observe(fragmentActivity) { isEnterRoomFlowViewGone ->
            if (isEnterRoomFlowViewGone) {
                livePlayBarHelper.show()
            }
        }
        // Opening the right panel hides the bars; closing it does not bring them back.
        rightPanelViewModel.rightPanelStatus.onEach {
            if (it.isShowing) {
                livePlayBarHelper.hide()
            }
        }.launchIn(lifecycleScope)

        initMicMenu()
        initTeacherVideo()
        initStudentVideo()
        initMember()
        initChat()
        initRecord()
    }

    private fun initMember() {
        // The button sits in the bottom bar, so toggleBar normally hides the bars here; any open
        // panel is dismissed before the member panel is requested.
        liveBottomBar.bottomBarBtnMember.setDebounceClickListener {
            toggleBar()
            rightPanelViewModel.showRightPanelContent(LiveToolType.MEMBER)
        }
    }

    private fun initChat() {
        // The dot is hidden on screen at once and the view model is told it is cleared, then the
        // chat panel replaces any other panel.
        liveBottomBar.bottomBarBtnChat.setDebounceClickListener {
            toggleChat(true)
            toggleBar()
            rightPanelViewModel.showRightPanelContent(LiveToolType.CHAT)
            liveChatViewModel.updateRedDotStatus(false)
        }
        liveChatViewModel.newMsgRedDotFlow.onEach { showRedDot ->
            binding.liveBottomBar.bottomBarBtnChatRedDot.visibility = if (showRedDot && !binding.liveChatWrapper.isShown) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }.launchIn(lifecycleScope)
    }

    private fun initRecord() {
        // Each replay state repaints the record button, so its look follows the view model rather
        // than the last tap.
        recordViewModel.replayControlState.onEach {
            renderRecordButton(it.recordStatus)
        }.launchIn(lifecycleScope)
    }

    private fun toggleBar() {
        // This always flips the bars, whatever their state; the panel is closed only when one is
        // open.
        livePlayBarHelper.toggle()
        if (isRightPanelShowing()) {
            rightPanelViewModel.dismissRightPanel()
        }
    }

    private fun toggleChat(smallOptNew: Boolean) {
        // A false argument leaves the dot untouched; the only caller passes true.
        if (smallOptNew) {
            liveBottomBar.bottomBarBtnChatRedDot.visibility = View.GONE
        }
    }

    private fun renderRecordButton(status: RecordStatus) {

        // OVER dims the button to 40% opacity but leaves it clickable, so a tap reaches the toast
        // in onRecordButtonClicked.
        liveBottomBar.bottomBarBtnRecord.alpha = if (status == RecordStatus.OVER) {
            0.4f
        } else {
            1f
        }
        // The listener is replaced on every state change; it reads the current state itself when
        // clicked.
        liveBottomBar.bottomBarBtnRecord.setOnClickListener {
            onRecordButtonClicked()
        }

        // STARTED checks the icon and shows 结束录制 (end recording); any other state shows 录制
        // (record).
        liveBottomBar.bottomBarBtnRecordImage.setChecked(status == RecordStatus.STARTED)
        liveBottomBar.bottomBarBtnRecordText.text =
            if (status == RecordStatus.STARTED) {
                "结束录制"
            } else {
                "录制"
            }
    }

    private fun onRecordButtonClicked() {
        // After OVER, only a toast is shown and no dialog opens.
        if (recordViewModel.replayControlState.value.recordStatus == RecordStatus.OVER) {
            showToastResource(ConanliveStringRes.conanlive_dialog_desc_lecturer_record_start_tips)
            return
        }
        // Captured once: title, body, confirm label, log tag and danger colour all follow this
        // snapshot, even if the state changes while the dialog is open.
        val recordStarted = recordViewModel.replayControlState.value.recordStatus == RecordStatus.STARTED
        val dialog = AlertDialogFragment.AlertDialogFragmentBuilder()
            .setDialogTag("ClassRecordAlertDialog")
            .setTitleWithGravity(
                getApplication().getString(
                    if (recordStarted) {
                        ConanliveStringRes.conanlive_dialog_title_lecturer_record_end
                    } else {
                        ConanliveStringRes.conanlive_dialog_title_lecturer_record_start
                    }
                )
            )
            .setContentItemList(
                listOf(
                    TextBlockItem(
                        description = getApplication().getString(
                            if (recordStarted) {
                                ConanliveStringRes.conanlive_dialog_desc_lecturer_record_end
                            } else {
                                ConanliveStringRes.conanlive_dialog_desc_lecturer_record_start
                            }
                        ),
                        textSizeDp = 13,
                        1,
                    )
                )
            )
            .setButtonListData(
                ButtonLists(
                    listOf(
                        DialogButtonModel(
                            getApplication().getString(ConanliveStringRes.conanlive_cancel),
                            ButtonType.SecondaryStroke
                        ),
                        DialogButtonModel(
                            getApplication().getString(
                                if (recordStarted) {
                                    ConanliveStringRes.conanlive_dialog_btn_lecturer_record_end_positive
                                } else {
                                    ConanliveStringRes.conanlive_dialog_btn_lecturer_record_start_positive
                                }
                            ),
                            ButtonType.Primary,
                            {
                                // Confirming logs which action was chosen and hands the switch to
                                // recordViewModel; the button changes only when replayControlState
                                // emits.
                                logger.log(if (recordStarted) "click/recordEnd" else "click/recordStart")
                                recordViewModel.toggleRecord()
                            }
                        )
                    )
                )
            )
            .build()
        dialog.showInActivity(fragmentActivity)
        // Runs the dialog fragment's pending commit now, so dialog.dialog and its window exist for
        // the lookup below.
        fragmentActivity.supportFragmentManager.executePendingTransactions()
        // The danger colour is applied only for ending a recording. It is set after showInActivity
        // because the dialog's window exists only once it is shown. If any step in the chain is
        // null, the default style stays.
        if (recordStarted) {
            val color = ThemeAttributeUtils.getColorAttr(dialog.requireContext(), ResourceIdConstants.common_danger1_color)
            dialog.dialog
                ?.window
                ?.decorView
                ?.findViewById<View>(ViewIds2.tv_right_btn)
                ?.background = GradientDrawable().apply {
                setColor(color)
                // The fill with a 35 dp corner radius replaces the background of tv_right_btn
                // only.
                cornerRadius = dp2px(35, dialog.requireContext()).toFloat()
            }
        }
    }

    private fun isRightPanelShowing(): Boolean {
        return rightPanelViewModel.isRightPanelShowing()
    }

    private fun initPlayBarHelper() {
        livePlayBarHelper = LecturerPlayBarHelper(
            liveHeadBar.root,
            liveBottomBar.root
        )
        // Relays each bar visibility step to tabBarViewModel as a VisibilityState; the
        // animation-start callback maps its flag to Hiding or Showing, and onHidden or onShown
        // then reports the end state.
        livePlayBarHelper.setOnVisibilityChangeListener(object : PlayBarHelper.OnVisibilityChangeListener {
            override fun onHidden() {
                tabBarViewModel.updatePlayBarStatus(VisibilityState.Hide)
            }

            override fun onVisibilityAnimationStart(isShowing: Boolean) {
                if (isShowing) {
                    tabBarViewModel.updatePlayBarStatus(VisibilityState.Hiding)
                } else {
                    tabBarViewModel.updatePlayBarStatus(VisibilityState.Showing)
                }
            }

            override fun onShown() {
                tabBarViewModel.updatePlayBarStatus(VisibilityState.Show)
            }
        })
    }

    private fun initMicMenu() {
        lecturerMicViewModel.teacherMicLevel.onEach {
            // The live mic level drives the voice icon's volume display; reset puts the icon into
            // its starting state at init.
            liveBottomBar.bottomBarImgVoice.setVolume(it)
        }.launchIn(lifecycleScope)
        liveBottomBar.bottomBarImgVoice.reset()
        liveBottomBar.bottomBarBtnVoice.setDebounceClickListener {
            // The toast is picked from the state before switchAudioMic, so it names the state the
            // mic is about to enter: an open mic gives 麦克风已关闭 (mic turned off).
            if (lecturerMicViewModel.isTeacherMicOpen.value) {
                fragmentActivity.showToast("麦克风已关闭")
            } else {
                fragmentActivity.showToast("麦克风已开启")
            }
            lecturerMicViewModel.switchAudioMic()
        }
    }

    private fun initTeacherVideo() {
        // The icon mirrors isCameraOpen; a click only asks the view model to toggle, and the icon
        // updates when the flow emits.
        liveTeacherVideoViewModel.isCameraOpen.onEach {
            liveBottomBar.bottomBarBtnVideoImage.setChecked(it)
        }.launchIn(lifecycleScope)
        liveBottomBar.bottomBarBtnVideo.setDebounceClickListener {
            liveTeacherVideoViewModel.toggleVideo()
        }
    }

    private fun initStudentVideo() {
        // Collection runs only while the activity is resumed. A non-null user means someone is on
        // video mic: the two-video layout animates in, and an open right panel is closed through
        // toggleBar. Null animates back to the teacher alone.
        lifecycleScope.launchWhenResumed {
            lecturerLiveStudentVideoViewModel.onVideoMicUser.collect {
                doVideoMicAnimation(it != null)
                if (it != null && isRightPanelShowing()) {
                    toggleBar()
                }
            }
        }
    }

    private fun doVideoMicAnimation(show: Boolean) {
        val teacherVideoView = binding.liveLectureVideoMicVideoview
        val studentVideoView = binding.liveVideoMicVideoview
        // Width 0 means the teacher view is not laid out yet; the change is then skipped, so no
        // view is resized or shown.
        if (teacherVideoView.width == 0) {
            return
        }
        // Stopping the previous set keeps two sets from writing the same layout params at once.
        videoMicAnimation?.cancelAndClearListeners()
        if (show) {
            // Made visible before it grows; hiding waits for the end listener below.
            studentVideoView.visibility = View.VISIBLE
        }
        videoMicAnimation = AnimatorSet().apply {
            duration = 200
            interpolator = LinearInterpolator()
            // Example with min side 1080 and max side 2400 px: originVideoWidth = 1080 * 4 / 3 =
            // 1440, the teacher's 4:3 width when alone.
            val originVideoWidth = (VideoLayoutHelper.getMinSideLength(fragmentActivity) * 4) / 3
            val maxVideoWidth = VideoLayoutHelper.getMaxSideLength(fragmentActivity)
            playTogether(
                ValueAnimator.ofInt(
                    *if (show) {
                        // The teacher takes what is left beside a full-size student, clamped to
                        // the small bounds: 2400 - 1440 = 960, which with bounds of 495 and 609 px
                        // becomes 609, aligned to 608.
                        val targetWidth = (maxVideoWidth - originVideoWidth)
                            .coerceAtLeast(MIN_SMALL_VIDEO_WIDTH)
                            .coerceAtMost(MAX_SMALL_VIDEO_WIDTH)
                        val aligenTargetWidth = alignWidth(targetWidth)
                        intArrayOf(teacherVideoView.width, aligenTargetWidth)
                    } else {
                        // Hiding returns the teacher to its lone 4:3 width, capped at the max
                        // side: 1440 in the example.
                        intArrayOf(
                            teacherVideoView.width,
                            alignWidth(originVideoWidth.coerceAtMost(maxVideoWidth))
                        )
                    }
                ).apply {
                    // Each frame writes the new width into the view's own layout params and
                    // assigns them back so the view is laid out again.
                    addUpdateListener { animation ->
                        teacherVideoView.layoutParams = teacherVideoView.layoutParams.apply {
                            width = animation.animatedValue as Int
                        }
                    }
                },
                ValueAnimator.ofInt(
                    *if (show) {
                        // The student takes the 4:3 width but leaves at least
                        // MIN_SMALL_VIDEO_WIDTH for the teacher: min(1440, 2400 - 495) = 1440.
                        intArrayOf(
                            studentVideoView.width,
                            alignWidth(
                                originVideoWidth.coerceAtMost(maxVideoWidth - MIN_SMALL_VIDEO_WIDTH)
                            )
                        )
                    } else {
                        // Hiding shrinks the student to 0 width before the end listener removes
                        // it.
                        intArrayOf(studentVideoView.width, 0)
                    }
                ).apply {
                    addUpdateListener { animation ->
                        studentVideoView.layoutParams = studentVideoView.layoutParams.apply {
                            width = animation.animatedValue as Int
                        }
                    }
                },
                ValueAnimator.ofFloat(
                    *floatArrayOf(
                        (binding.liveContainerRoot.layoutParams as ConstraintLayout.LayoutParams).horizontalBias,
                        if (!show && isRightPanelShowing()) {
                            // The container root moves to bias 0 only when the student leaves
                            // while the right panel is open; all other cases centre it at 0.5.
                            0f
                        } else {
                            0.5f
                        }
                    )
                ).apply {
                    addUpdateListener { animation ->
                        binding.liveContainerRoot.layoutParams = (binding.liveContainerRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
                            horizontalBias = animation.animatedValue as Float
                        }
                    }
                },
            )
            addEndListener {
                if (!show) {
                    // The student view is set GONE only once a hide has ended, by which point its
                    // width is 0.
                    studentVideoView.visibility = View.GONE
                }
            }
            // All three animators share the set's 200 ms linear timing and start together.
            start()
        }
    }
}
