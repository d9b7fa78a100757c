/*
 * Turns a room URI into a running room screen: the URI's path kind and trailing numeric id decide
 * which request fetches a room key, how the LiveEpisode is filled and which activity is started
 * for a result. enterRoom rejects re-entry and finishing activities, queues a delayed loading
 * dialog, and hands off to loadRoomData, whose coroutines end in onRoomSuccess or onRoomError.
 * Both outcomes clear the shared isEntering flag, drop the pending dialog message and dismiss the
 * dialog before telling the callback. Success then serializes the episode into an Intent through
 * startLiveActivity, and enterRoomAwait exposes the same flow as a suspending Boolean.
 */
package com.vallenix.zebra.live.helper

import unnamed.TicketParser
import com.vallenix.engine.sdk.api.EngineSdk
import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.vallenix.zebra.live.conan.large.ConanLargeLiveActivity
import com.vallenix.zebra.live.conan.large.ConanLargeReplayActivity
import com.vallenix.zebra.live.conan.large.deviceDetect.DeviceDetectionActivity
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import com.vallenix.engine.common.live.network.NetworkError
import unnamed.AppContextHolder
import unnamed.EpisodeHolder
import unnamed.JsonUtils
import unnamed.LiveCategory
import unnamed.LiveEpisode
import unnamed.UserRole
import unnamed.LoadingDialogs
import unnamed.NetworkExceptionHandler
import unnamed.Student
import unnamed.Teacher
import com.vallenix.tutor.enterroomkeypath.RoomKey
import unnamed.showErrorToastWithIcon
import kotlin.coroutines.resume

object LiveRoomLauncher {
    /**
     * Maps room URIs to codes: authority room with path live/42 matches 1, replay/42 matches 2,
     * admin/42 matches 3, adminReplay/42 matches 6 and teacherLive/42 matches 7. Any other URI
     * gives NO_MATCH (-1), which loadRoomData reports as an error.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    init {
        uriMatcher.addURI("room", "live/#", 1)
        uriMatcher.addURI("room", "replay/#", 2)
        uriMatcher.addURI("room", "admin/#", 3)
        uriMatcher.addURI("room", "adminReplay/#", 6)
        uriMatcher.addURI("room", "teacherLive/#", 7)
    }

    /**
     * Outcome of enterRoom: onSuccess fires before the room activity is started; onError covers a
     * busy launcher, a finishing activity, an unknown URI, a rejected result and a failed or
     * cancelled request.
     */
    interface EnterCallback{
        fun onSuccess()
        fun onError()
    }

    /**
     * Lets enterRoom start the room screen without holding an Activity directly; getContext
     * supplies the FragmentActivity whose lifecycleScope runs the requests and which hosts the
     * dialog.
     */
    interface ActivityStarter{
        fun startForResult(intent: Intent, requestCode: Int)
        fun getContext(): FragmentActivity
    }

    /**
     * Set just before loading starts and cleared in onRoomSuccess and onRoomError; while it is
     * true, every further enterRoom call fails at once, so rapid repeated calls start only one
     * load.
     */
    private var isEntering = false

    // Shows the loading dialog once the delayed message arrives, so quick loads never show it
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // 10000 is the message code shared by enterRoom's delayed send and the removeMessages
            // calls in both outcome handlers.
            if (10000 == msg.what) {
                val dialog = msg.obj as Dialog
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * Suspends until enterRoom reports: onSuccess resumes with true, onError with false.
     * Cancelling the waiting coroutine does not stop a load that has already started.
     */
    suspend fun enterRoomAwait(
        starterAdapter: ActivityStarter,
        uri: Uri,
        extras: Bundle?,
        requestCode: Int
    ): Boolean = suspendCancellableCoroutine {
        enterRoom(starterAdapter, uri, extras, requestCode, object : EnterCallback{
            override fun onError() {
                it.resume(false)
            }

            override fun onSuccess() {
                it.resume(true)
            }
        })
    }

    fun enterRoom(
        starterAdapter: ActivityStarter,
        uri: Uri,
        extras: Bundle?,
        requestCode: Int,
        callback: EnterCallback?
    ) {
        // A second call while a load is in flight gets an error without touching the first load's
        // dialog or flag.
        if (this.isEntering) {
            callback?.onError()
            return
        }
        val context: Activity = starterAdapter.getContext()
        // Bails out before the flag is set, since a finishing or destroyed activity can neither
        // host the dialog nor keep a live lifecycleScope.
        if (context.isFinishing || context.isDestroyed) {
            callback?.onError()
            return
        }
        val liveRoomId = ContentUris.parseId(uri).toInt()
        val matchCode = uriMatcher.match(uri)
        val dialog = LoadingDialogs.createLoadingDialog(context, null, null)
        dialog?.setOnCancelListener {
            this.onDialogCancel(it)
        }
        val msg = Message()
        msg.what = 10000
        msg.obj = dialog
        // The dialog appears only if the load is still running after 500 ms; a load that ends
        // after 300 ms removes message 10000 first, so no dialog flashes.
        this.handler.sendMessageDelayed(msg, 500L)
        // Set before loadRoomData because an unmatched URI reaches onRoomError synchronously
        // inside that call, and the handler clears the flag again.
        this.isEntering = true
        loadRoomData(dialog, liveRoomId, matchCode, starterAdapter, extras, requestCode, callback)
    }

    private fun onDialogCancel(di: DialogInterface?) {
    }

    private fun loadRoomData(
        dialog: Dialog?,
        liveRoomId: Int,
        matchCode: Int,
        starterAdapter: ActivityStarter,
        extras: Bundle?,
        requestCode: Int,
        callback: EnterCallback?
    ) {
        // Both lambdas capture the same dialog, code, extras and callback, so each branch only has
        // to supply an episode or an error.
        val onSuccess: (LiveEpisode)->Unit = {onRoomSuccess(it, dialog, matchCode, starterAdapter, extras, requestCode, callback)}
        val onError: (NetworkError)-> Unit = {onRoomError(it, dialog, matchCode, starterAdapter, extras, requestCode, callback)}
        when (matchCode) {
            1 -> {
                // Student live: runs on the activity's lifecycleScope, so the request is cancelled
                // with the activity. Thrown failures go to onException, which passes the HTTP
                // error body, or null for non-HTTP failures, into the error.
                starterAdapter.getContext().lifecycleScope.launch(
                    NetworkExceptionHandler(
                    false,
                    onException = { _, th, _ ->
                        val errorBody =
                            (th as? HttpException)?.response()?.errorBody()?.string()
                        onError.invoke(NetworkError.customAlertError(errorBody))
                    })
                ) {
                    // Missing extras and a missing key both read as false.
                    val isFixedRoom = extras?.getBoolean("isFixedRoom") ?: false
                    val result = LiveRoomApis.instance.getRoomKey(liveRoomId.toLong(), isFixedRoom)
                    // A rejected result shows its own toast, then reports an empty error so the
                    // dialog is still dismissed and isEntering cleared.
                    if (result.isSuccess){
                        val liveEpisode = LiveEpisode()
                        liveEpisode.liveRoomId = liveRoomId
                        liveEpisode.liveC = LiveCategory.LARGE.getValue()
                        liveEpisode.roomKey = result.result
                        liveEpisode.name = extras?.getString("lessonTitle")
                        // The logged-in user becomes the episode's student; the teacher branch
                        // fills teacher instead.
                        val student = Student()
                        val loginUser = AppContextHolder.getUser()
                        student.id = loginUser.id
                        student.name = loginUser.nickname
                        liveEpisode.student = student
                        onSuccess.invoke(liveEpisode)
                    }else{
                        result.showErrorToastWithIcon(starterAdapter.getContext())
                        onError.invoke(NetworkError.customAlertError(""))
                    }

                }.invokeOnCompletion {
                    // Cancellation, such as the activity's lifecycle ending mid-request, also goes
                    // through onError so the flag and the pending dialog message are cleared.
                    if (it is CancellationException) onError.invoke(NetworkError.customAlertError(""))
                }
            }
            2 -> {
                starterAdapter.getContext().lifecycleScope.launch(
                    NetworkExceptionHandler(
                    false,
                    onException = { _, th, _ ->
                        val errorBody =
                            (th as? HttpException)?.response()?.errorBody()?.string()
                        onError.invoke(NetworkError.customAlertError(errorBody))
                    })
                ) {
                    // Replay checks permission first; only after it succeeds is a room key fetched
                    // with isFixedRoom false and the episode marked replayDownloadDuringPlayOn.
                    val result = LiveRoomApis.instance.checkReplayPermission(liveRoomId.toLong())
                    if(result.isSuccess){
                        val liveEpisode = LiveEpisode()
                        liveEpisode.liveRoomId = liveRoomId
                        liveEpisode.liveC = LiveCategory.LARGE.getValue()
                        liveEpisode.name = extras?.getString("lessonTitle")
                        liveEpisode.replayDownloadDuringPlayOn = true
                        liveEpisode.roomKey = LiveRoomApis.instance.getRoomKey(liveRoomId.toLong(), false).result
                        onSuccess.invoke(liveEpisode)
                    }else{
                        result.showErrorToastWithIcon(starterAdapter.getContext())
                        onError.invoke(NetworkError.customAlertError(""))
                    }
                }.invokeOnCompletion {
                    if (it is CancellationException) onError.invoke(NetworkError.customAlertError(""))
                }
            }

            // Admin live and admin replay share one load that takes getRoomKeyForAdmin's nullable
            // RoomKey directly as the room key; codes 3 and 6 part ways only in startLiveActivity.
            3, 6 -> {
                starterAdapter.getContext().lifecycleScope.launch(
                    NetworkExceptionHandler(
                    onException = { _, th, _ ->
                        val errorBody =
                            (th as? HttpException)?.response()?.errorBody()?.string()
                        onError.invoke(NetworkError.customAlertError(errorBody))
                    })
                ) {
                    val userSessionKey: RoomKey? = LiveRoomApis.instance.getRoomKeyForAdmin(liveRoomId.toLong())
                    val liveEpisode = LiveEpisode()
                    liveEpisode.liveRoomId = liveRoomId
                    liveEpisode.name = extras?.getString("lessonTitle")
                    liveEpisode.liveC = LiveCategory.LARGE.getValue()
                    liveEpisode.roomKey = userSessionKey
                    onSuccess.invoke(liveEpisode)
                }.invokeOnCompletion {
                    if (it is CancellationException) onError.invoke(NetworkError.customAlertError(""))
                }
            }

            7 -> {
                starterAdapter.getContext().lifecycleScope.launch(
                    NetworkExceptionHandler(
                    false,
                    onException = { _, th, _ ->
                        val errorBody =
                            (th as? HttpException)?.response()?.errorBody()?.string()
                        onError.invoke(NetworkError.customAlertError(errorBody))
                    })
                ) {
                    // Teacher live: a rejected result toasts and returns early; otherwise
                    // cleanLiveRoomResource runs before the episode is built, and an exception
                    // from it goes to onException instead of onSuccess.
                    val result = LiveRoomApis.instance.getTeacherRoomKey(liveRoomId.toLong())
                    if (!result.isSuccess){
                        result.showErrorToastWithIcon(starterAdapter.getContext())
                        onError.invoke(NetworkError.customAlertError(""))
                        return@launch
                    }

                    LiveRoomApis.instance.cleanLiveRoomResource(liveRoomId.toLong())
                    val liveEpisode = LiveEpisode()
                    liveEpisode.liveRoomId = liveRoomId
                    liveEpisode.liveC = LiveCategory.LARGE.getValue()
                    liveEpisode.roomKey = result.result
                    liveEpisode.name = extras?.getString("lessonTitle")
                    val teacher = Teacher()
                    val loginUser = AppContextHolder.getUser()
                    teacher.id = loginUser.id
                    teacher.name = loginUser.nickname
                    liveEpisode.teacher = teacher
                    onSuccess.invoke(liveEpisode)
                }.invokeOnCompletion {
                    if (it is CancellationException) onError.invoke(NetworkError.customAlertError(""))
                }
            }

            else -> onError.invoke(NetworkError.customAlertError(""))
        }
    }

    /**
     * Clears in-flight state in the same order as onRoomSuccess (flag, pending dialog message,
     * dialog) and then tells the callback; the code, extras and requestCode play no part here.
     */
    private fun onRoomError(
        error: NetworkError?,
        dialog: Dialog?,
        matchCode: Int,
        starterAdapter: ActivityStarter,
        extras: Bundle?,
        requestCode: Int,
        callback: EnterCallback?
    ) {
        this.isEntering = false
        this.handler.removeMessages(10000)
        // Dismissal is skipped when the activity is finishing or when the dialog never appeared
        // because the 500 ms message had not fired yet.
        if (!starterAdapter.getContext().isFinishing && dialog != null && dialog.isShowing()) {
            dialog.dismiss()
        }
        callback?.onError()

    }

    /**
     * Success counterpart of onRoomError: the same cleanup, then notifySuccess with the built
     * episode.
     */
    private fun onRoomSuccess(
        liveEpisode: LiveEpisode?,
        dialog: Dialog?,
        matchCode: Int,
        starterAdapter: ActivityStarter,
        extras: Bundle?,
        requestCode: Int,
        callback: EnterCallback?
    ) {
        this.isEntering = false
        this.handler.removeMessages(10000)
        if (!starterAdapter.getContext().isFinishing && dialog != null && dialog.isShowing()) {
            dialog.dismiss()
        }
        notifySuccess(liveEpisode, matchCode, starterAdapter, extras, requestCode, callback)
    }

    private fun notifySuccess(
        liveEpisode: LiveEpisode?,
        matchCode: Int,
        starterAdapter: ActivityStarter,
        extras: Bundle?,
        requestCode: Int,
        callback: EnterCallback?
    ) {
        // The callback hears success before startLiveActivity runs, so it cannot tell whether an
        // activity was actually started.
        callback?.onSuccess()
        startLiveActivity(liveEpisode, matchCode, starterAdapter, extras, requestCode)

    }

    /**
     * Starters that are themselves Activities go through ActivityLauncher; any other starter uses
     * its own startForResult.
     */
    private fun startActivityForResult(starterAdapter: ActivityStarter, intent: Intent, requestCode: Int){
        if (starterAdapter is Activity){
            ActivityLauncher.startActivityForResult(starterAdapter, intent, requestCode)
        }else{
            starterAdapter.startForResult(intent, requestCode)
        }
    }

    /**
     * Public so a caller holding a LiveEpisode can skip the network step; a null episode starts
     * nothing.
     */
    fun startLiveActivity(
        liveEpisode: LiveEpisode?,
        matchCode: Int,
        starterAdapter: ActivityStarter,
        extras: Bundle?,
        requestCode: Int
    ) {
        if (liveEpisode != null) {
            // Records the episode id in EpisodeHolder before the Intent is built.
            EpisodeHolder.currentEpisodeId = liveEpisode.getId()
            val intent = Intent()
            if (extras != null) {
                intent.putExtras(extras)
            }
            // Written after putExtras, so this JSON replaces any liveEpisode entry already present
            // in extras.
            intent.putExtra("liveEpisode", JsonUtils.toJson(liveEpisode))
            // The device check's device module reads the engine's user config and the parameters it fetches.
            if (matchCode == 1 || matchCode == 7) TicketParser.parse(liveEpisode)?.let { EngineSdk.setUserConfig(it.userConfig) }
            // Routing: 1 starts device detection as student and 7 as teacher; 3 opens the live
            // screen and 6 the replay screen as admin; 2 opens the replay screen without a role
            // extra.
            when (matchCode) {
                1 -> {
                    intent.putExtra("role", UserRole.STUDENT.value)
                    intent.setClass(starterAdapter.getContext(), DeviceDetectionActivity::class.java)
                }

                2 -> {
                    intent.setClass(
                        starterAdapter.getContext(),
                        ConanLargeReplayActivity::class.java
                    )
                }

                3 -> {
                    intent.putExtra("role", UserRole.ADMIN.value)
                    intent.setClass(starterAdapter.getContext(), ConanLargeLiveActivity::class.java)
                }

                6 -> {
                    intent.putExtra("role", UserRole.ADMIN.value)
                    intent.setClass(
                        starterAdapter.getContext(),
                        ConanLargeReplayActivity::class.java
                    )
                }

                7 -> {
                    intent.putExtra("role", UserRole.TEACHER.value)
                    intent.setClass(starterAdapter.getContext(), DeviceDetectionActivity::class.java)
                }

                else -> {
                    // An unknown code starts nothing, although notifySuccess has already called
                    // onSuccess by then.
                    return
                }
            }
            // Together these flags reuse an existing instance of the target activity and drop any
            // activities stacked above it, instead of opening a second room screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // requestCode is handed through unchanged, so the starter receives the room screen's
            // result under the code it passed to enterRoom.
            startActivityForResult(starterAdapter, intent, requestCode)
        }
    }
}
