/*
 * Runs the large-screen replay room: it supplies the replay room type and module holder to
 * ConanBaseLargeActivity and wires each replay module to the views of an inflated binding. The
 * binding is created in initViews, so initData, onRootLayout and the load-dialog delegate must run
 * after it. When the exit dialog is shown, playback is paused, and it resumes only if the user
 * cancels. Stroke events reach the keynote view through a static companion helper.
 */
package com.vallenix.zebra.live.conan.large

import android.os.Bundle
import android.view.View
import com.vallenix.zebra.live.databinding.ConanliveConanActivityLargeReplayBinding
import com.vallenix.zebra.live.module.keynote.ui.KeynoteView
import com.vallenix.zebra.live.room.annotation.RoomModuleHolder
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import unnamed.AlertDialogFragment
import unnamed.AppContextHolder
import unnamed.ActivityLifecycleTracker
import unnamed.BaseRoomModuleHolder
import unnamed.ButtonLists
import unnamed.ComponentStore
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.ErrorCode
import unnamed.KeynoteVideoController
import unnamed.PlayStatus
import unnamed.ReplayModuleHolder
import unnamed.UserDataHistory
import unnamed.VideoLayoutHelper
import unnamed.ViewBinder
import unnamed.WidgetEventFilter

class ConanLargeReplayActivity : ConanBaseLargeActivity() {

    companion object {

        /**
         * Passed as the stroke module's callback in initData, so drawn strokes make the keynote
         * view update.
         */
        @JvmStatic
        fun notifyKeynoteStroke(activity: ConanLargeReplayActivity) {
            activity.moduleHolder.keynoteModelView?.onStroke()
        }

        @JvmStatic
        fun onBackClicked(activity: ConanLargeReplayActivity, view: View?) {
            activity.handleExit()
        }
    }

    private val enterRoomType: Int = 1

    private val liveType: ErrorCode = ErrorCode.FROG_ROOM_TYPE_REPLAY

    @RoomModuleHolder
    private val moduleHolder = ReplayModuleHolder()

    lateinit var binding: ConanliveConanActivityLargeReplayBinding

    /**
     * Zero because the content view comes from the binding inflated in initViews, not from a
     * layout resource.
     */
    override fun getLayoutId(): Int = 0

    override fun getEnterRoomType(): Int = enterRoomType

    override fun getLiveType(): ErrorCode = liveType

    override fun getModules(): BaseRoomModuleHolder = moduleHolder

    /**
     * Builds roomInterface from the intent extras in replay mode before anything reads it; the &&
     * short-circuits, so super.shouldSetup runs only when the store has items.
     */
    override fun shouldSetup(): Boolean {
        roomInterface = ComponentStore(intent.extras, replay = true)
        return roomInterface.hasItems() && super.shouldSetup()
    }

    /**
     * Sizes the video views to the screen width, then sets the keynote box height to screenHeight
     * times the aspect ratio, truncated by toInt; a ratio of 0.75 on a 1000 px height gives 750.
     */
    override fun onRootLayout() {
        super.onRootLayout()
        moduleHolder.replayTeacherVideoModelView?.setupVideoViewLayout(screenWidth)
        moduleHolder.videoModelView?.setupVideoViewLayout(screenWidth)
        binding.liveKeynoteBox.run {
            val params = layoutParams
            params.height = (screenHeight * VideoLayoutHelper.aspectRatio).toInt()
            layoutParams = params
        }
    }

    /**
     * Every module init here reads binding, so it relies on initViews having inflated it. Modules
     * that the holder does not provide are skipped by the safe calls.
     */
    override fun initData() {
        super.initData()
        moduleHolder.replayResourceInfoViewModel?.init()
        moduleHolder.replayResourceInfoModelView?.init()
        moduleHolder.pageViewModel?.init()
        // createLoadDialogDelegate also installs the retry action on the keynote state view, so it
        // runs before the keynote module uses the delegate.
        moduleHolder.keynoteModelView?.init(binding.livePdfView, createLoadDialogDelegate())
        moduleHolder.replayChatModelView?.init(binding.liveChatWrapper)
        moduleHolder.rightPanelModelView?.init(binding)

        moduleHolder.replayPlayVideoViewModel?.init()
        moduleHolder.replayPlayVideoModelView?.init(
            binding.liveFileVideoPlayContainer.root,
            binding.liveVideoPlayLoading
        )

        moduleHolder.replayTeacherVideoViewModel?.init()
        moduleHolder.replayTeacherVideoModelView?.init(binding.liveLectureVideoMicVideoview)

        moduleHolder.replayHdVideoModelView?.init(
            KeynoteVideoController(binding.liveKeynoteZoneLiveContainer)
        )

        moduleHolder.strokeModelView?.init(
            binding.liveStrokeView.root,
            binding.liveStrokeView.liveHandwritingStrokePad,
            binding.liveStrokeView.liveShapeStrokePad,
            binding.liveStrokeView.liveTextStrokePad,
            { notifyKeynoteStroke(this) }
        )

        moduleHolder.micViewModel?.init()
        moduleHolder.videoViewModel?.init()
        moduleHolder.videoModelView?.init(binding.liveVideoMicVideoview)

        moduleHolder.roomStatusViewModel?.init()
        moduleHolder.roomStatusModelView?.init(binding.liveCenterProgress.liveCenterProgress)
        moduleHolder.magicModelView?.init(binding.liveMagicView)
        moduleHolder.gestureModelView?.init(binding.liveLayoutGesture)
        // The replay engine is initialised before the episode replay info is requested on the next
        // line.
        moduleHolder.replayEngineManager?.init()
        moduleHolder.replayResourceInfoViewModel?.loadEpisodeReplayInfo()
        moduleHolder.pptModelView?.init(binding.livePptContainer)
        moduleHolder.replayBottomBarModelView?.init(binding)
        moduleHolder.replaySpeedModelView?.init(binding.liveSpeedWrapper)

        // Seek handlers are registered last, after all modules have been initialised.
        registerSeekHandlers()
    }

    /**
     * Both handlers go to the same presenter in this order; if the presenter is absent, neither is
     * registered.
     */
    fun registerSeekHandlers() {
        moduleHolder.cornerStonePresenter?.registerSeekHandler(UserDataHistory())
        moduleHolder.cornerStonePresenter?.registerSeekHandler(WidgetEventFilter())
    }

    override fun initViews() {
        // Inflating and setting the content view before super.initViews means the base class and
        // initData find binding ready.
        binding = ConanliveConanActivityLargeReplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.initViews()

        // Without an episode, the head bar shows an empty title.
        val title = if (episode.episode != null) {
            episode.name
        } else {
            ""
        }
        binding.liveHeadBar.run {
            ViewBinder.setText(liveCourseDesc, title)
            // Hides the replay label and routes the back button through the companion's
            // onBackClicked.
            ViewBinder.show(liveReplayText, false)
            liveBack.setOnClickListener { onBackClicked(this@ConanLargeReplayActivity, it) }
        }
    }

    override fun onDestroy() {
        // Logs the playback speed at exit before the base teardown; the speed is null when the
        // engine is absent.
        statLogger.addParam("roomId", roomId)
            .addParam("speed", moduleHolder.replayEngineManager?.playSpeed?.value)
            .addParam("userId", AppContextHolder.getUser().id)
            .logEvent("exitSpeed")
        super.onDestroy()
    }

    override fun showRoom() {
        // A null status counts as not playing, so only a known, non-paused state pauses playback
        // here.
        val isPlaying = moduleHolder.replayEngineManager?.playStatus?.value.let { it != null && it != PlayStatus.Pause }
        if (isPlaying) {
            moduleHolder.replayEngineManager?.pausePlay()
        }
        // Non-cancelable, so the dialog closes only through its two buttons.
        AlertDialogFragment.AlertDialogFragmentBuilder()
            .setCancelable(false)
            .addTextItem(
                AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_exit_dialog_desc_replay_oral)
            )
            .setButtonListData(
                ButtonLists(
                    listOf(
                        DialogButtonModel(
                            AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_cancel),
                            ButtonType.SecondaryStroke,
                            {
                                statLogger.statClick("/click/returnHintWindow/cancelButton")
                                // Resumes only when this dialog did the pausing, so a replay the
                                // user had already paused stays paused.
                                if (isPlaying) {
                                    moduleHolder.replayEngineManager?.resumePlay()
                                }
                            }
                        ),
                        DialogButtonModel(
                            AppContextHolder.getApplication().getString(ConanliveStringRes.conanlive_confirm),
                            ButtonType.Primary,
                            {
                                statLogger.statClick("/click/returnHintWindow/exitButton")
                                // Exits with reason backPressed and code 0.
                                exitRoom("backPressed", 0, null)
                            }
                        )
                    )
                )
            )
            .show(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is told before the base onCreate runs; on resume it is told after the base
        // onResume.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Maps the keynote's loading, dismiss and show calls to the state view's loading, hidden and
     * error states.
     */
    fun createLoadDialogDelegate(): KeynoteView.ILoadDialogDelegate {
        // Retry passes the current page's resource URL to the resource view model; when the room
        // has no URL, nothing happens.
        binding.keynoteState.onRetry = {
            val pdfUrl = roomInterface.room.getCurrentPageResourceUrl()
            if (pdfUrl != null) {
                moduleHolder.resourceViewModel?.bringToFirst(pdfUrl)
            }
        }
        return object : KeynoteView.ILoadDialogDelegate {
            override fun startLoading() {
                binding.keynoteState.showLoading()
            }

            override fun dismiss() {
                binding.keynoteState.hide()
            }

            override fun show() {
                binding.keynoteState.showError()
            }
        }
    }
}
