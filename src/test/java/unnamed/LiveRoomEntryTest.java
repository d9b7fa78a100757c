/*
 * Starts a lecture channel from a ticket built out of an episode's room key, then checks three
 * things: the listener gets onConnected, the channel reports connected, and the shared engine
 * state is marked entered. The first test does the engine and cookie set-up itself and points the
 * ticket's scheduler at localhost. It then polls the main looper until onConnected or onError
 * fires, or until 20 seconds pass. A second test checks that data matched by the channel's
 * constructor filter is refused by sendUserData.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.tutor.enterroomkeypath.RoomKey;
import com.vallenix.zebra.live.engine.Ticket;
import com.vallenix.zebra.live.engine.conan.AllBan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Room entry as the live room drives it: the episode's room key becomes the ticket
 * (TicketParser), the room's engine controller (the lecture channel, LectureChannel) starts the
 * live session, hands the user config to the engine and enters the room; the engine's enter result
 * reaches the room's listeners as onConnected through HandlerEngineCallback. The channel's filter
 * keeps blocked user data from being sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomEntryTest {

    private VideoController controller;

    @After
    public void leaveRoom() {
        if (controller != null) {
            controller.stop();
        }
    }

    @Test
    public void startLiveEntersTheRoomAndTellsTheListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start (ApplicationInitHelper, still out of the build) sets up the engine and the
        // default cookie handler; the host does that part here.
        EngineSdk.onAppInit(app, new EngineLogger());
        CookieHandler.setDefault(new CookieManager());

        LiveEpisode episode = new LiveEpisode();
        // The room id and the key's values are not read back by the test; they only feed
        // TicketParser.
        episode.liveRoomId = 4021;
        episode.roomKey = new RoomKey(2, "room-signature", 77);
        Ticket ticket = TicketParser.parse(episode);
        // The engine's parameter request goes to this machine (nothing listens, so it fails and
        // the engine connects with its stored parameters).
        ticket.setSchedulerHost("localhost");

        // One-element arrays, because the anonymous listener can capture only effectively final
        // locals but still has to set the flags.
        final boolean[] connected = {false};
        final boolean[] failed = {false};
        UserDataListener listener = new UserDataListenerBase() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }

            @Override
            public void onError(int code, int extra) {
                failed[0] = true;
            }
        };
        controller = new LectureChannel(null);
        controller.addListener(listener);
        controller.startLive(ticket);

        long deadline = System.currentTimeMillis() + 20_000;
        // Ends on whichever comes first: a connect, an error or the deadline. A timeout leaves
        // both flags false, so assertTrue(connected[0]) is what fails.
        while (!connected[0] && !failed[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Checked first, so an engine error shows up as a failure rather than as a missing
        // connect.
        assertFalse(failed[0]);
        assertTrue(connected[0]);
        assertTrue(controller.isConnected());
        assertTrue(EngineStateHolder.getInstance().isRoomEntered());
    }

    @Test
    public void blockedUserDataIsNotSent() {
        // The filter returns true for AllBan, and the assertion expects sendUserData to return
        // false for data the filter matches.
        LectureChannel channel = new LectureChannel(userData -> userData instanceof AllBan);
        assertFalse(channel.sendUserData(new AllBan()));
    }
}
