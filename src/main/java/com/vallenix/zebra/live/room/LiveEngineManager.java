/*
 * Builds, starts and tears down the live video engine controller for one room, and passes its
 * user-data events on to the registered listeners. Before initEngine, a caller must inject the
 * room interface, call init with a FragmentActivity and set a controller builder. initEngine
 * parses the ticket from the room bundle and then either finishes the activity or builds the
 * controller, hands it to waiting claimers, attaches the listeners and starts the live session.
 * The manager is itself a user-data listener, which it uses to time the first connection, and it
 * forwards date changes to the controller.
 */
package com.vallenix.zebra.live.room;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.zebra.live.engine.Ticket;
import com.vallenix.zebra.live.helper.DateChangeBroadcastReceiver;
import com.vallenix.zebra.live.room.roominterface.RoomInterfaceOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeHolder;
import unnamed.LiveControllerBuilder;
import unnamed.LiveEngineCtrlListener;
import unnamed.LiveEngineClaimerRegistry;
import unnamed.ReplayLogger;
import com.vallenix.zebra.live.conan.BaseRoom;
import unnamed.IRoomInterface;
import unnamed.ServiceLocator;
import unnamed.StreamTrackManager;
import unnamed.TicketParser;
import unnamed.TimeCounter;
import unnamed.UserDataListener;
import unnamed.UserDataListenerBase;
import unnamed.VideoController;

public class LiveEngineManager extends UserDataListenerBase implements RoomInterfaceOwner {
    private static final String TAG = "LiveEngineManager";

    private IRoomInterface roomInterface;
    private WeakReference<Activity> activityRef;
    private ReplayLogger liveLogger = ServiceLocator.get(ReplayLogger.class);
    private VideoController liveEngineCtrl;
    private Ticket ticket;
    private LiveControllerBuilder controllerBuilder = null;
    /**
     * Holds the listeners attached to each controller that startEngine builds; removeCallback
     * detaches a listener from the controller only, so its entry stays here for a later engine.
     */
    private List<UserDataListener> callbacks = new ArrayList<>();
    private int episodeId;
    /**
     * True from init until the first onConnected, so only the first connection after init is
     * timed.
     */
    private boolean isInInitConnecting = false;

    /**
     * 第三方业务可以从 liveEngineCtrlClaimerStash 申请 liveEngineCtrl。
     */
    private final LiveEngineClaimerRegistry liveEngineCtrlClaimerStash =
            new LiveEngineClaimerRegistry();

    /**
     * The activity must be a FragmentActivity because the date receiver registers against it, and
     * only a weak reference to it is kept.
     */
    public void init(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
        // Putting this manager at index 0 makes it the first listener that startEngine attaches
        // from the list.
        addSelfInFirstPosition();
        dateChangeReceiver.register((FragmentActivity) activity);
        isInInitConnecting = true;
        TimeCounter.start("KEY_TIME_COUNT_CONNECT_ENGINE");
    }

    private void addSelfInFirstPosition() {
        if (!callbacks.contains(this)) {
            callbacks.add(0, this);
        }
    }

    private DateChangeBroadcastReceiver dateChangeReceiver = new DateChangeBroadcastReceiver() {
        @Override
        public void onDateChanged(long timeStamp) {
            Log.i(TAG, "onDateChange:" + timeStamp);
            if (liveEngineCtrl != null) {
                liveEngineCtrl.onDateChanged();
            }

        }
    };

    private void initTicket() {
        ticket = TicketParser.parse(roomInterface.getBundleStore().getTicketData());
        // A null parse result ends the room: the failure is logged with the episode id, the
        // activity is finished and no controller is built.
        if (ticket == null) {

            liveLogger.error("exitRoom",
                    "reason", "initTicketFail",
                    "episodeId", episodeId);
            activityRef.get().finish();
            return;
        }
        startEngine();
    }

    private void startEngine() {
        // Requires setControllerBuilder to have run first, because a null builder fails here.
        liveEngineCtrl = controllerBuilder.build();
        liveLogger.info("startEngine",
                "episodeId", episodeId,
                "liveEngineCtrl", liveEngineCtrl);

        // Claimers receive the controller before any listener is added and before the session
        // starts.
        liveEngineCtrlClaimerStash.notifyLiveEngineCtrlReady(liveEngineCtrl);

        StreamTrackManager tracksManager = new StreamTrackManager();

        liveEngineCtrl.addListener(this);
        liveEngineCtrl.addListener(tracksManager.getUserDataListener());

        for (UserDataListener listener : callbacks) {
            liveEngineCtrl.addListener(listener);
        }
        liveEngineCtrl.addTrackSource(tracksManager);
        liveEngineCtrl.startLive(ticket);
    }

    public void addCallback(UserDataListener callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onConnected() {
        if (isInInitConnecting) {
            Long costTime = TimeCounter.stop("KEY_TIME_COUNT_CONNECT_ENGINE");
            liveLogger.info("connectEngineTime", costTime);
        }
        isInInitConnecting = false;
    }

    @Override
    public void onServerTimestampOffset(long serverTimeStamp) {
        Log.i(TAG, "onServerTimestampOffset:" + serverTimeStamp);
    }

    @Override
    public void onTCPConnecting() {}

    @Override
    public void onTCPConnected() {}

    @Override
    public void onUDPConnecting() {}

    @Override
    public void onUDPConnected() {}

    @Override
    public <T extends BaseRoom> void inject(IRoomInterface<T> roomInterface) {
        this.roomInterface = roomInterface;
        this.episodeId = roomInterface.getBundleStore().getEpisodeId();
    }

    @Override
    public <T extends BaseRoom> IRoomInterface<T> getRoomInterface() {
        return roomInterface;
    }

    /**
     * Restarts the session on the existing controller with the ticket parsed earlier, and does
     * nothing before initEngine or after a release.
     */
    public void reInit() {
        if (liveEngineCtrl != null) {
            liveEngineCtrl.startLive(ticket);
        }
    }

    public void setControllerBuilder(LiveControllerBuilder controllerBuilder) {
        this.controllerBuilder = controllerBuilder;
    }

    public void initEngine() {
        initTicket();
    }

    /**
     * The steps run in this order: close the room, release, detach every listed callback, stop,
     * and only then drop the reference, because removeCallback and stopLiveEngineCtrl skip their
     * work once the controller is null.
     */
    public void releaseEngineCtrl() {
        if (liveEngineCtrl != null) {
            liveEngineCtrl.closeRoom(this.roomInterface.getBundleStore().getRoomId());
            liveEngineCtrl.release();
            for (UserDataListener listener : callbacks) {
                removeCallback(listener);
            }
            stopLiveEngineCtrl();
            liveEngineCtrl = null;
        }
    }

    public void removeCallback(UserDataListener callback) {
        if (liveEngineCtrl != null) {
            liveEngineCtrl.removeListener(callback);
        }
    }

    public void stopLiveEngineCtrl() {
        liveLogger.info("stopEngine",
                "episodeId", episodeId,
                "liveEngineCtrl", liveEngineCtrl);
        if (liveEngineCtrl != null) {
            // The controller is stopped only while this room's episode is still the current one;
            // for example, a manager for episode 7 skips the stop once EpisodeHolder reports
            // episode 8.
            if (episodeId == EpisodeHolder.getCurrentEpisodeId()) {
                liveEngineCtrl.stop();
            }
        }
    }

    public void addLiveEngineCtrlClaimer(LiveEngineCtrlListener claimer) {
        liveEngineCtrlClaimerStash.addClaimer(claimer);
    }

    public VideoController getLiveEngineCtrl() {
        return liveEngineCtrl;
    }

    public void setLiveLogger(ReplayLogger logger) {
        // A null logger is ignored, so the one from ServiceLocator stays in use.
        if (logger != null) {
            this.liveLogger = logger;
        }
    }
}
