/*
 * Handles the live room's engine connection states and what happens when a class ends. `init`
 * stores the engine manager and the reconnecting view, then collects `liveEngineStatus` for as
 * long as `lifecycleScope` lives. Transport status changes toggle the reconnecting view.
 * `Connected` clears the progress dialog and enters the room, and `OnError` shows the error and
 * stops the engine. `endClass` either finishes at once or fetches the next lesson and shows a
 * dialog built from `NextCardItem`, falling back to `endWithoutAutoNext`. `init` must run before
 * `reconnect`, because `liveEngineManager` is lateinit.
 */
package com.vallenix.zebra.live.module.large.roomstatus

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.databinding.ConanliveDialogAutoChangeClassRoomBinding
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel
import com.vallenix.zebra.live.module.large.roomstatus.LiveRoomStatusViewModel.LiveEngineStatus
import com.vallenix.zebra.live.network.api.LiveRoomApis
import com.vallenix.zebra.live.network.api.NextCardStatus
import com.vallenix.zebra.live.room.LiveEngineManager
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import unnamed.AlertDialogFragment
import unnamed.ConanliveStringRes
import unnamed.DialogButtonModel
import unnamed.ButtonLists
import unnamed.DimenUtils
import unnamed.LoadingDialogs
import unnamed.NextCard
import unnamed.bindFeedback
import unnamed.ActivityRouterContext
import unnamed.PageRouter
import unnamed.FeedbackData
import unnamed.ViewFactory
import unnamed.toRouteUri

class LiveRoomStatusModelView : RoomStatusModelView() {

    /**
     * These view models come from the activity's `ViewModelProvider`, so other components of the
     * same activity get the same instances; the lazy lookup needs `fragmentActivity` ready at
     * first access.
     */
    override val viewModel: LiveRoomStatusViewModel by lazy { ViewModelProvider(fragmentActivity).get(LiveRoomStatusViewModel::class.java) }
    private val enterRoomFlowViewModel by lazy { ViewModelProvider(fragmentActivity).get(EnterRoomFlowViewModel::class.java) }
    private val networkStatusViewModel by lazy { ViewModelProvider(fragmentActivity).get(NetworkStatusViewModel::class.java) }

    /**
     * Assigned only in `init`; calling `reconnect` earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var liveEngineManager: LiveEngineManager
    private var reconnectingView: View? = null

    /**
     * `errorCode` and `reason` are not used for the lookup itself; they are only passed on to
     * `endWithoutAutoNext` on every fallback path.
     */
    private fun checkNextLessonInfo(errorCode: Int?, reason: Int?) {
        flow { emit(LiveRoomApis.instance.getNextLessonInfo(viewModel.episodeId.toLong())) }
            .retry(2) {
                delay(200)
                true
            }
            .onEach {
                val nextNoticeCard = it
                val nextCard = nextNoticeCard?.nextCard
                val cardData = nextCard?.cardData
                // With no card or no card data there is nothing to offer, so the class ends the
                // normal way.
                if (nextCard == null || cardData == null) {
                    endWithoutAutoNext(errorCode, reason)
                    return@onEach
                }
                val nextCardItem = NextCardItem(nextCard)

                val noticeText = nextCardItem.getNextLessonText()
                // Null when the card has no status or the status is neither about-to-start nor in
                // progress.
                if (noticeText == null) {
                    endWithoutAutoNext(errorCode, reason)
                    return@onEach
                }
                // The secondary button finishes with tag "endClassNextLesson". The primary button
                // opens the "/live" route with `classId` set to the card's `liveSuiteId`.
                val buttons = listOf<DialogButtonModel>(
                    DialogButtonModel(
                        "暂不进入", ButtonType.SecondaryStroke,
                        { finish("endClassNextLesson", 3000, null) }),
                    DialogButtonModel("立即进入", ButtonType.Primary,
                        {
                            PageRouter.open(
                                ActivityRouterContext(fragmentActivity),
                                "/live".toRouteUri(params = mapOf("classId" to cardData.liveSuiteId))
                            )
                        })
                )
                // Not cancelable, so the dialog closes only through one of the two buttons.
                AlertDialogFragment.AlertDialogFragmentBuilder()
                    .setDialogTag("NextLesson")
                    .setCancelable(false)
                    .setTitleWithGravity(noticeText)
                    .setContentItems(nextCardItem)
                    .setButtonListData(ButtonLists(buttons))
                    .show(fragmentActivity)
            }
            .catch { endWithoutAutoNext(errorCode, reason) }
            .launchIn(lifecycleScope)
    }

    /**
     * If the room was already entered, the engine is re-initialised in place. Otherwise its
     * control is released and a fresh engine is started.
     */
    private fun doReconnect() {
        if (enterRoomFlowViewModel.isRoomEntered) {
            liveEngineManager.reInit()
        } else {
            liveEngineManager.releaseEngineCtrl()
            liveEngineManager.initEngine()
        }
    }

    /**
     * When both codes are present, a result dialog is shown and its callback finishes with the
     * codes appended to the tag; for example, 5 and 12 give "endClass512". If either code is null,
     * the class finishes directly.
     */
    private fun endWithoutAutoNext(errorCode: Int?, reason: Int?) {
        if (errorCode != null && reason != null) {
            LoadingDialogs.createResultDialog(
                fragmentActivity,
                errorCode,
                reason,
                viewModel.episodeId,
                null
            ) { finish("endClass" + errorCode.toString() + reason.toString(), 3000, null) }
        } else {
            finish("endClass", 3000, null)
        }
    }

    /**
     * The log event name tells a first room entry apart from a later connection.
     */
    private fun onEngineConnected() {
        dismissProgressDialogWinSuccess()
        logger.log(
            if (enterRoomFlowViewModel.isRoomEntered) "connect" else "enterRoom",
            "onConnected"
        )
    }

    /**
     * The progress dialog is dismissed before the error is shown, and the engine is stopped last.
     */
    private fun onEngineError(errorCode: Int, reason: Int) {
        dismissProgressDialog()
        showError(errorCode, reason)
        stopLiveEngineCtrl()
    }

    override fun endClass(errorCode: Int?, reason: Int?) {
        // Skips both the lookup and the dialog when the activity is already finishing.
        if (fragmentActivity.isFinishing) return

        // Lecturers never get the next-lesson prompt.
        if (viewModel.isTeacherLecturer()) {
            finish("endClass", 3000, null)
            return
        }
        checkNextLessonInfo(errorCode, reason)
    }

    fun init(
        liveEngineManager: LiveEngineManager,
        reconnectingView: View
    ) {
        super.init()
        this.liveEngineManager = liveEngineManager
        this.reconnectingView = reconnectingView

        // Sets the visibility once from the current value, because the collector below only reacts
        // to later status emissions.
        reconnectingView.isVisible = viewModel.isTCPReconnecting.value
        viewModel.liveEngineStatus.onEach {
            when (it) {
                // All four transport states just mirror `isTCPReconnecting`, so a UDP state can
                // also hide or show the view.
                LiveEngineStatus.TCPConnected,
                LiveEngineStatus.TCPReconnecting,
                LiveEngineStatus.UDPConnected,
                LiveEngineStatus.UDPReconnecting -> {
                    reconnectingView.isVisible = viewModel.isTCPReconnecting.value
                }
                LiveEngineStatus.Connected -> {
                    onEngineConnected()
                    // Runs on every `Connected` emission, including ones that follow a reconnect.
                    enterRoomFlowViewModel.enterLiveRoom(2)
                }
                is LiveEngineStatus.OnError -> {
                    onEngineError(it.errorCode, it.reason)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)

        // The network-change button label depends on whether the user is a teacher lecturer.
        networkStatusViewModel.networkChangeNotifyButtonText.value =
            fragmentActivity.resources.getString(
                if (viewModel.isTeacherLecturer()) ConanliveStringRes.conanlive_lecturer_continue else ConanliveStringRes.conanlive_study_continue
            )
    }

    override fun reconnect() {
        super.reconnect()
        doReconnect()
    }

    /**
     * Returns null while TCP is reconnecting, since the reconnecting view is shown instead;
     * callers must accept a missing dialog.
     */
    override fun showProgress(title: String?, message: String?): Dialog? {
        return if (viewModel.isTCPReconnecting.value) {
            null
        } else {
            super.showProgress(title, message)
        }
    }

    private fun stopLiveEngineCtrl() {
        liveEngineManager.stopLiveEngineCtrl()
    }

    /**
     * Supplies the content view for the next-lesson dialog and builds its title text from the same
     * `NextCard`.
     */
    class NextCardItem(@JvmField val data: NextCard) : ViewFactory {

        override fun createView(parent: LinearLayout): View? {
            // Without card data, null is returned and no content view is produced.
            val cardData = data.cardData ?: return null
            val cardIcon = data.cardIcon

            val context = parent.context
            // Inflated without a parent, so the layout params are built by hand and assigned to
            // the root below.
            val binding = ConanliveDialogAutoChangeClassRoomBinding.inflate(
                LayoutInflater.from(context)
            )
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.topMargin = DimenUtils.dpToPx(8, context)

            bindFeedback(
                FeedbackData(cardData.title, cardIcon?.titleIcon),
                binding.tvTitle,
                binding.ivTitle
            )
            bindFeedback(
                FeedbackData(cardData.subtitle1, cardIcon?.subtitle1Icon),
                binding.tvTime,
                binding.ivTime
            )
            bindFeedback(
                FeedbackData(cardData.subtitle2, cardIcon?.subtitle2Icon),
                binding.tvSubject,
                binding.ivSubject
            )
            // Presenters with null entries or null names are skipped; for example, names "Li",
            // null and "Wang" give "Li、Wang", and a null list gives "".
            val teacherName = cardData.presenters?.mapNotNull { it?.presenterName }
                ?.joinToString("、") ?: ""
            bindFeedback(
                FeedbackData(teacherName, cardIcon?.peopleIcon), binding.tvOwer,
                binding.ivOwner
            )
            // The divider shows only when the owner text or owner icon ended up visible.
            binding.divider.isVisible = binding.tvOwer.isVisible || binding.ivOwner.isVisible
            binding.root.layoutParams = layoutParams
            return binding.root
        }

        fun getNextLessonText(): String? {
            val cardData = data.cardData ?: return null
            val status = cardData.status ?: return null
            // `status` is used as an index into the enum's declaration order; a value outside that
            // range throws.
            val nextCardStatus = NextCardStatus.values()[status.toInt()]
            val state = when (nextCardStatus) {
                NextCardStatus.IMMEDIATELY_START -> nextCardStatus
                NextCardStatus.IN_PROGRESS -> nextCardStatus
                else -> null
            }
            if (state != null) {
                // The prompt embeds the `status` text of the matched enum constant and asks
                // whether to enter now.
                return "您有一节直播课" + state.status + "\n是否立即进入？"
            } else {
                return null
            }
        }
    }
}
