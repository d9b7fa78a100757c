/*
 * Holds one nullable slot per live room module, from the engine manager through view models and
 * model views to the page view model, on top of BaseRoomModuleHolder. Every slot starts null, and
 * apart from the lecture controller slot nothing here assigns one, so values come in from outside
 * through the public fields. Every slot but the controller one carries @RoomModule, while
 * @LiveEngine, @CornerStone and @LiveController each mark exactly one field. Most module areas
 * appear twice: once as a view model and once as a model view from the same package.
 */
package unnamed

import com.vallenix.zebra.live.module.large.applyquestion.LiveApplyQuestionModelView
import com.vallenix.zebra.live.module.large.applyquestion.LiveApplyQuestionViewModel
import com.vallenix.zebra.live.module.large.audiomic.LiveMicViewModel
import com.vallenix.zebra.live.module.large.chat.live.view.LiveChatModelView
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.LiveChatViewModel
import com.vallenix.zebra.live.module.large.cornerstone.LargeLiveCornerStonePresenter
import com.vallenix.zebra.live.module.large.countdown.CountDownModelView
import com.vallenix.zebra.live.module.large.countdown.CountDownViewModel
import com.vallenix.zebra.live.module.large.hd.LiveHdVideoModelView
import com.vallenix.zebra.live.module.large.hd.LiveHdVideoViewModel
import com.vallenix.zebra.live.module.large.keynote.LiveKeynoteModelView
import com.vallenix.zebra.live.module.large.member.LargeLiveMemberModelView
import com.vallenix.zebra.live.module.large.member.LiveMemberViewModel
import com.vallenix.zebra.live.module.large.monitor.RoomMonitorViewModel
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel
import com.vallenix.zebra.live.module.large.network.NetworkTipModelView
import com.vallenix.zebra.live.module.large.photo.PhotoUploadModelView
import com.vallenix.zebra.live.module.large.photo.PhotoUploadViewModel
import com.vallenix.zebra.live.module.large.ppt.PPTLiveModelView
import com.vallenix.zebra.live.module.large.report.LiveReportModelView
import com.vallenix.zebra.live.module.large.report.LiveReportViewModel
import com.vallenix.zebra.live.module.large.resource.LiveResourceInfoModelView
import com.vallenix.zebra.live.module.large.resource.LiveResourceInfoViewModel
import com.vallenix.zebra.live.module.large.rightpanel.LiveRightPanelModelView
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.module.large.roomstatus.LiveRoomStatusModelView
import com.vallenix.zebra.live.module.large.roomstatus.LiveRoomStatusViewModel
import com.vallenix.zebra.live.module.large.stage.LiveStageViewModel
import com.vallenix.zebra.live.module.large.stage.LiveTitleBarModelView
import com.vallenix.zebra.live.module.large.tab.LiveTabBarModelView
import com.vallenix.zebra.live.module.large.tab.LiveTabBarViewModel
import com.vallenix.zebra.live.module.large.teachervideo.LiveTeacherVideoModelView
import com.vallenix.zebra.live.module.large.teachervideo.LiveTeacherVideoViewModel
import com.vallenix.zebra.live.module.large.videomic.LiveApplyVideoModelView
import com.vallenix.zebra.live.module.large.videomic.LiveApplyVideoViewModel
import com.vallenix.zebra.live.module.large.videomic.LiveVideoInviteModelView
import com.vallenix.zebra.live.module.large.videomic.LiveVideoInviteViewModel
import com.vallenix.zebra.live.module.large.videomic.LiveVideoModelView
import com.vallenix.zebra.live.module.large.videomic.LiveVideoViewModel
import com.vallenix.zebra.live.module.magic.IndicateModelView
import com.vallenix.zebra.live.module.magic.IndicateViewModel
import com.vallenix.zebra.live.module.page.LivePageViewModel
import com.vallenix.zebra.live.module.playvideo.LivePlayVideoModelView
import com.vallenix.zebra.live.module.playvideo.LivePlayVideoViewModel
import com.vallenix.zebra.live.module.stroke.StrokeLiveModelView
import com.vallenix.zebra.live.module.stroke.StrokeLiveViewModel
import com.vallenix.zebra.live.room.LiveEngineManager
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.LiveController
import com.vallenix.zebra.live.room.annotation.LiveEngine
import com.vallenix.zebra.live.room.annotation.RoomModule
import kotlin.jvm.JvmField

class LiveRoomModules : BaseRoomModuleHolder() {
    @LiveEngine
    @RoomModule
    @JvmField
    var liveEngineManager: LiveEngineManager? = null
    /**
     * Paired with liveMemberModelView further down, a LargeLiveMemberModelView from the same
     * member package.
     */
    @RoomModule
    @JvmField
    var liveMemberViewModel: LiveMemberViewModel? = null
    /**
     * Holds a RoomMonitorViewModel; no model view from the monitor package sits in this class.
     */
    @RoomModule
    @JvmField
    var roomMonitorPresenter: RoomMonitorViewModel? = null
    /**
     * Paired with liveTabBarModelView from the same tab package.
     */
    @RoomModule
    @JvmField
    var liveTabBarViewModel: LiveTabBarViewModel? = null
    /**
     * Paired with reportModelView, both from the report package.
     */
    @RoomModule
    @JvmField
    var reportViewModel: LiveReportViewModel? = null
    /**
     * A model view placed among the view models; the keynote package supplies no view model slot
     * here.
     */
    @RoomModule
    @JvmField
    var keynoteModelView: LiveKeynoteModelView? = null
    /**
     * Paired with strokeModelView from the stroke package.
     */
    @RoomModule
    @JvmField
    var strokeViewModel: StrokeLiveViewModel? = null
    /**
     * Chat is the one area whose view model and model view are declared next to each other, here
     * and in the next slot.
     */
    @RoomModule
    @JvmField
    var largeLiveChatViewModel: LiveChatViewModel? = null
    @RoomModule
    @JvmField
    var liveChatModelView: LiveChatModelView? = null
    /**
     * Paired with countDownModelView near the end, both from the countdown package.
     */
    @RoomModule
    @JvmField
    var countDownVideModel: CountDownViewModel? = null
    /**
     * Paired with photoUploadModelView from the photo package.
     */
    @RoomModule
    @JvmField
    var photoUploadViewModel: PhotoUploadViewModel? = null
    /**
     * Holds a NetworkStatusViewModel; its partner from the network package is networkTipModelView.
     */
    @RoomModule
    @JvmField
    var networkStatusViewModel: NetworkStatusViewModel? = null
    /**
     * Typed IndicateViewModel from the magic package and paired with magicModelView.
     */
    @RoomModule
    @JvmField
    var magicViewModel: IndicateViewModel? = null
    /**
     * From here to liveResourceInfoViewModel, every view model except the mic one has a model view
     * partner declared from applyQuestionModelView onward.
     */
    @RoomModule
    @JvmField
    var applyQuestionViewModel: LiveApplyQuestionViewModel? = null
    @RoomModule
    @JvmField
    var liveVideoViewModel: LiveVideoViewModel? = null
    @RoomModule
    @JvmField
    var rightPanelViewModel: RightPanelViewModel? = null
    @RoomModule
    @JvmField
    var liveTeacherVideoViewModel: LiveTeacherVideoViewModel? = null
    @RoomModule
    @JvmField
    var roomStatusViewModel: LiveRoomStatusViewModel? = null
    /**
     * Paired with liveTitleBarModelView, which comes from the same stage package.
     */
    @RoomModule
    @JvmField
    var liveStageViewModel: LiveStageViewModel? = null
    /**
     * The mic slot has no model view partner in this class.
     */
    @RoomModule
    @JvmField
    var liveMicViewModel: LiveMicViewModel? = null
    @RoomModule
    @JvmField
    var liveApplyVideoViewModel: LiveApplyVideoViewModel? = null
    @RoomModule
    @JvmField
    var liveVideoInviteViewModel: LiveVideoInviteViewModel? = null
    @RoomModule
    @JvmField
    var liveHdVideoViewModel: LiveHdVideoViewModel? = null
    @RoomModule
    @JvmField
    var livePlayVideoViewModel: LivePlayVideoViewModel? = null
    @RoomModule
    @JvmField
    var liveResourceInfoViewModel: LiveResourceInfoViewModel? = null
    /**
     * Model view slots start here; their order differs from the view model order above, so pairs
     * line up by package, not by position.
     */
    @RoomModule
    @JvmField
    var applyQuestionModelView: LiveApplyQuestionModelView? = null
    @RoomModule
    @JvmField
    var liveVideoModelView: LiveVideoModelView? = null
    @RoomModule
    @JvmField
    var rightPanelModelView: LiveRightPanelModelView? = null
    @RoomModule
    @JvmField
    var liveTeacherVideoModelView: LiveTeacherVideoModelView? = null
    @RoomModule
    @JvmField
    var roomStatusModelView: LiveRoomStatusModelView? = null
    @RoomModule
    @JvmField
    var liveMemberModelView: LargeLiveMemberModelView? = null
    @RoomModule
    @JvmField
    var strokeModelView: StrokeLiveModelView? = null
    @RoomModule
    @JvmField
    var liveTabBarModelView: LiveTabBarModelView? = null
    @RoomModule
    @JvmField
    var liveTitleBarModelView: LiveTitleBarModelView? = null
    @RoomModule
    @JvmField
    var reportModelView: LiveReportModelView? = null
    @RoomModule
    @JvmField
    var networkTipModelView: NetworkTipModelView? = null
    @RoomModule
    @JvmField
    var liveApplyVideoModelView: LiveApplyVideoModelView? = null
    @RoomModule
    @JvmField
    var liveVideoInviteModelView: LiveVideoInviteModelView? = null
    @RoomModule
    @JvmField
    var liveHdVideoModelView: LiveHdVideoModelView? = null
    @RoomModule
    @JvmField
    var livePlayVideoModelView: LivePlayVideoModelView? = null
    @RoomModule
    @JvmField
    var liveResourceInfoModelView: LiveResourceInfoModelView? = null
    @RoomModule
    @JvmField
    var photoUploadModelView: PhotoUploadModelView? = null
    @RoomModule
    @JvmField
    var countDownModelView: CountDownModelView? = null
    /**
     * The ppt package contributes only this model view.
     */
    @RoomModule
    @JvmField
    var pptModelView: PPTLiveModelView? = null
    @RoomModule
    @JvmField
    var magicModelView: IndicateModelView? = null
    /**
     * LivePageViewModel comes from the page package and has no model view slot here.
     */
    @RoomModule
    @JvmField
    var pageViewModel: LivePageViewModel? = null

    @CornerStone
    @RoomModule
    private var liveCornerStonePresenter: LargeLiveCornerStonePresenter? = null

    @LiveController
    private var lectureControllerBuilder: BlockStrategyInterceptor? = null


    /**
     * Stores the value as given, null included, replacing any earlier one; there is no matching
     * getter.
     */
    fun setLectureControllerBuilder(
        lectureControllerBuilder: BlockStrategyInterceptor?,
    ) {
        this.lectureControllerBuilder = lectureControllerBuilder
    }
}
