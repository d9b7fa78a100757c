/*
 * Routes room user data, tagged by integer type codes, into the shared room state and then out to
 * registered handlers. onUserData is the entry point. It unpacks bundle types, such as room info,
 * enter results and snapshots, into their nested parts and passes each part to innerOnUserData.
 * innerOnUserData first applies the item to the BaseRoom through updateBaseRoomWithUserData and
 * then hands it to each registered UserDataHandler in registration order. Teacher details also
 * reach the room's user manager as a UserInfo. The handler list is emptied on detach, so handlers
 * must be registered again to receive data.
 */
package com.vallenix.zebra.live.module.large.cornerstone;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.conan.BaseRoom;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.large.AdminEnterResult;
import com.vallenix.zebra.live.engine.conan.large.Membership;
import com.vallenix.zebra.live.engine.conan.large.RoomInfo;
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot;
import com.vallenix.zebra.live.engine.conan.large.StudentEnterResult;
import com.vallenix.zebra.live.engine.conan.large.TeacherEnterResult;
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.LargeCornerStoneView;
import unnamed.AppLog;
import unnamed.UserDataHandler;
import unnamed.UserInfo;

public abstract class LargeCornerStonePresenter extends BaseP<LargeCornerStoneView> {

    /**
     * Handlers kept in insertion order; register skips null and any handler already present by
     * equals.
     */
    private List<UserDataHandler> userDataHandlerList = new ArrayList<>();

    /**
     * Applies one item to the BaseRoom by its type code. Unlisted types, including every bundle
     * type other than 130600, change nothing here but still reach handlers through
     * innerOnUserData.
     */
    private void updateBaseRoomWithUserData(IUserData data) {
        if (data == null) {
            return;
        }

        switch (data.getType()) {
            case 130001: {
                PageState pageState = (PageState) data;
                getBaseRoom().updatePageState(pageState);
                break;
            }
            case 130102: {
                ActiveStage activeStage = (ActiveStage) data;
                getBaseRoom().activeStage(activeStage);
                break;
            }
            case 130501: {
                Membership membership = (Membership) data;
                getBaseRoom().updateMemberShip(membership);
                break;
            }
            case 130502: {
                TeacherInfo teacherInfo = (TeacherInfo) data;
                // The room info already held by the room is patched in place; if the room holds
                // none yet, only the user manager is updated.
                RoomInfo roomInfo = (RoomInfo) getBaseRoom().getMRoomInfo();
                if (roomInfo != null) {
                    roomInfo.teacherInfoproto = teacherInfo;
                }
                updateTeacherInfo(teacherInfo);
                break;
            }
            // Room info replaces the room's info only after its teacher has been pushed to the
            // user manager.
            case 130600:
                updateRoomInfo((RoomInfo) data);
                break;
        }
    }

    private void updateRoomInfo(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }
        updateTeacherInfo(roomInfo.teacherInfoproto);
        getBaseRoom().setMRoomInfo(roomInfo);
    }

    private void updateTeacherInfo(TeacherInfo teacherInfo) {
        // Only a teacher with a nested user record is copied; the new UserInfo gets just its id
        // and nickname.
        if (teacherInfo != null && teacherInfo.userInfo != null) {
            UserInfo userInfo = new UserInfo();
            userInfo.id = teacherInfo.userInfo.userId;
            userInfo.name = teacherInfo.userInfo.nickname;
            getRoomInterface().getUserManager().updateUser(userInfo);
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Handlers are dropped once the base detach has run, so a detached presenter keeps no
        // references to them.
        unregisterAll();
    }

    /**
     * Returns this so calls chain, e.g. register(a).register(b); a second register(a) is ignored.
     */
    public LargeCornerStonePresenter register(UserDataHandler handler) {
        if (handler != null && !userDataHandlerList.contains(handler)) {
            userDataHandlerList.add(handler);
        }
        return this;
    }

    public void unregisterAll() {
        userDataHandlerList.clear();
    }

    public void onUserData(IUserData data) {
        // Dispatch is on here, so items of types not unpacked below still reach innerOnUserData.
        onUserData(data, true);
    }

    /**
     * Every nested part is delivered with dispatch off, which stops innerOnUserData from calling
     * back into this method. Null parts are skipped by innerOnUserData. Type 130002 is dropped,
     * and any type not listed is delivered only when dispatch is true.
     */
    public void onUserData(IUserData userData, boolean dispatch) {
        if (userData == null) {
            return;
        }
        AppLog.info("LargeCornerStonePresenter-onUserData", userData.toString());

        switch (userData.getType()) {
            case 130600: {
                RoomInfo roomInfo = (RoomInfo) userData;
                // Room info goes first so that the page state, membership and teacher info that
                // follow land on a room that already holds this info; its teacher was already
                // pushed to the user manager, and the next line re-applies it and shows it to
                // handlers as its own item.
                innerOnUserData(roomInfo, false);
                innerOnUserData(roomInfo.teacherInfoproto, false);
                innerOnUserData(roomInfo.stageInfo, false);
                innerOnUserData(roomInfo.keynoteInfo, false);
                innerOnUserData(roomInfo.pageState, false);
                innerOnUserData(roomInfo.playingState, false);
                innerOnUserData(roomInfo.membership, false);
                break;
            }
            case 130507: {
                // The teacher enter result itself reaches handlers before its room info; its
                // playing state and membership are not unpacked.
                TeacherEnterResult teacherEnterResult = (TeacherEnterResult) userData;
                innerOnUserData(teacherEnterResult, false);
                innerOnUserData(teacherEnterResult.getRoomInfo(), false);
                innerOnUserData(teacherEnterResult.getRoomInfo().stageInfo, false);
                innerOnUserData(teacherEnterResult.getRoomInfo().keynoteInfo, false);
                innerOnUserData(teacherEnterResult.getRoomInfo().pageState, false);
                break;
            }
            case 130506: {
                // The student enter result itself is not delivered; its student state comes first
                // and its subscribed state last, around the room info parts.
                StudentEnterResult roomJoinResult = (StudentEnterResult) userData;
                innerOnUserData(roomJoinResult.getStudentState(), false);
                innerOnUserData(roomJoinResult.getRoomInfo(), false);
                innerOnUserData(roomJoinResult.getRoomInfo().stageInfo, false);
                innerOnUserData(roomJoinResult.getRoomInfo().keynoteInfo, false);
                innerOnUserData(roomJoinResult.getRoomInfo().pageState, false);
                innerOnUserData(roomJoinResult.getUserSubscribedState(), false);
                break;
            }
            case 130508: {
                // The same parts as a bare room info except the teacher info, which still reaches
                // the user manager through updateRoomInfo.
                AdminEnterResult roomJoinResult = (AdminEnterResult) userData;
                innerOnUserData(roomJoinResult.getRoomInfo(), false);
                innerOnUserData(roomJoinResult.getRoomInfo().stageInfo, false);
                innerOnUserData(roomJoinResult.getRoomInfo().keynoteInfo, false);
                innerOnUserData(roomJoinResult.getRoomInfo().pageState, false);
                innerOnUserData(roomJoinResult.getRoomInfo().playingState, false);
                innerOnUserData(roomJoinResult.getRoomInfo().membership, false);
                break;
            }
            case 130601: {
                // Only the snapshot's room info, stage, keynote and page state are delivered, not
                // the snapshot itself.
                RoomSnapshot roomSnapshot = (RoomSnapshot) userData;
                innerOnUserData(roomSnapshot.getRoomInfo(), false);
                innerOnUserData(roomSnapshot.getRoomInfo().stageInfo, false);
                innerOnUserData(roomSnapshot.getRoomInfo().keynoteInfo, false);
                innerOnUserData(roomSnapshot.getRoomInfo().pageState, false);
                break;
            }
            case 130102: {
                innerOnUserData(userData, false);
                break;
            }
            // Active stage and page state are delivered whatever the dispatch flag says.
            case 130001: {
                innerOnUserData((PageState) userData, false);
                break;
            }
            case 130002: {
                break;
            }
            default:
                dispatchUserDataIfNeeded(dispatch, userData);
                break;
        }
    }

    /**
     * With dispatch false the item is dropped; with true it is delivered without passing through
     * onUserData again.
     */
    public void dispatchUserDataIfNeeded(boolean dispatch, IUserData userData) {
        if (dispatch) {
            innerOnUserData(userData, false);
        }
    }

    /**
     * The item is applied to the room before the handlers run, so handlers read an already updated
     * BaseRoom. With dispatch true the item then goes through onUserData with dispatch off, where
     * a listed type such as a page state is delivered a second time.
     */
    public void innerOnUserData(@Nullable IUserData userData, boolean dispatch) {
        if (userData == null) {
            return;
        }

        updateBaseRoomWithUserData(userData);
        for (UserDataHandler eventCallback : userDataHandlerList) {
            eventCallback.onUserData(userData);
        }
        if (dispatch) {
            onUserData(userData, false);
        }
    }

    public BaseRoom getBaseRoom() {
        // The room is fetched through getRoomInterface on each call, not cached here.
        return getRoomInterface().getRoom();
    }

    @Override
    public Class<LargeCornerStoneView> getViewClass() {
        return LargeCornerStoneView.class;
    }
}
