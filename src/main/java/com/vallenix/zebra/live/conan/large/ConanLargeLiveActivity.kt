/*
 * Hosts a large live class room: it checks the launch extras, builds its room modules and binds
 * each one to its piece of the inflated layout. The base activity drives the order. onCreate runs
 * first, then shouldSetup gates setup, initViews inflates the binding, and initData wires the
 * modules. After init, the live engine is started, and it is released when the activity finishes
 * or is destroyed. The exit paths (back button, failed next-lesson result, confirmation dialog)
 * all leave through exitRoom.
 */
package com.vallenix.zebra.live.conan.large

import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.Glide
import com.vallenix.zebra.live.databinding.ConanliveActivityLargeLiveBinding
import com.vallenix.zebra.live.module.keynote.ui.KeynoteView
import com.vallenix.zebra.live.room.annotation.RoomModuleHolder
import com.bramenia.android.metis.ui.attribute.view.ButtonType

import unnamed.AdminUserDataFilter
import unnamed.AlertDialogFragment
import unnamed.AppContextHolder
import unnamed.ActivityLifecycleTracker
import unnamed.BlockStrategyRegistry
import unnamed.BlockStrategyInterceptor
import unnamed.ButtonLists
import unnamed.ComponentStore
import unnamed.ConanliveDrawableRes
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.BaseRoomModuleHolder
import unnamed.KeynoteVideoController
import unnamed.ErrorCode
import unnamed.LiveRoomModules
import unnamed.VideoLayoutHelper

/**
 * Every view reference goes through the lateinit binding, so nothing may touch it before initViews
 * has inflated it.
 */
class ConanLargeLiveActivity : ConanBaseLargeActivity() {
    private lateinit var binding: ConanliveActivityLargeLiveBinding

    /**
     * The content view is set in initViews from the generated binding rather than from a layout
     * id.
     */
    override fun getLayoutId() = 0
    override fun getEnterRoomType() = 2
    override fun getLiveType() = ErrorCode.FROG_ROOM_TYPE_LIVE

    /**
     * The same instance is handed to the base class through getModules, so the base and this class
     * share every module.
     */
    @RoomModuleHolder
    private val moduleHolder: LiveRoomModules = LiveRoomModules()

    override fun getModules(): BaseRoomModuleHolder? = moduleHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the tracker records the activity before any base setup
        // runs.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onAfterInit() {
        super.onAfterInit()
        // The engine starts only after the base init has finished, so the modules wired in
        // initData already exist.
        initLiveEngine()
    }

    override fun shouldSetup(): Boolean {
        // The room interface is rebuilt from the intent extras on every call and must exist before
        // the log line below reads its episode id.
        roomInterface = ComponentStore(intent.extras)
        statLogger.log("onCreate", "episodeId", roomInterface.bundleStore.episodeId, "activity", this@ConanLargeLiveActivity)

        // The && short-circuits, so when the extras hold no items the base check is never asked
        // and setup is refused.
        return roomInterface.hasItems() && super.shouldSetup()
    }

    override fun onRootLayout() {
        super.onRootLayout()
        moduleHolder.liveTeacherVideoModelView?.setupVideoViewLayout(screenWidth)
        moduleHolder.liveVideoModelView?.setupVideoViewLayout(screenWidth)
        val liveKeynoteBox = binding.liveKeynoteBox
        val layoutParams = liveKeynoteBox.layoutParams
        // The keynote box height follows the screen height; for example, a height of 1000 and a
        // ratio of 0.5 gives 500, and toInt drops any fraction.
        layoutParams.height = (screenHeight * VideoLayoutHelper.aspectRatio).toInt()
        // The params are assigned back so the view picks up the changed height.
        liveKeynoteBox.layoutParams = layoutParams
    }

    override fun initData() {
        // The block-strategy interceptor is handed over before super.initData, so the lecture
        // controller built there already has it.
        moduleHolder.setLectureControllerBuilder(createEngineConfig())
        super.initData()
        moduleHolder.liveResourceInfoViewModel?.init()
        moduleHolder.liveResourceInfoModelView?.init()
        Glide.with(binding.imageLiveLoading)
            .load(ConanliveDrawableRes.conanlive_img_network_reconnecting)
            .into(binding.imageLiveLoading)
        moduleHolder.roomStatusViewModel?.init()
        // With a safe call the arguments are evaluated only when the status view exists, and in
        // that case the engine manager must be non-null or !! throws.
        moduleHolder.roomStatusModelView?.init(moduleHolder.liveEngineManager!!, binding.viewReconnecting)
        moduleHolder.liveTabBarViewModel?.init()
        moduleHolder.liveTabBarModelView?.init(binding)
        moduleHolder.keynoteModelView?.init(binding.livePdfView, createKeynoteLoadDelegate())
        moduleHolder.pageViewModel?.init()
        moduleHolder.livePlayVideoViewModel?.init()
        moduleHolder.livePlayVideoModelView?.init(binding.liveFileVideoPlayContainer.root, binding.liveVideoPlayLoading)
        moduleHolder.liveTeacherVideoViewModel?.init()
        moduleHolder.liveTeacherVideoModelView?.init(binding.liveLectureVideoview)
        moduleHolder.liveVideoViewModel?.init()
        moduleHolder.liveVideoModelView?.init(binding.liveStudentVideoview)
        moduleHolder.liveApplyVideoViewModel?.init()
        moduleHolder.liveApplyVideoModelView?.init(binding)
        moduleHolder.liveVideoInviteViewModel?.init()
        moduleHolder.liveVideoInviteModelView?.init()
        moduleHolder.liveHdVideoModelView?.init(KeynoteVideoController(binding.liveKeynoteZoneLiveContainer))
        moduleHolder.liveChatModelView?.init(binding.liveChatWrapper)
        moduleHolder.liveMemberViewModel?.init()
        moduleHolder.liveMemberModelView?.init(binding.liveMemberWrapper)
        moduleHolder.strokeModelView?.init(
            binding.liveStrokeView.root,
            binding.liveStrokeView.liveHandwritingStrokePad,
            binding.liveStrokeView.liveShapeStrokePad,
            binding.liveStrokeView.liveTextStrokePad
        ) {
            // Each stroke drawn on any of the three pads notifies the keynote view.
            moduleHolder.keynoteModelView?.onStroke()
        }
        moduleHolder.countDownModelView?.init(binding.liveKeynoteBox)
        moduleHolder.rightPanelModelView?.init(binding)
        // The panel's default width is taken from the container's layout params as declared in the
        // layout.
        moduleHolder.rightPanelViewModel?.defaultPanelWidth = binding.rightContentContainer.layoutParams.width
        moduleHolder.magicModelView?.init(binding.liveMagicView)
        moduleHolder.liveMicViewModel?.init()
        moduleHolder.liveStageViewModel?.init(this)
        moduleHolder.liveTitleBarModelView?.init(binding.liveHeadBar)
        moduleHolder.networkStatusViewModel?.init()
        moduleHolder.networkTipModelView?.init(binding.networkBadTip)
        moduleHolder.applyQuestionViewModel?.init()
        moduleHolder.applyQuestionModelView?.init(binding.animLottieViewContainer, binding.animLottieView, binding.applyQuestion)
        moduleHolder.pptModelView?.init(binding.livePptContainer)
        moduleHolder.photoUploadViewModel?.init()
        moduleHolder.photoUploadModelView?.init(binding.btnUploadPhoto)
        moduleHolder.roomMonitorPresenter?.init()
        moduleHolder.reportModelView?.init(binding.liveReportWrapper)
    }

    fun createKeynoteLoadDelegate(): KeynoteView.ILoadDialogDelegate {
        // Retry moves the current page's resource to the front of the resource queue; if the page
        // has no URL, the tap does nothing.
        binding.keynoteState.onRetry = {
            val resourceUrl = roomInterface.room.getCurrentPageResourceUrl()
            if (resourceUrl != null) {
                moduleHolder.resourceViewModel?.bringToFirst(resourceUrl)
            }
        }
        return object : KeynoteView.ILoadDialogDelegate {
            override fun startLoading() {
                binding.keynoteState.showLoading()
            }

            override fun dismiss() {
                binding.keynoteState.hide()
            }

            /**
             * show displays the error state, not the content; startLoading shows the spinner and
             * dismiss hides the state view.
             */
            override fun show() {
                binding.keynoteState.showError()
            }
        }
    }

    private fun initLiveEngine() {
        moduleHolder.liveEngineManager?.init(this)
        // The logger is attached before initEngine so that it is in place when the engine starts.
        moduleHolder.liveEngineManager?.setLiveLogger(statLogger)
        moduleHolder.liveEngineManager?.initEngine()
    }

    private fun createEngineConfig(): BlockStrategyInterceptor? {
        var bs = BlockStrategyRegistry()
        // The admin filter is configured from the episode's admin flag and is the only strategy
        // registered.
        bs.addStrategy(AdminUserDataFilter(episode.isAdminEnabled))

        return BlockStrategyInterceptor().setBlockStrategy(bs)
    }

    override fun initViews() {
        // The binding is inflated and set as the content view before super.initViews, so base view
        // setup finds the layout in place.
        binding = ConanliveActivityLargeLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.initViews()

        if (episode.episode == null) {
            // If the episode is missing, the room is exited immediately and the back button is
            // never wired.
            exitRoom("episodeNull", 0, null)
            return
        }
        binding.liveHeadBar.liveBack.setOnClickListener {
            handleExit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from request 2000 other than RESULT_OK, including a cancel, leaves the room.
        if (requestCode == 2000 && resultCode != RESULT_OK) {
            exitRoom("endClassNextLesson", 3000, null)
        }
    }

    override fun onDestroy() {
        // The value logged under the episodeId key here is roomId.
        statLogger.log("onDestroy", "episodeId", roomId, "activity", this@ConanLargeLiveActivity)
        // 销毁直播在线课程
        moduleHolder.liveEngineManager?.releaseEngineCtrl()
        // Release runs before the base teardown; on a finishing activity it has already run once
        // in onPause.
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The engine is released early only when the activity is really closing, not on an
        // ordinary pause.
        if (isFinishing) {
            moduleHolder.liveEngineManager?.releaseEngineCtrl()
        }
    }

    override fun showRoom() {
        // The dialog cannot be dismissed by back or outside taps; the cancel button has no action,
        // so only confirm changes state.
        AlertDialogFragment.AlertDialogFragmentBuilder()
            .setCancelable(false)
            .addTextItem(AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_exit_dialog_desc_oral))
            .setButtonListData(
                ButtonLists(
                    listOf(
                        DialogButtonModel(AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_cancel), ButtonType.SecondaryStroke),
                        DialogButtonModel(AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_confirm), ButtonType.Primary, {
                            // Confirming leaves with reason "backPressed" and no delay.
                            exitRoom("backPressed", 0, null)
                        }))
                )
            ).show(this)
    }
}
