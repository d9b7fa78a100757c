/*
 * Gathers, as nullable fields tagged with room annotations, the presenter, view models, model
 * views, engine manager and controller that make up a lecturer's large live room. The shown code
 * creates none of them, and every field starts as null. The only method is
 * setLectureControllerBuilder, which writes the private controller field. Most fields carry
 * @RoomModule, while three also or instead carry @CornerStone, @LiveController or @LiveEngine, so
 * code reading these annotations can single them out. Callers must expect null in any field until
 * it is filled.
 */
package unnamed

import com.vallenix.zebra.live.module.large.chat.lecturer.view.LecturerLiveChatModelView
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.LiveChatViewModel
import com.vallenix.zebra.live.module.large.cornerstone.LargeLiveCornerStonePresenter
import com.vallenix.zebra.live.module.large.monitor.RoomMonitorViewModel
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel
import com.vallenix.zebra.live.module.large.network.NetworkTipModelView
import com.vallenix.zebra.live.module.large.rightpanel.LecturerRightPanelModelView
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.module.large.roomstatus.LiveRoomStatusModelView
import com.vallenix.zebra.live.module.large.roomstatus.LiveRoomStatusViewModel
import com.vallenix.zebra.live.module.large.stage.LiveStageViewModel
import com.vallenix.zebra.live.module.large.tab.LiveTabBarViewModel
import com.vallenix.zebra.live.module.lecturer.audiomic.LecturerMicViewModel
import com.vallenix.zebra.live.module.lecturer.invitation.LecturerInvitationViewModel
import com.vallenix.zebra.live.module.lecturer.member.LecturerLiveMemberModelView
import com.vallenix.zebra.live.module.lecturer.member.LecturerLiveMemberViewModel
import com.vallenix.zebra.live.module.lecturer.onekeypause.OneKeyPauseModelView
import com.vallenix.zebra.live.module.lecturer.onekeypause.OneKeyPauseViewModel
import com.vallenix.zebra.live.module.lecturer.record.LecturerLiveRecordViewModel
import com.vallenix.zebra.live.module.lecturer.report.LecturerReportModelView
import com.vallenix.zebra.live.module.lecturer.report.LecturerReportViewModel
import com.vallenix.zebra.live.module.lecturer.stage.LecturerLiveTitleBarModelView
import com.vallenix.zebra.live.module.lecturer.stage.LecturerStageAlertModelView
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoModelView
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import com.vallenix.zebra.live.module.lecturer.tab.LecturerTabBarModelView
import com.vallenix.zebra.live.module.lecturer.teachervideo.LecturerLiveTeacherVideoModelView
import com.vallenix.zebra.live.module.lecturer.teachervideo.LecturerLiveTeacherVideoViewModel
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.room.annotation.RoomModule

import kotlin.jvm.JvmField

class LecturerLiveModuleHolder : BaseRoomModuleHolder() {

    @CornerStone
    @RoomModule
    private var liveCornerStonePresenter: LargeLiveCornerStonePresenter? = null

    @LiveController
    private var lectureControllerBuilder: BlockStrategyInterceptor? = null

    @RoomModule
    @JvmField
    var rightPanelViewModel: RightPanelViewModel? = null

    @RoomModule
    @JvmField
    var networkStatusViewModel: NetworkStatusViewModel? = null

    @RoomModule
    @JvmField
    var roomStatusViewModel: LiveRoomStatusViewModel? = null

    @RoomModule
    @JvmField
    var lecturerTabBarViewModel: LiveTabBarViewModel? = null

    @RoomModule
    @JvmField
    var largeLiveChatViewModel: LiveChatViewModel? = null

    @RoomModule
    @JvmField
    var invitationViewModel: LecturerInvitationViewModel? = null

    @LiveEngine
    @RoomModule
    @JvmField
    var liveEngineManager: LiveEngineManager? = null

    @RoomModule
    @JvmField
    var liveStageViewModel: LiveStageViewModel? = null

    /**
     * Several features come as a view model plus a model view in separate fields, as report does
     * here; each half is nullable on its own, so one may be set while the other is still null.
     */
    @RoomModule
    @JvmField
    var reportViewModel: LecturerReportViewModel? = null

    @RoomModule
    @JvmField
    var reportModelView: LecturerReportModelView? = null

    @RoomModule
    @JvmField
    var rightPanelModelView: LecturerRightPanelModelView? = null

    @RoomModule
    @JvmField
    var networkTipModelView: NetworkTipModelView? = null

    @RoomModule
    @JvmField
    var roomStatusModelView: LiveRoomStatusModelView? = null

    @RoomModule
    @JvmField
    var lecturerTabBarModelView: LecturerTabBarModelView? = null

    @RoomModule
    @JvmField
    var lecturerLiveChatModelView: LecturerLiveChatModelView? = null

    @RoomModule
    @JvmField
    var lecturerLiveTitleBarModelView: LecturerLiveTitleBarModelView? = null

    @RoomModule
    @JvmField
    var lecturerStageAlertModelView: LecturerStageAlertModelView? = null

    @RoomModule
    @JvmField
    var oneKeyPauseModelView: OneKeyPauseModelView? = null

    @RoomModule
    @JvmField
    var oneKeyPauseViewModel: OneKeyPauseViewModel? = null

    @RoomModule
    @JvmField
    var liveTeacherVideoModelView: LecturerLiveTeacherVideoModelView? = null

    @RoomModule
    @JvmField
    var liveTeacherVideoViewModel: LecturerLiveTeacherVideoViewModel? = null

    @RoomModule
    @JvmField
    var lecturerLiveStudentVideoViewModel: LecturerLiveStudentVideoViewModel? = null

    @RoomModule
    @JvmField
    var lecturerLiveStudentVideoView: LecturerLiveStudentVideoModelView? = null

    @RoomModule
    @JvmField
    var roomMonitorViewModel: RoomMonitorViewModel? = null

    @RoomModule
    @JvmField
    var lecturerLiveMemberViewModel: LecturerLiveMemberViewModel? = null

    @RoomModule
    @JvmField
    var lecturerLiveMemberModelView: LecturerLiveMemberModelView? = null

    @RoomModule
    @JvmField
    var lecturerLiveRecordViewModel : LecturerLiveRecordViewModel? = null

    @RoomModule
    @JvmField
    var lecturerMicViewModel: LecturerMicViewModel? = null

    /**
     * Accepts null, which clears the controller; the value is only stored, with no check or
     * reaction here.
     */
    fun setLectureControllerBuilder(lectureControllerBuilder: BlockStrategyInterceptor?) {
        this.lectureControllerBuilder = lectureControllerBuilder
    }
}
