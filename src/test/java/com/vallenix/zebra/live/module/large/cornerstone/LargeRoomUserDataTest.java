/*
 * Drives the large room's cornerstone presenter directly with user data objects and checks how the
 * shared room state and a registered member view model change. The presenter and the member model
 * are injected with the same ComponentStore, so both act on one room, and the member model is
 * registered before any data is sent. Other tests round-trip a widget config and a section through
 * their protobuf forms. The keynote test builds a widget state from raw proto bytes, delivers it
 * inside a room info, then turns to the room's current page and checks the room action that
 * results.
 */
package com.vallenix.zebra.live.module.large.cornerstone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.conan.WhiteBoardPage;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;

import com.vallenix.zebra.live.engine.conan.Section;
import com.vallenix.zebra.live.engine.conan.large.Membership;
import com.vallenix.zebra.live.engine.conan.large.RoomInfo;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.module.large.member.LiveMemberViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import unnamed.ComponentStore;

/**
 * The large room's user data as the live engine hands it to the room's cornerstone presenter
 * (its engine callback): the room info and a later membership update change the room's state,
 * and the member module registered with the presenter gets each item (the online count).
 */
@RunWith(RobolectricTestRunner.class)
public class LargeRoomUserDataTest {

    @Test
    public void membershipFromTheEngineUpdatesTheRoomAndTheMemberModule() {
        // The store holds the room whose state the assertions read through getRoom.
        ComponentStore room = new ComponentStore(null);
        LargeLiveCornerStonePresenter presenter = new LargeLiveCornerStonePresenter();
        presenter.inject(room);
        LiveMemberViewModel members = new LiveMemberViewModel();
        members.inject(room);
        presenter.register(members);

        RoomInfo roomInfo = new RoomInfo();
        roomInfo.membership = new Membership();
        roomInfo.membership.userCount = 12;
        // The first item is a whole room info carrying a membership of 12 users.
        presenter.getLiveEngineCallback().onUserData(roomInfo);

        // assertSame shows that the presenter stores this exact object as the room info.
        assertSame(roomInfo, room.getRoom().getMRoomInfo());
        assertEquals(12, (int) members.getOnlineNumbersFlow().getValue());

        Membership update = new Membership();
        update.userCount = 37;
        // A bare membership arrives on its own as a later update.
        presenter.getLiveEngineCallback().onUserData(update);

        // The update replaces the membership inside the room info stored earlier, so that same
        // room info now points at the object with 37 users.
        assertSame(update, roomInfo.membership);
        assertEquals(37, (int) members.getOnlineNumbersFlow().getValue());
    }

    /** A widget config whose data is a JSON array, not an object, is read with its data left unset. */
    @Test
    public void widgetConfigWhoseDataIsNotAnObjectKeepsItsData() {
        // The data bytes are the UTF-8 text of the JSON array [1, 2], which is not an object.
        WidgetConfig config = new WidgetConfig().fromProto(UserDatasProto.WidgetConfigProto.newBuilder()
                .setData(ByteString.copyFromUtf8("[1, 2]")).build());
        assertNull(config.data);
    }

    /** A web app section written and read back keeps its config URL. */
    @Test
    public void sectionKeepsItsAppConfigUrlThroughToProto() {
        Section section = new Section();
        section.audioId = "";
        section.appConfigId = "config-1";
        section.appUrl = "https://app.example/index.html";
        section.appConfigUrl = "https://app.example/config.json";
        // toProto followed by fromProto on a fresh section is a full round trip; fromProto's
        // result is cast back to Section.
        Section back = (Section) new Section().fromProto(section.toProto());
        assertEquals("config-1", back.appConfigId);
        assertEquals("https://app.example/config.json", back.appConfigUrl);
    }

    @Test
    public void keynoteWidgetInTheRoomInfoGivesTheRoomItsPages() {
        ComponentStore room = new ComponentStore(null);
        LargeLiveCornerStonePresenter presenter = new LargeLiveCornerStonePresenter();
        presenter.inject(room);
        // The widget state is built as proto bytes with org id 3 and widget id 2009. Its JSON data
        // has no keynotes, one whiteboard with page id 7, and a page state that points at that
        // whiteboard at index 0.
        byte[] bytes = UserDatasProto.WidgetStateProto.newBuilder()
                .setKey(UserDatasProto.WidgetKeyProto.newBuilder().setOrgId(3).setWidgetId(2009))
                .setData(ByteString.copyFromUtf8("{\"keynotes\":[],\"whiteboards\":[{\"pageId\":7}],"
                        + "\"pageState\":{\"type\":\"whiteboard\",\"pageId\":7,\"whiteboard\":{\"whiteboardIndex\":0}}}"))
                .build().toByteArray();
        RoomInfo roomInfo = new RoomInfo();
        // The bytes are parsed back through WidgetState and placed in the room info's global
        // widget state list.
        roomInfo.globalWidgetState.add((WidgetState) new WidgetState().parse(new ByteArrayInputStream(bytes)));
        presenter.getLiveEngineCallback().onUserData(roomInfo);

        // Turning to the room's own current page state makes the room post an action for that
        // page.
        room.getRoom().turn2Page(room.getRoom().getCurrentPageState());

        // The action's type is expected to be 0 and its first item a WhiteBoardPage, matching the
        // whiteboard page state in the JSON.
        assertEquals(0, room.getRoom().getMRoomAction().getValue().getType());
        assertTrue(room.getRoom().getMRoomAction().getValue().getItems().get(0) instanceof WhiteBoardPage);
    }
}
