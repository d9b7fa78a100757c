/*
 * Drives the replay room's status UI from view models shared across the activity. After `init`,
 * three collectors run in `lifecycleScope`: a progress gesture dismisses the progress dialog, the
 * loading flag shows or hides the centre loading view, and engine status either starts the engine
 * or opens the error dialog. The error dialog pauses playback and offers two choices: leave the
 * room, or show progress and reconnect. Reconnecting reloads episode replay info if the room was
 * never entered, and otherwise just resumes play.
 */
package com.vallenix.zebra.live.module.replay.roomstatus

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel
import com.vallenix.zebra.live.module.large.resource.ReplayResourceInfoViewModel
import com.vallenix.zebra.live.module.large.roomstatus.RoomStatusModelView
import com.vallenix.zebra.live.module.replay.gesture.GestureViewModel
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityDialogHelper
import unnamed.AlertDialogFragment
import unnamed.ButtonLists
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.ResultResponse
import unnamed.TextBlockItem

class ReplayRoomStatusModelView : RoomStatusModelView() {
    /**
     * Every view model here comes from `ViewModelProvider(fragmentActivity)`, so it is the same
     * instance any other component of this activity gets for that class.
     */
    override val viewModel: ReplayRoomStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity)[ReplayRoomStatusViewModel::class.java]
    }

    private val gestureViewModel: GestureViewModel by lazy {
        ViewModelProvider(fragmentActivity)[GestureViewModel::class.java]
    }

    private val enterRoomFlowViewModel: EnterRoomFlowViewModel by lazy {
        ViewModelProvider(fragmentActivity)[EnterRoomFlowViewModel::class.java]
    }

    private val replayResourceInfoViewModel: ReplayResourceInfoViewModel by lazy {
        ViewModelProvider(fragmentActivity)[ReplayResourceInfoViewModel::class.java]
    }

    private val networkStatusViewModel: NetworkStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity)[NetworkStatusViewModel::class.java]
    }

    /**
     * Kept so that `showError` can tell whether an error dialog is already on screen.
     */
    private var mErrorDialog: DialogFragment? = null

    /**
     * Only the view passed to `init` is toggled by the loading flag; if it is null the flag
     * changes nothing visible.
     */
    private var centerProgressLoadingView: View? = null

    /**
     * `super.init()` runs before the collectors start, and each collector lives as long as
     * `lifecycleScope`.
     */
    fun init(centerProgressLoadingView: View?) {
        super.init()
        this.centerProgressLoadingView = centerProgressLoadingView
        gestureViewModel.gestureEvent
            .onEach { event ->
                when (event) {
                    is GestureViewModel.GestureEvent.ProgressEvent -> {
                        // Only progress gestures are handled; every other gesture event is
                        // ignored.
                        dismissProgressDialog()
                    }

                    else -> {}
                }
            }.launchIn(lifecycleScope)

        viewModel.replayLoadingShowingStateFlow.onEach {
            // `INVISIBLE` rather than `GONE` keeps the view's layout space while it is hidden.
            centerProgressLoadingView?.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }.launchIn(lifecycleScope)

        viewModel.replayEngineStatus.onEach {
            when (it) {
                is ReplayRoomStatusViewModel.ReplayEngineStatus.OnError -> onEngineError(
                    errorCode = it.errorCode,
                    reason = it.reason
                )
                ReplayRoomStatusViewModel.ReplayEngineStatus.EngineReady -> {
                    // The engine is started only when the view model reports `EngineReady`, using
                    // the `liveReplayInfo` looked up at that moment, which may be null.
                    replayEngineManager.initEngine(lifecycleScope, viewModel.liveReplayInfo)
                    networkStatusViewModel.networkChangeNotifyButtonText.value = fragmentActivity.resources.getString(ConanliveStringRes.conanlive_study_continue)
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun endClass(errorCode: Int?, reason: Int?) {
        // Skips a second finish while the activity is already closing.
        if(fragmentActivity.isFinishing)
            return
        // `errorCode` and `reason` are ignored; the room always finishes with tag "endClass" and
        // result code 3000.
        finish(
            "endClass",
            resultCode = 3000,
            null
        )
    }

    private fun onEngineError(errorCode: Int, reason: Int) {
        showError(errorCode = errorCode, reason = reason)
    }

    /**
     * The loading flag is cleared and playback paused before the duplicate check, so even a
     * repeated error stops play.
     */
    override fun showError(errorCode: Int, reason: Int) {
        viewModel.replayLoadingShowingStateFlow.value = false
        // 停止播放
        replayEngineManager.pausePlay()
        // Allows at most one error dialog at a time: a dialog that is still showing and not being
        // removed blocks a new one.
        if (mErrorDialog?.dialog?.isShowing == true && !mErrorDialog!!.isRemoving) {
            return
        }
        // The title, message and both button labels all come from this response, built from the
        // code, the reason and the current episode.
        val res = ResultResponse.create(
            errorCode = errorCode,
            reason = reason,
            episodeId = viewModel.episodeId
        )

        val builder = AlertDialogFragment.AlertDialogFragmentBuilder()
            .setCancelable(false)
            .setTitleWithGravity(res.title)
        // The message block is added only when the message is non-null and not blank.
        res.message?.takeIf { it.isNotBlank() }?.let {
            builder.setContentItems(
                TextBlockItem(description = it, gravity = Gravity.CENTER_HORIZONTAL, textColor = Color.parseColor("#999999"))
            )
        }

        // `choice1` pauses play and finishes the room; `choice2` shows progress and tries to
        // reconnect.
        builder.setButtonListData(
            ButtonLists(
                listOf(
                    DialogButtonModel(
                        name = res.choice1,
                        buttonType = ButtonType.SecondaryStroke,
                        onClick = {
                            replayEngineManager.pausePlay()
                            finish()
                        }
                    ),
                    DialogButtonModel(
                        name = res.choice2,
                        buttonType = ButtonType.Primary,
                        onClick = {
                            showProgress(null, null)
                            doReconnect()
                        }
                    ),
                )
            )
        )
        mErrorDialog = builder.build()
        mErrorDialog?.let { ActivityDialogHelper.show(it, fragmentActivity) }
    }

    private fun doReconnect() {
        // A room that was never entered has its replay controller released and its replay info
        // reloaded from scratch; an entered room just resumes play.
        if(!enterRoomFlowViewModel.isRoomEntered) {
            replayEngineManager.releaseReplayCtrl()
            replayResourceInfoViewModel.loadEpisodeReplayInfo()
        } else {
            replayEngineManager.resumePlay()
        }
    }
}
