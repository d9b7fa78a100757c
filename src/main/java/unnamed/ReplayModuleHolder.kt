/*
 * Holds the replay room's module instances as public nullable fields marked RoomModule; JvmField
 * makes each a plain Java field with no getter or setter, so code that sets fields directly can
 * fill them. Two fields carry an extra role annotation, ReplayEngine on the engine manager and
 * CornerStone on the presenter, which sets them apart from the other modules. Most modules come as
 * a view model and model view pair, such as chat, video, stroke and gesture. Every field starts
 * null, so code reading one must allow for a module that was never filled.
 */
package unnamed

import com.vallenix.zebra.live.module.large.audiomic.ReplayMicViewModel
import com.vallenix.zebra.live.module.large.chat.live.view.ReplayChatModelView
import com.vallenix.zebra.live.module.large.chat.live.viewmodel.ReplayChatViewModel
import com.vallenix.zebra.live.module.large.cornerstone.LargeReplayCornerStonePresenter
import com.vallenix.zebra.live.module.large.hd.ReplayHdVideoModelView
import com.vallenix.zebra.live.module.large.hd.ReplayHdVideoViewModel
import com.vallenix.zebra.live.module.large.keynote.ReplayKeynoteModelView
import com.vallenix.zebra.live.module.large.ppt.PPTReplayModelView
import com.vallenix.zebra.live.module.large.resource.ReplayResourceInfoModelView
import com.vallenix.zebra.live.module.large.resource.ReplayResourceInfoViewModel
import com.vallenix.zebra.live.module.large.rightpanel.ReplayRightPanelModelView
import com.vallenix.zebra.live.module.large.tab.ReplayBottomBarModelView
import com.vallenix.zebra.live.module.large.teachervideo.ReplayTeacherVideoModelView
import com.vallenix.zebra.live.module.large.teachervideo.ReplayTeacherVideoViewModel
import com.vallenix.zebra.live.module.large.videomic.ReplayVideoModelView
import com.vallenix.zebra.live.module.large.videomic.ReplayVideoViewModel
import com.vallenix.zebra.live.module.magic.IndicateModelView
import com.vallenix.zebra.live.module.magic.IndicateViewModel
import com.vallenix.zebra.live.module.page.ReplayPageViewModel
import com.vallenix.zebra.live.module.playvideo.ReplayPlayVideoModelView
import com.vallenix.zebra.live.module.playvideo.ReplayPlayVideoViewModel
import com.vallenix.zebra.live.module.replay.gesture.GestureModelView
import com.vallenix.zebra.live.module.replay.gesture.GestureViewModel
import com.vallenix.zebra.live.module.replay.roomstatus.ReplayRoomStatusModelView
import com.vallenix.zebra.live.module.replay.roomstatus.ReplayRoomStatusViewModel
import com.vallenix.zebra.live.module.replay.speed.ReplaySpeedModelView
import com.vallenix.zebra.live.module.stroke.StrokeReplayModelView
import com.vallenix.zebra.live.module.stroke.StrokeReplayViewModel
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.room.annotation.CornerStone
import com.vallenix.zebra.live.room.annotation.ReplayEngine
import com.vallenix.zebra.live.room.annotation.RoomModule

/**
 * The replay room's modules (ConanLargeReplayActivity): filled by RoomModuleInjector, one
 * nullable field per module, as in LiveRoomModules.
 */
class ReplayModuleHolder : BaseRoomModuleHolder() {
    /**
     * The only field marked ReplayEngine as well as RoomModule.
     */
    @ReplayEngine
    @RoomModule
    @JvmField
    var replayEngineManager: ReplayEngineManager? = null
    /**
     * The only field marked CornerStone; its type is the large-replay presenter.
     */
    @CornerStone
    @RoomModule
    @JvmField
    var cornerStonePresenter: LargeReplayCornerStonePresenter? = null
    /**
     * Resource info comes as this view model plus the model view in the next field.
     */
    @RoomModule
    @JvmField
    var replayResourceInfoViewModel: ReplayResourceInfoViewModel? = null
    @RoomModule
    @JvmField
    var replayResourceInfoModelView: ReplayResourceInfoModelView? = null
    /**
     * The page view model has no model view of its own here; the keynote and PPT model views are
     * separate fields.
     */
    @RoomModule
    @JvmField
    var pageViewModel: ReplayPageViewModel? = null
    @RoomModule
    @JvmField
    var keynoteModelView: ReplayKeynoteModelView? = null
    @RoomModule
    @JvmField
    var replayChatViewModel: ReplayChatViewModel? = null
    @RoomModule
    @JvmField
    var replayChatModelView: ReplayChatModelView? = null
    @RoomModule
    @JvmField
    var rightPanelModelView: ReplayRightPanelModelView? = null
    @RoomModule
    @JvmField
    var replayPlayVideoViewModel: ReplayPlayVideoViewModel? = null
    @RoomModule
    @JvmField
    var replayPlayVideoModelView: ReplayPlayVideoModelView? = null
    @RoomModule
    @JvmField
    var replayTeacherVideoViewModel: ReplayTeacherVideoViewModel? = null
    @RoomModule
    @JvmField
    var replayTeacherVideoModelView: ReplayTeacherVideoModelView? = null
    @RoomModule
    @JvmField
    var replayHdVideoViewModel: ReplayHdVideoViewModel? = null
    @RoomModule
    @JvmField
    var replayHdVideoModelView: ReplayHdVideoModelView? = null
    @RoomModule
    @JvmField
    var strokeViewModel: StrokeReplayViewModel? = null
    @RoomModule
    @JvmField
    var strokeModelView: StrokeReplayModelView? = null
    /**
     * The mic module is held as a view model only, with no mic model view.
     */
    @RoomModule
    @JvmField
    var micViewModel: ReplayMicViewModel? = null
    @RoomModule
    @JvmField
    var videoViewModel: ReplayVideoViewModel? = null
    @RoomModule
    @JvmField
    var videoModelView: ReplayVideoModelView? = null
    @RoomModule
    @JvmField
    var roomStatusViewModel: ReplayRoomStatusViewModel? = null
    @RoomModule
    @JvmField
    var roomStatusModelView: ReplayRoomStatusModelView? = null
    @RoomModule
    @JvmField
    var magicViewModel: IndicateViewModel? = null
    @RoomModule
    @JvmField
    var magicModelView: IndicateModelView? = null
    @RoomModule
    @JvmField
    var gestureViewModel: GestureViewModel? = null
    @RoomModule
    @JvmField
    var gestureModelView: GestureModelView? = null
    /**
     * The PPT model view stands alone, with no matching view model field.
     */
    @RoomModule
    @JvmField
    var pptModelView: PPTReplayModelView? = null
    /**
     * The bottom bar and speed modules are held as model views only, with no view model fields.
     */
    @RoomModule
    @JvmField
    var replayBottomBarModelView: ReplayBottomBarModelView? = null
    @RoomModule
    @JvmField
    var replaySpeedModelView: ReplaySpeedModelView? = null
}
