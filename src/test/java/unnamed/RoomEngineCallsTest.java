/*
 * Exercises a live room's engine. One test enters a room with a ticket parsed from an episode,
 * waits for the connection, checks that the network status view model shows Great, and checks that
 * a chat line sent through the controller comes back to the listener. Other tests cover a listener
 * removed during dispatch, the status for an LTE connection, serializer and parser framing of
 * stream info and subscribed state, and the callback muxer passing a key frame straight through.
 * The controller is a field so that leaveRoom can stop it after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.vallenix.engine.common.live.helper.NetworkHelper;
import com.vallenix.engine.record.CallbackMediaMuxer;
import com.vallenix.engine.record.IMediaMuxer;
import com.vallenix.engine.record.MovieWriter;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.sdk.api.CollectLiveDataCallback;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.tutor.enterroomkeypath.RoomKey;
import com.vallenix.zebra.live.engine.Ticket;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.SendMessage;
import com.vallenix.zebra.live.engine.conan.StreamInfo;
import com.vallenix.zebra.live.engine.conan.UserSubscribedState;
import com.vallenix.zebra.live.module.large.network.NetworkStatusViewModel;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.Reference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The engine calls a live room makes once it is in: the network badge's poll reads the engine's network
 * conditions (a good network), and a chat line the room sends goes through the engine's command channel to the
 * room server, which relays it back to the room's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEngineCallsTest {

    /**
     * Only the room-entering test sets this; leaveRoom stops it so the live session ends with that
     * test.
     */
    private VideoController controller;
    /** The engine holds its listeners weakly: the test keeps its own. */
    private UserDataListenerBase listener;

    @After
    public void leaveRoom() {
        // Tests that never build a controller leave it null, so stop is skipped for them.
        if (controller != null) {
            controller.stop();
        }
    }

    /**
     * Polls the condition every 50 ms for up to 20 seconds, idling the main looper each time so
     * that posted callbacks run. It returns quietly on timeout, so each caller follows it with its
     * own assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void networkBadgeIsGreatAndAChatLineComesBack() throws Exception {
        BackendServer.Companion.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        EngineSdk.onAppInit(app, new EngineLogger());
        // A default cookie handler makes java.net HTTP connections keep cookies across requests.
        CookieHandler.setDefault(new CookieManager());
        LiveEpisode episode = new LiveEpisode();
        episode.liveRoomId = 4031;
        episode.roomKey = new RoomKey(2, "room-signature", 77);
        // The ticket is parsed from the episode with room id 4031 and its room key.
        Ticket ticket = TicketParser.parse(episode);

        // One-element arrays let the anonymous listeners change values that Java's
        // effectively-final rule would otherwise forbid.
        final boolean[] connected = {false};
        // Callbacks can arrive off the test thread, so a copy-on-write list holds the received
        // data.
        final List<IUserData> received = new CopyOnWriteArrayList<>();
        controller = new LectureChannel(null);
        listener = new UserDataListenerBase() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }

            @Override
            public void onUserData(IUserData data) {
                received.add(data);
            }
        };
        controller.addListener(listener);
        // The listener is added before startLive, so the connect callback cannot fire before
        // anyone hears it.
        controller.startLive(ticket);
        await(() -> connected[0]);
        assertTrue(connected[0]);

        NetworkStatusViewModel network = new NetworkStatusViewModel();
        // The view model gets the controller before init, so its poll has an engine whose network
        // conditions it can read.
        network.onLiveEngineCtrlReady(controller);
        network.init();
        // The displayed status stays null until the first poll posts one, so the test waits for a
        // value.
        await(() -> network.getDisplayedNetworkStatus().getValue() != null);
        assertEquals(NetworkStatusViewModel.DisplayedNetworkStatus.Great, network.getDisplayedNetworkStatus().getValue());

        assertTrue(controller.sendUserData(new SendMessage.Builder().setContent("大家好").setUserId(77).build()));
        // The relayed line arrives among other user data, so both the wait and the lookup filter
        // by type and take the first SendMessage.
        await(() -> received.stream().anyMatch(d -> d instanceof SendMessage));
        SendMessage line = (SendMessage) received.stream().filter(d -> d instanceof SendMessage).findFirst().orElse(null);
        // A null line turns into an assertion failure rather than a NullPointerException.
        assertEquals("大家好", line != null ? line.content : null);
    }

    /** A listener that leaves while the engine tells of the connection: the listener after it still hears it. */
    @Test
    public void aListenerLeavingOnConnectedLeavesTheOthersConnected() {
        // No ticket is given and nothing connects; the connect message is dispatched by hand
        // below.
        BaseLiveEngine engine = new LectureChannel(null);
        final boolean[] connected = {false};
        UserDataListenerBase leaving = new UserDataListenerBase() {
            @Override
            public void onConnected() {
                // Removing itself during dispatch must not make the engine skip the next listener,
                // and the assertion checks exactly that.
                engine.removeListener(this);
            }
        };
        listener = new UserDataListenerBase() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        };
        engine.addListener(leaving);
        engine.addListener(listener);
        // dispatchMessage is called directly, so the assertion right after it sees the result
        // without idling a looper.
        engine.dispatchMessage(Message.obtain(null, 2000));
        assertTrue(connected[0]);
        // Keeps the leaving listener strongly reachable up to here, so a collection cannot drop it
        // from the engine before dispatch.
        Reference.reachabilityFence(leaving);
    }

    /** A phone on a 4G (LTE) connection: the network status the engine reports is 4. */
    @Test
    public void aPhoneOn4gReportsNetworkStatus4() {
        EngineSdk.onAppInit(RuntimeEnvironment.getApplication(), new EngineLogger());
        ConnectivityManager cm = (ConnectivityManager) EngineManager.getInstance().getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved and restored in finally, so later tests see the original
        // state.
        NetworkInfo before = cm.getActiveNetworkInfo();
        // The shadow replaces the active network with a connected mobile network of LTE subtype.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        try {
            // updateNetworkInfo is called after each change so that getNetworkStatus reflects the
            // network just set.
            NetworkHelper.updateNetworkInfo();
            assertEquals(4, NetworkHelper.getNetworkStatus());
        } finally {
            shadowOf(cm).setActiveNetworkInfo(before);
            NetworkHelper.updateNetworkInfo();
        }
    }

    /** A stream info without a stream key and a subscribed state without business codes are written and read back. */
    @Test
    public void aStreamInfoWithoutKeyAndAStateWithoutCodesGoThroughTheChannelFraming() throws Exception {
        StreamInfo info = new StreamInfo();
        info.setSsrc(1234L);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write gives a positive result even though the stream info's stream key was never set.
        assertTrue(UserDataSerializer.write(out, info) > 0);
        // The parser picks StreamInfo from the framing alone and keeps the ssrc 1234.
        assertEquals(1234L, ((StreamInfo) UserDataParser.parse(new ByteArrayInputStream(out.toByteArray()))).getSsrc());

        UserSubscribedState state = new UserSubscribedState();
        state.setSubscribed(true);
        out = new ByteArrayOutputStream();
        assertTrue(UserDataSerializer.write(out, state) > 0);
        assertTrue(((UserSubscribedState) UserDataParser.parse(new ByteArrayInputStream(out.toByteArray()))).getSubscribed());
    }

    /** Live data collected from the camera: a key frame that comes before any codec config reaches the callback as it is. */
    @Test
    public void aKeyFrameBeforeAnyCodecConfigIsCollectedAsItIs() {
        // The SDK is initialised before the muxer is built, as in the other engine tests.
        EngineSdk.onAppInit(RuntimeEnvironment.getApplication(), new EngineLogger());
        List<byte[]> collected = new ArrayList<>();
        IMediaMuxer muxer = CallbackMediaMuxer.createMediaMuxer(new CollectLiveDataCallback() {
            @Override
            public void onCollectLiveData(byte[] data) {
                // Each array is cloned, so the stored copy does not depend on the caller leaving
                // it unchanged.
                collected.add(data.clone());
            }

            @Override
            public void onError(int code) {
            }
        });
        // addTrack returns the track index used below to write the sample.
        int video = muxer.addTrack(MovieWriter.createVideoEncodeFormat(320, 240, 500_000, 15, 75, 0));
        AVCodecBufferInfo info = new AVCodecBufferInfo();
        info.size = 3;
        // The sample is flagged as a key frame, and no codec config buffer is written before it.
        info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
        muxer.writeSampleData(video, ByteBuffer.wrap(new byte[] {1, 2, 3}), info);
        // Exactly one callback carrying the same three bytes shows that the frame was neither held
        // back nor changed.
        assertEquals(1, collected.size());
        assertArrayEquals(new byte[] {1, 2, 3}, collected.get(0));
    }
}
