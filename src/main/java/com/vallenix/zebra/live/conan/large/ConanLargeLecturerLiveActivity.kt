/*
 * Runs the lecturer's side of a large live class: it builds the room from the intent extras, binds
 * the inflated layout to each module in the holder, and starts the live engine once base
 * initialisation has finished. The module holder is the shared state, and most modules are reached
 * through it with null-safe calls, so a module that is absent is skipped. The engine is given a
 * track source that knows only the current user's camera streams. Leaving during class opens a
 * confirmation dialog, which can stop recording and end the class before the activity finishes.
 */
package com.vallenix.zebra.live.conan.large

import android.os.Bundle
import android.view.Gravity
import com.bumptech.glide.Glide
import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.live.proto.userdata.root.UserDatasProto
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.databinding.ConanliveConanActivityLargeLecturerLiveBinding
import com.vallenix.zebra.live.engine.conan.StreamKey
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.module.lecturer.tab.LecturerTabBarModelView
import com.vallenix.zebra.live.room.annotation.RoomModuleHolder
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import unnamed.ActivityLifecycleTracker
import unnamed.AdminUserDataFilter
import unnamed.AlertDialogFragment
import unnamed.BlockStrategyInterceptor
import unnamed.ButtonLists
import unnamed.ComponentStore
import unnamed.ConanliveDrawableRes
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.DimenUtils
import unnamed.ErrorCode
import unnamed.LecturerLiveModuleHolder
import unnamed.MathUtils
import unnamed.RateLimitedLogger
import unnamed.ConanProto.ReplayControlState.RecordStatus
import unnamed.StreamTypeConverter
import unnamed.TextBlockItem
import unnamed.TrackProvider
import unnamed.BlockStrategyRegistry
import unnamed.VideoLayoutHelper
import unnamed.VideoTrackData
import unnamed.AppContextHolder.getApplication
import unnamed.AppContextHolder.getUser

class ConanLargeLecturerLiveActivity : ConanBaseLargeActivity() {
    /**
     * Assigned in initViews. Any member that reads this lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConanliveConanActivityLargeLecturerLiveBinding
    override fun getLayoutId() = 0
    override fun getEnterRoomType() = 2
    override fun getLiveType() = ErrorCode.FROG_ROOM_TYPE_LIVE

    @RoomModuleHolder
    private val moduleHolder = LecturerLiveModuleHolder()

    override fun getModules() = moduleHolder

    override fun shouldSetup(): Boolean {
        // The room store is built from the launch extras before anything else reads roomInterface;
        // the log call on the next line already depends on it.
        roomInterface = ComponentStore(intent.extras)
        statLogger.log("onCreate", "episodeId", roomInterface.bundleStore.episodeId, "activity", this)
        // Because && short-circuits, an empty store refuses setup without calling
        // super.shouldSetup().
        return roomInterface.hasItems() && super.shouldSetup()
    }

    override fun onRootLayout() {
        super.onRootLayout()

        // Multiplication runs before the integer division. For example, a shortest side of 1080 px
        // gives 4320 / 3 = 1440, which is then aligned through alignWidth.
        val largeVideoHeight =
            VideoLayoutHelper.getMinSideLength(fragmentActivity) * 4 / 3 // 4:3
        val largeVideoSize = LecturerTabBarModelView.alignWidth(largeVideoHeight)
        moduleHolder.liveTeacherVideoModelView?.setupVideoViewLayout(largeVideoSize)

        // 调整右侧面板
        moduleHolder.rightPanelViewModel?.let {
            val maxSideLen = VideoLayoutHelper.getMaxSideLength(fragmentActivity)
            // The panel takes the screen's long side minus the measured root width, plus 1dp, with
            // 270dp as the floor. For example, at density 3, 2400 - 2000 + 3 = 403 px is raised to
            // 810 px.
            val width = MathUtils.atLeast(
                maxSideLen - binding.liveContainerRoot.width + DimenUtils.dpToPx(
                    1,
                    fragmentActivity
                ), DimenUtils.dpToPx(270, fragmentActivity)
            )
            it.defaultPanelWidth = width
        }
    }

    override fun initData() {
        // The block-strategy interceptor is handed to the holder before the base initData runs.
        moduleHolder.setLectureControllerBuilder(buildStreamConfig())
        super.initData()

        Glide.with(binding.imageLiveLoading)
            .load(ConanliveDrawableRes.conanlive_img_network_reconnecting)
            .into(binding.imageLiveLoading)

        moduleHolder.roomStatusViewModel?.init()
        moduleHolder.roomStatusModelView?.let { modelView ->
            modelView.init(moduleHolder.liveEngineManager!!, binding.viewReconnecting)
        }

        moduleHolder.lecturerTabBarViewModel?.init()
        moduleHolder.lecturerTabBarModelView?.init(binding)

        moduleHolder.liveTeacherVideoModelView?.init(binding.liveLectureVideoMicVideoview)
        moduleHolder.liveTeacherVideoViewModel?.init()

        moduleHolder.lecturerLiveStudentVideoViewModel?.init()
        moduleHolder.lecturerLiveStudentVideoView?.init(binding.liveVideoMicVideoview)

        moduleHolder.lecturerLiveChatModelView?.init(binding.liveChatWrapper)

        moduleHolder.lecturerLiveMemberViewModel?.init()
        moduleHolder.lecturerLiveMemberModelView?.init(binding.liveMemberWrapper)
        moduleHolder.lecturerMicViewModel?.init()

        moduleHolder.liveStageViewModel?.init(this)

        moduleHolder.lecturerLiveTitleBarModelView?.init(binding.liveHeadBar)
        moduleHolder.lecturerStageAlertModelView?.init(binding.liveEndClassTips)
        moduleHolder.rightPanelModelView?.init(binding)
        // Seeds the panel width from the layout's declared value; onRootLayout assigns this same
        // field from the measured root width.
        moduleHolder.rightPanelViewModel?.defaultPanelWidth = binding.rightContentContainer.layoutParams.width

        moduleHolder.oneKeyPauseModelView?.init(binding.liveOnekeyPauseWrapper)
        moduleHolder.networkStatusViewModel?.init()
        moduleHolder.networkTipModelView?.init(binding.networkBadTip)
        moduleHolder.roomMonitorViewModel?.init()

        moduleHolder.lecturerLiveRecordViewModel?.init()
        moduleHolder.reportViewModel?.init()
        moduleHolder.reportModelView?.init(binding.liveLectureReportWrapper)
    }

    override fun onAfterInit() {
        super.onAfterInit()
        // The engine starts only after the base post-init step has completed.
        initLiveEngine()
    }

    override fun initViews() {
        // The binding must be inflated and set as content before super.initViews(), so that the
        // base setup works against this view tree.
        binding = ConanliveConanActivityLargeLecturerLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.initViews()

        // 课程为空
        if (episode.episode == null) {
            // 退出房间
            exitRoom("episodeNull", 0, null)
            // Returning early leaves the back button without a listener, since the room is already
            // being exited.
            return
        }

        // 返回
        binding.liveHeadBar.liveBack.setOnClickListener {
            handleExit()
        }
    }

    override fun onDestroy() {
        statLogger.log(
            "onDestroy",
            "episodeId", roomInterface.bundleStore.episodeId,
            "activity", "ConanLargeLecturerLiveActivity"
        )

        moduleHolder.liveTeacherVideoModelView?.videoCloseLogger()
        moduleHolder.liveEngineManager?.releaseEngineCtrl()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            moduleHolder.liveEngineManager?.releaseEngineCtrl()
        }
    }

    override fun showRoom() {
        // The current stage is read once, and it alone decides between the dialog and an immediate
        // exit.
        val stage = moduleHolder.liveStageViewModel?.roomStage?.value
        statLogger.log("showExitConfirmDialog", "stageType", stage?.stage?.stageType)

        if (stage is BaseRoom.RoomStage.InClass) {
            // 是否中断上课，退出房间
            val logger = RateLimitedLogger.forTag("LecturerStageAlertModelView")
            AlertDialogFragment.AlertDialogFragmentBuilder()
                .setDialogTag("ClassEndAlertDialog")
                .setCloseButton(closeBtnVisible = true, closeBtnRes = ConanliveDrawableRes.conanlive_icon_alert_dialog_close)
                .setTitleWithGravity(title = getApplication().getString(ConanliveStringRes.conanlive_dialog_title_lecturer_end))
                .setContentItemList(
                    listOf(
                        TextBlockItem(
                            getApplication().getString(ConanliveStringRes.conanlive_dialog_desc_lecturer_end),
                            13,
                            gravity = Gravity.CENTER_HORIZONTAL
                        ),
                        TextBlockItem(
                            getApplication().getString(ConanliveStringRes.conanlive_dialog_desc2_lecturer_end),
                            13,
                            gravity = Gravity.CENTER_HORIZONTAL
                        )
                    )
                )
                .setButtonListData(
                    ButtonLists(
                        listOf(
                            DialogButtonModel(
                                getApplication().getString(ConanliveStringRes.conanlive_dialog_btn_lecturer_end_negative),
                                ButtonType.SecondaryStroke,
                                {
                                    // Finishes without touching the recording or the stage, so the
                                    // class is left running.
                                    logger.log("exitRoom", "reason", "endClassDialogExit")
                                    fragmentActivity.finish()
                                }
                            ),
                            DialogButtonModel(
                                getApplication().getString(ConanliveStringRes.conanlive_dialog_btn_lecturer_end_positive),
                                ButtonType.Primary,
                                {

                                    // 停止录制
                                    moduleHolder.lecturerLiveRecordViewModel?.run {
                                        // Toggling is only requested while recording is STARTED,
                                        // so in any other state the call is never made.
                                        if (replayControlState.value.recordStatus == RecordStatus.STARTED) {
                                            toggleRecord()
                                        }
                                    }

                                    // 上课状态改为结束
                                    moduleHolder.liveStageViewModel?.updateStage(IStage.StageType.POST_CLASS)

                                    logger.log("exitRoom", "reason", "endClassDialogEnd")

                                    fragmentActivity.finish()
                                }
                            )
                        )
                    )
                )
                .show(fragmentActivity)
        } else {
            // Outside InClass, for example before or after class, the room is exited directly with
            // no dialog.
            exitRoom("backPressed", 0, null)
        }
    }

    fun initLiveEngine() {
        moduleHolder.liveEngineManager?.apply {
            // Order matters here: the manager is bound and given the logger, and only then is the
            // engine initialised. The controller is null-checked afterwards, so the track source
            // is added only if a controller exists at that point.
            init(this@ConanLargeLecturerLiveActivity)
            setLiveLogger(statLogger)
            initEngine()
            liveEngineCtrl?.addTrackSource(StreamTrackInfoProvider())
        }
    }

    fun buildStreamConfig(): BlockStrategyInterceptor {
        return BlockStrategyInterceptor().setBlockStrategy(
            BlockStrategyRegistry().apply {
                // isAdminEnabled is read once, when this method is called from initData. Later
                // changes to the episode do not update the filter.
                addStrategy(AdminUserDataFilter(episode.isAdminEnabled))
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before super.onCreate(), while on resume it is told after
        // super.onResume().
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    // 为当前用户提供固定的视频轨道信息，不提供音频轨道
    private class StreamTrackInfoProvider : TrackProvider {
        /**
         * Evaluated on first use, so the teacher id is the user returned by getUser() at that
         * moment, not at construction time. Both keys use the DEFAULT stream type; the camera
         * entry is listed before the HD camera entry.
         */
        private val streamMap by lazy {
            val teacherId = getUser().id
            mapOf(
                StreamKey().also {
                    it.userId = teacherId
                    it.streamType = UserDatasProto.StreamKeyProto.StreamType.DEFAULT
                } to VideoTrackData(EngineConstData.VIDEO_TRACK_TYPE_CAMERA, 0, teacherId, 0L, 0L, 0L),
                StreamKey().also {
                    it.userId = teacherId
                    it.streamType = UserDatasProto.StreamKeyProto.StreamType.DEFAULT
                } to VideoTrackData(EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD, 0, teacherId, 0L, 0L, 0L)
            )
        }

        override fun getVideoTrack(userId: Int, videoTrackType: Int): VideoTrackInfo? {
            // The track type is converted to a stream type and matched against the keys. For a
            // given user, the first key with that stream type wins, and any other user id yields
            // null.
            return streamMap.keys.firstOrNull {
                it.userId == userId && it.streamType == StreamTypeConverter.fromTrackType(videoTrackType)
            }
                ?.let { key -> streamMap[key] }?.toEngineVideoTrackInfo(videoTrackType)
        }

        override fun getAudioTrack(userId: Int): AudioTrackInfo? {
            // Audio is never supplied, for any user.
            return null
        }

        override fun getVideoTracks(): Map<StreamKey?, VideoTrackInfo?>? {
            // Every entry is converted with no track type argument, unlike getVideoTrack, which
            // passes the requested type.
            return streamMap.mapValues { it.value.toEngineVideoTrackInfo() }.toMap<StreamKey?, VideoTrackInfo?>()
        }
    }
}
