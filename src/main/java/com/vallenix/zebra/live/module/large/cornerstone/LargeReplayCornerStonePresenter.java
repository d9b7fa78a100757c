/*
 * Replays recorded room data through the base presenter and keeps a RoomSnapshot that seek updates
 * are folded into. A snapshot arriving at onUserData is delivered whole and stored, while other
 * data follows the base routing. On a simulated room, updateRoomSnapshot folds the list into the
 * stored snapshot. It then delivers queued early data, the snapshot, its room info parts, a
 * state-change call to the seek handlers and queued late data, in that order. Seek handlers
 * receive this presenter as a sender, through which they can deliver data at once or queue it
 * before or after the snapshot.
 */
package com.vallenix.zebra.live.module.large.cornerstone;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.AllBanState;
import com.vallenix.zebra.live.engine.conan.PageGroupState;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState;
import com.vallenix.zebra.live.engine.conan.RoomOnMicState;
import com.vallenix.zebra.live.engine.conan.Stroke;
import com.vallenix.zebra.live.engine.conan.common.PlayingState;
import com.vallenix.zebra.live.engine.conan.large.Membership;
import com.vallenix.zebra.live.engine.conan.large.RoomInfo;
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot;
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ReplayLogger;
import unnamed.RateLimitedLogger;
import unnamed.ReplayControllerListener;
import unnamed.ReplayControllerListenerAdapter;
import unnamed.ReplayCallbackProvider;
import unnamed.UserDataSender;
import unnamed.UserEventCallback;

public class LargeReplayCornerStonePresenter extends LargeCornerStonePresenter  implements ReplayCallbackProvider,UserDataSender {

    private ReplayLogger log = RateLimitedLogger.forTag("LargeReplayCornerStone");
    private ReplayControllerListener replayControllerCallback;
    /**
     * Null until a snapshot arrives; while null, updateRoomSnapshot does nothing.
     */
    private RoomSnapshot roomSnapshot = null;
    /**
     * Filled by sendUserDataEarly and sendUserDataLater. Both are cleared when a fold starts, so
     * only data queued during that fold is delivered: early items before the snapshot, late items
     * after onStateChanged.
     */
    private List<IUserData> preList = new ArrayList<>();
    private List<IUserData> afterList = new ArrayList<>();

    /**
     * Seek handlers in registration order; unlike register, this list does not filter null or
     * duplicates.
     */
    protected List<UserEventCallback> replayUserdataSeekingHandlerList = new ArrayList<>();

    private ReplayControllerListener getReplayControllerCallback() {
        if (replayControllerCallback == null) {
            replayControllerCallback = new ReplayControllerListenerAdapter() {
                @Override
                public void onSimulatedRoom(List<IUserData> userDataList) {
                    RoomSnapshot newRoomSnapshot = null;
                    // If the list holds several snapshots, the last one wins. If it holds none,
                    // the snapshot stored earlier is updated, and if none was stored either, the
                    // list is ignored.
                    for (IUserData userData : userDataList) {
                        if (userData instanceof RoomSnapshot) {
                            newRoomSnapshot = (RoomSnapshot) userData;
                        }
                    }
                    if (newRoomSnapshot != null) {
                        resetRoom(newRoomSnapshot);
                    }
                    updateRoomSnapshot(userDataList);
                }

                @Override
                public void onUserData(IUserData userData) {
                    // Plain data takes the one-argument path, so dispatch is on.
                    LargeReplayCornerStonePresenter.this.onUserData(userData);
                }
            };
        }
        return replayControllerCallback;
    }

    private void updateRoomSnapshot(List<IUserData> userDataList) {
        if (roomSnapshot == null) {
            return;
        }
        List<IUserData> newUserDataList = new ArrayList<>();
        preList.clear();
        afterList.clear();
        // Seek handlers are reset before any data of this fold reaches them.
        for (UserEventCallback userEventCallback : replayUserdataSeekingHandlerList) {
            userEventCallback.onReset();
        }
        // The snapshot's room info is changed in place; each item replaces one of its fields, is
        // kept as a message, is delivered at once, or goes to the seek handlers.
        for (IUserData data : userDataList) {
            switch (data.getType()) {
                case 130001:
                    roomSnapshot.roomInfo.pageState = (PageState) data;
                    break;
                case 130102:
                    roomSnapshot.roomInfo.stageInfo.activeStage((ActiveStage) data);
                    break;
                case 130002:
                    roomSnapshot.roomInfo.pageGroupState = (PageGroupState) data;
                    break;
                case 130206:
                    roomSnapshot.roomInfo.allBanState = (AllBanState) data;
                    // Collected items replace the snapshot's messages after the loop, so messages
                    // from earlier folds are discarded.
                    newUserDataList.add(data);
                    break;
                case 130400:
                    // Delivered at once, ahead of the snapshot, and not stored in it.
                    innerOnUserData(data, false);
                    break;
                case 130401:
                    // A stroke is appended only when the page state, stroke info and stroke list
                    // all exist; otherwise it is dropped.
                    if (roomSnapshot.roomInfo.pageState != null) {
                        if (roomSnapshot.roomInfo.pageState.getStrokeInfo() != null) {
                            if (roomSnapshot.roomInfo.pageState.getStrokeInfo().strokes != null) {
                                roomSnapshot.roomInfo.pageState.getStrokeInfo().strokes.add((Stroke) data);
                            }
                        }
                    }
                    break;
                case 130310:
                    RoomApplyMicState roomApplyMicState = (RoomApplyMicState) data;
                    roomSnapshot.roomInfo.roomApplyMicState = roomApplyMicState;
                    break;
                case 130312:
                    RoomOnMicState roomOnMicState = (RoomOnMicState) data;
                    roomSnapshot.roomInfo.roomOnMicState = roomOnMicState;
                    break;
                case 130200:
                case 130202:
                case 142:
                    newUserDataList.add(data);
                    break;
                case 130502:
                    roomSnapshot.roomInfo.teacherInfoproto = (TeacherInfo) data;
                    break;
                case 130501:
                    roomSnapshot.roomInfo.membership = (Membership) data;
                    break;
                case 11001: {
                    WidgetState widgetState = (WidgetState) data;
                    if (isCurrentWebapp(roomSnapshot, ((WidgetState) data).getWidgetKey())) {
                        for (UserEventCallback userEventCallback : replayUserdataSeekingHandlerList) {
                            userEventCallback.onUserUpdated(data, this);
                        }
                    } else {
                        // With no page state an empty list is used, so only the global widgets are
                        // searched. In each list only the first widget with an equal key is
                        // updated, and a key found in neither list changes nothing.
                        List<WidgetState> widgetStateList = roomSnapshot.roomInfo.pageState != null
                                ? roomSnapshot.roomInfo.pageState.widgetState : new ArrayList<WidgetState>();
                        for (WidgetState pageWidgetState : widgetStateList) {
                            if (pageWidgetState.getWidgetKey().equals(widgetState.getWidgetKey())) {
                                pageWidgetState.updateWidgetState(widgetState);
                                break;
                            }
                        }
                        for (WidgetState pageWidgetState : roomSnapshot.roomInfo.globalWidgetState) {
                            if (pageWidgetState.getWidgetKey().equals(widgetState.getWidgetKey())) {
                                pageWidgetState.updateWidgetState(widgetState);
                                break;
                            }
                        }
                    }
                    break;
                }
                case 10002:
                    roomSnapshot.roomInfo.playingState = (PlayingState) data;
                    break;
                default:
                    // Unlisted types go to the seek handlers, including a RoomSnapshot that is in
                    // the list, since its type has no case here.
                    for (UserEventCallback userEventCallback : replayUserdataSeekingHandlerList) {
                        userEventCallback.onUserUpdated(data, this);
                    }
                    break;
            }
        }
        roomSnapshot.messages = newUserDataList;
        for (IUserData data : preList) {
            innerOnUserData(data, false);
        }
        preList.clear();
        // The whole snapshot reaches handlers, but updateBaseRoomWithUserData has no case for its
        // type. Its room info then goes through the base onUserData, which sets the room's info
        // and delivers the teacher, stage, keynote, page, playing state and membership parts in
        // that order.
        innerOnUserData(roomSnapshot, false);
        onUserData(roomSnapshot.roomInfo, false);
        // onStateChanged runs once the room holds the folded state and before the late data is
        // delivered.
        for (UserEventCallback userEventCallback : replayUserdataSeekingHandlerList) {
            userEventCallback.onStateChanged(this);
        }
        for (IUserData data : afterList) {
            innerOnUserData(data, false);
        }
        afterList.clear();
    }

    /**
     * 处理用户数据，收到房间快照时重置房间
     */
    @Override
    public void onUserData(IUserData userData, boolean dispatch) {
        if (userData == null) {
            return;
        }
        // Any type other than a snapshot takes the base routing unchanged.
        if (userData.getType() != 130601) {
            super.onUserData(userData, dispatch);
            return;
        }
        RoomSnapshot newRoomSnapshot = (RoomSnapshot) userData;
        log.info("onUserData", "receive RoomSnapshot, reset=" + newRoomSnapshot.isReset());
        // Unlike the base class, which unpacks a snapshot's parts, this delivers the snapshot
        // whole and then stores it as the target for later folds.
        dispatchUserDataIfNeeded(true, newRoomSnapshot);
        this.resetRoom(newRoomSnapshot);
    }

    @Override
    public void unregisterAll() {
        super.unregisterAll();
        // Seek handlers are dropped too, so detach empties both lists.
        replayUserdataSeekingHandlerList.clear();
    }

    /**
     * 判断是否为当前webapp，目前始终返回 false
     */
    private boolean isCurrentWebapp(RoomSnapshot roomSnapshot, WidgetKey widgetKey) {
        RoomInfo snapshotRoomInfo = roomSnapshot.roomInfo;
        if (snapshotRoomInfo != null) {
            PageState pageState = snapshotRoomInfo.pageState;
        }
        return false;
    }

    private void resetRoom(RoomSnapshot roomSnapshot) {
        this.roomSnapshot = roomSnapshot;
    }

    @Override
    @Nullable
    public ReplayControllerListener getReplayControllerListener() {
        return getReplayControllerCallback();
    }

    public void registerSeekHandler(UserEventCallback replayUserdataSeekingHandler) {
        // A handler added twice is called twice for each event.
        replayUserdataSeekingHandlerList.add(replayUserdataSeekingHandler);
    }

    @Override
    public void sendUserData(@NotNull IUserData data) {
        // Delivered at once, even in the middle of a fold.
        innerOnUserData(data, false);
    }

    public void sendUserDataEarly(@NotNull IUserData data) {
        // Delivered only by a fold in progress, before its snapshot; anything queued outside a
        // fold is cleared when the next fold starts.
        preList.add(data);
    }

    @Override
    public void sendUserDataLater(@NotNull IUserData data) {
        afterList.add(data);
    }
}
