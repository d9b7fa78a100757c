/*
 * Sends the user into a live or replay room, checking camera and microphone permissions first when
 * the room is live. joinClass turns a class id into a room id and passes it to joinRoom. joinRoom
 * loads the room detail, picks a teacher, participant or replay uri and passes it to openLiveUri.
 * joinRoomByEpisode skips the lookup and builds the arguments itself. Both joinRoom and
 * joinRoomByEpisode first return false if that room is already in the foreground. openLiveUri
 * starts the room through LiveRoomLauncher, using the private ActivityStarter adapter.
 */
package unnamed

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vallenix.zebra.live.conan.large.ConanBaseLargeActivity
import com.vallenix.zebra.live.helper.LiveRoomLauncher
import kotlin.Triple

object LiveEntryRouter {

    // 判断直播间是否在前台
    fun isLiveRoomActive(roomId: Long): Boolean {

        val classes = ActivityStackManager.findActivities(ConanBaseLargeActivity::class.java)

        // Takes the last entry in the list that is not finishing, so a room that is closing does
        // not count as active.
        val activity = classes.lastOrNull {
            !it.isFinishing
        } as? ConanBaseLargeActivity

        // Gives false when no such activity exists; otherwise the activity's roomId is widened to
        // Long before it is compared.
        return activity != null && activity.roomId.toLong() == roomId
    }

    // start直播间
    suspend fun openLiveUri(
        activity: FragmentActivity,
        uri: Uri,
        bundle: Bundle?,
        requestCode: Int,
        checkPermission: Boolean = true
    ): Boolean {

        val starter = ActivityStarter(activity)

        // joinRoom passes isLive here, so replays enter without any permission prompt.
        if (!checkPermission) {
            return LiveRoomLauncher.enterRoomAwait(starter, uri, bundle, requestCode)
        }

        val permissions = listOf(
            Triple(
                "android.permission.CAMERA",
                "相机",
                "开启相机权限可以在课堂与其他人视频互动"
            ),
            Triple(
                "android.permission.RECORD_AUDIO",
                "麦克风",
                "开启麦克风权限可以在课堂与其他人语音互动"
            )
        )

        // Only permissions not yet granted are asked for. For example, if the camera is granted
        // but the microphone is not, only RECORD_AUDIO is requested and the prompt lists only the
        // microphone label and reason.
        val missing = permissions.filter {
            !PermissionHelper.hasPermission(activity, it.first)
        }

        if (missing.isEmpty()) {
            return LiveRoomLauncher.enterRoomAwait(starter, uri, bundle, requestCode)
        }

        // The title joins the missing labels with "、" and the message puts each reason on its own
        // line.
        val request = PermissionHelper.request(
            activity,
            missing.map { it.first }.toTypedArray(),
            "${AppContainer.appName}想访问您的${missing.joinToString("、") { it.second }}",
            missing.joinToString("\n") { it.third }
        )

        // If the user denies, the method returns false and the room is not started.
        if (!request.awaitGranted()) {
            return false
        }

        return LiveRoomLauncher.enterRoomAwait(starter, uri, bundle, requestCode)
    }


    // 按课程 id 入场
    suspend fun joinClass(
        isLive: Boolean,
        activity: FragmentActivity,
        classId: Long,
        requestCode: Int = 0,
        bundle: Bundle? = null
    ): Boolean {

        // The block's value becomes the result; a null from awaitResult is turned into false.
        return createFlow<Boolean> {

            val dialog = showLoadingDialog(activity)
            // The dialog is made non-cancelable so the user cannot dismiss it while the lookup and
            // entry run.
            dialog?.isCancelable = false

            // 拿到课的直播间id
            val roomId = LiveRoomRepository
                .fetchLiveRoomIdByEpisode(classId)
                .liveRoomId

            // 入场
            joinRoom(
                isLive,
                activity,
                roomId,
                requestCode,
                bundle
            )

        }.withLoading {
            // Runs after the flow finishes, which closes the dialog opened inside the block.
            dismissLoadingDialog(activity)
        }.awaitResult() ?: false
    }


    // 入场房间
    suspend fun joinRoom(
        isLive: Boolean,
        activity: FragmentActivity,
        roomId: Long,
        requestCode: Int = 0,
        bundle: Bundle? = null
    ): Boolean {

        // 直播间已经在前台
        if (isLiveRoomActive(roomId)) {
            // Returns before any dialog or network call when the room is already showing.
            return false
        }

        return createFlow<Boolean> {

            val dialog = showLoadingDialog(activity)
            dialog?.isCancelable = false

            val liveEnabled = FeatureConfigHelper.isLiveTabEnabled()
            // Stops before the detail request when the live tab is switched off.
            if (!liveEnabled) return@createFlow false

            val result = LiveRoomRepository.fetchRoomDetail(roomId)
            if (!result.isSuccess) {
                result.showErrorToastWithIcon(activity)
                return@createFlow false
            }

            val room = result.result ?: return@createFlow false

            // A bundle passed in by the caller is changed in place; "episodeId" carries the room
            // id.
            val args = bundle ?: Bundle()
            args.putLong("episodeId", roomId)
            args.putString("lessonTitle", room.roomName)

            // 判断是否老师
            val isTeacher =
                room.presenterIds.size == 1 &&
                        room.presenterIds.contains(AccountManager.getCurrentAccountId())

            // Counts as teacher only when there is exactly one presenter id and it is the current
            // account. A teacher in a live room gets teacherLive, or is sent to the participant
            // room with a toast if another presenter is present. Any non-live room gets the replay
            // uri.
            val baseUri = when {
                isLive && isTeacher -> {

                    if (room.hasOtherPresenterInRoom()) {
                        ToastUtils.show(activity, "当前教室已有主讲，将自动进入参与者教室")
                        Uri.parse("native://room/live")
                    } else {
                        Uri.parse("native://room/teacherLive")
                    }

                }

                isLive -> Uri.parse("native://room/live")

                else -> Uri.parse("native://room/replay")
            }

            val finalUri = ContentUris.withAppendedId(baseUri, roomId)

            // isLive is passed as checkPermission.
            openLiveUri(
                activity,
                finalUri,
                args,
                requestCode,
                isLive
            )

        }.withLoading {
            dismissLoadingDialog(activity)
        }.awaitResult() ?: false
    }


    // 固定房间入场
    suspend fun joinRoomByEpisode(
        activity: FragmentActivity,
        uri: Uri,
        liveRoomId: Long,
        roomTitle: String
    ): Boolean {

        if (isLiveRoomActive(liveRoomId)) return false

        val bundle = Bundle().apply {
            putLong("episodeId", liveRoomId)
            putString("lessonTitle", roomTitle)
            // Marks the entry as a fixed room, which the joinRoom path never sets.
            putBoolean("isFixedRoom", true)
        }

        val roomUri = ContentUris.withAppendedId(uri, liveRoomId)

        // Request code -1 is passed through to LiveRoomLauncher.enterRoomAwait.
        return openLiveUri(activity, roomUri, bundle, -1)
    }


    /**
     * Adapts a FragmentActivity to LiveRoomLauncher.ActivityStarter so the launcher can start
     * rooms for a result.
     */
    private class ActivityStarter(
        private val context: FragmentActivity
    ) : LiveRoomLauncher.ActivityStarter {

        override fun getContext(): FragmentActivity = context

        override fun startForResult(intent: Intent, requestCode: Int) {

            if (context is Activity) {
                // Fully qualified so it calls the package-level ActivityStarter, not this nested
                // class with the same name.
                unnamed.ActivityStarter.startForResult(context, intent, requestCode)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }
    }
}
