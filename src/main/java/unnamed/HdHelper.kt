/*
 * Chooses which HD action a live room should run: close HD, open the teacher's HD, open another
 * student's HD, open the local user's own HD, or do nothing. createHandler makes this choice from
 * the HD data, the teacher-camera flag in the room's info and the local student account. The
 * object also keeps shared mutable teacher and student ids, and reset returns both to -1.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import kotlin.jvm.JvmStatic

object HdHelper {
    /**
     * -1 means no teacher is remembered. A teacher HD request whose id equals this value is only
     * logged as a repeat.
     */
    var lastTeacherId: Int = -1
    var lastStudentId: Int = -1

    /**
     * 创建老师或学生对应的HD处理事件
     * */
    @JvmStatic
    fun createHandler(
        roomInterface: IRoomInterface<LiveRoom>,
        liveInfo: HdVideoData?,
        onVideoUser: UserEntry?
    ): HdSwitch {
        // A missing HD payload and a payload with HD turned off both lead to closing HD.
        liveInfo ?: return CloseHdAction(roomInterface)
        if (!liveInfo.isHD) {
            return CloseHdAction(roomInterface)
        }

        if (liveInfo.isTeacherHD) {
            val lessonEngine = roomInterface.room
            // Only an explicit false closes HD. A null value, from missing room info or an unset
            // flag, lets the request continue.
            val teacherCameraAvailableInTeacherState = (lessonEngine.mRoomInfo as RoomInfo?)?.teacherCameraAvailable
            // 教师状态信令中标记教师端摄像头不可用
            if (teacherCameraAvailableInTeacherState == false) {
                return CloseHdAction(roomInterface)
            }
            if (liveInfo.teacherId != lastTeacherId) {
                return OpenTeacherHdAction(liveInfo)
            }
            // A repeat teacher request does not return here. It falls through, so the same payload
            // can still open student HD below.
            SwitchableLog.log(
                "HDHelper",
                "重复请求老师HD:${liveInfo.teacherId}"
            )
        }
        if (liveInfo.isStudentHD && onVideoUser != null) {
            val memberAccount = roomInterface.bundleStore.student
            // If the HD student is the local account, the user's own HD is opened. Otherwise that
            // student's HD is opened for the given on-video user.
            return if (liveInfo.studentId == memberAccount.id) OpenSelfHdAction(
                roomInterface,
                onVideoUser
            ) else OpenStudentHdAction(
                liveInfo,
                onVideoUser
            )
        }
        // This is reached when teacher HD was a repeat or absent, and student HD is off or has no
        // on-video user.
        return NoHdAction()
    }

    /**
     * 清除老师或学生HD的ID
     * */
    fun reset() {
        lastTeacherId = -1
        lastStudentId = -1
    }
}
