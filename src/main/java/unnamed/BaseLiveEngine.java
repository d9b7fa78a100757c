/*
 * Drives one live-room session on top of the engine SDK. startLive tears down any previous
 * session, stores the ticket and enters the room. Media calls look up audio or video tracks
 * through the registered track providers before passing them to LiveEngine. createEngine builds a
 * main-looper Handler and hands it, wrapped in a HandlerEngineCallback, to the SDK. Each message
 * that Handler handles goes through dispatchMessage to every still-reachable listener via
 * handleEngineMessage, which also updates the connected and keyframe flags. The ticket, these
 * flags and the provider list are shared by all methods, and subclasses only supply the logger.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.vallenix.engine.sdk.api.AudioTrackInfo;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.NoCookieHandlerException;
import com.vallenix.engine.sdk.api.VideoTrackInfo;
import com.vallenix.zebra.live.engine.DeviceEngine;
import com.vallenix.zebra.live.engine.ILiveEngineCallback;
import com.vallenix.zebra.live.engine.LiveEngine;
import com.vallenix.zebra.live.engine.Ticket;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.StreamKey;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseLiveEngine implements VideoController {

    public static final long[] EMPTY_LONGS = {};
    /**
     * Set true by the connected callback and false by command or media disconnects and by stop(),
     * then read by isConnected. The callbacks only change it while a listener is registered, since
     * dispatch never reaches handleEngineMessage otherwise.
     */
    public boolean connected = false;
    /**
     * Session parameters from startLive, null before the first session. Methods that need it
     * return -1 or do nothing when it is null, and setTeacherId writes into it in place.
     */
    public Ticket ticket;
    /**
     * Created lazily by addListener. Weak references do not keep listeners alive, so a listener
     * nobody else references is pruned by the next add, remove or dispatch.
     */
    public List<WeakReference<UserDataListener>> listeners;
    /**
     * Queried in insertion order, and the first provider that returns a non-null track wins, so
     * the order sets priority. Emptied by release.
     */
    public final List<TrackProvider> trackSources = new LinkedList<>();
    /**
     * Reset before each receive or capture start, so only the first video frame after that is
     * logged.
     */
    public boolean keyframeReceived = false;
    public RoomType mode;
    /**
     * Replaced on every createEngine and null until the first one, which makes sendDestroyMessage
     * do nothing.
     */
    public Handler mainHandler;
    public ILiveEngineCallback engineCallback;
    /**
     * Last view passed to startVideo; startVideoReceive renders into it.
     */
    public View videoView;
    public ReplayLogger logger;

    public enum RoomType {
        TV,
        LECTURE,
        SELL,
        ;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static RoomType[] all() {
            return new RoomType[]{TV, LECTURE, SELL};
        }
    }


    /**
     * createLogger runs here, before subclass field initializers, so an override must not depend
     * on subclass instance fields.
     */
    public BaseLiveEngine(RoomType mode) {
        this.mode = mode;
        this.logger = createLogger();
    }

    /**
     * Merges the video-track maps of all providers into one map keyed by StreamKey, skipping null
     * maps. A key present in several providers is stopped once, with the track type from the last
     * provider that has it, and each stop looks the track up again by user id and type. Example:
     * provider A returns {k1} and provider B returns {k1, k2}, so two stop calls are made.
     */
    public final void stopAllVideoReceive() {
        if (!trackSources.isEmpty()) {
            Map<StreamKey, VideoTrackInfo> infos = new HashMap<>();
            for (TrackProvider trackSource : trackSources) {
                Map<StreamKey, VideoTrackInfo> tracks = trackSource.getVideoTracks();
                if (tracks == null) continue;
                infos.putAll(tracks);
            }
            if (CollectionUtils3.isEmpty(infos)) {
                return;
            }
            // 逐个停止接收所有轨道的视频
            for (Map.Entry<StreamKey, VideoTrackInfo>entry : infos.entrySet()) {
                stopVideoReceive(entry.getKey().getUserId(), entry.getValue().getTrackType());
            }
        }
    }

    /**
     * Order matters: the Handler and callback exist before the SDK sees them, and the user config
     * is set before entering the room. With no ticket nothing is done. If setting the config
     * throws, the room is not entered, but the new Handler and callback are already in place.
     */
    public void createEngine() {
        if (ticket == null) {
            logger.error("createLiveEngine", "ticket", "null");
            return;
        }
        // Bound to the main looper, so listener callbacks run on the main thread. A Handler from
        // an earlier session still calls dispatchMessage for messages it already holds.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                BaseLiveEngine.this.dispatchMessage(msg);
            }
        };
        engineCallback = new HandlerEngineCallback(mainHandler);
        try {
            EngineSdk.setUserConfig(ticket.getUserConfig());
        } catch (NoCookieHandlerException e) {
            logger.error("createLiveEngine", "userConfig", "noCookieHandler");
            return;
        }
        EngineSdk.enterLiveRoom(ticket.getLiveConfig(), engineCallback);
    }

    /**
     * Stops teacher audio and all video receiving while the providers can still resolve tracks,
     * then queues the destroy notice, leaves the room and resets the shared engine state.
     * startLive calls this even before the first session, when episode id 0 is logged and the
     * teacher-audio stop is skipped. The notice is only queued, so when this runs on the main
     * thread, beforeDestroy reaches listeners after leaveLiveRoom has returned.
     */
    public void destroyEngine() {
        logger.info("destroyLiveEngine", "episodeId", ticket != null ? ticket.id : 0);

        stopTeacherAudio();
        stopAllVideoReceive();

        sendDestroyMessage();

        EngineSdk.leaveLiveRoom();
        EngineStateHolder.getInstance().reset();
    }

    // 通知监听者引擎即将销毁
    public final void sendDestroyMessage() {
        if (mainHandler != null) {
            // Handled in handleEngineMessage as the destroy notice. It must stay distinct from the
            // engine codes in the 2000 and 2500 ranges.
            mainHandler.obtainMessage(ILiveEngineCallback.CALLBACK_BEFORE_DESTROY).sendToTarget();
        }
    }

    /**
     * Returns the first non-null audio track from the providers in order, or null when none has
     * one. Callers pass the result to LiveEngine as is.
     */
    public final AudioTrackInfo findAudioTrack(int id) {
        AudioTrackInfo audioTrack = null;
        for (TrackProvider trackSource : trackSources) {
            audioTrack = trackSource.getAudioTrack(id);
            if (audioTrack != null) {
                break;
            }
        }
        return audioTrack;
    }

    /**
     * Same lookup as findAudioTrack, keyed by user id and video track type.
     */
    public final VideoTrackInfo findVideoTrack(int id, int videoType) {
        VideoTrackInfo videoTrack = null;
        for (TrackProvider trackSource : trackSources) {
            videoTrack = trackSource.getVideoTrack(id, videoType);
            if (videoTrack != null) {
                break;
            }
        }
        return videoTrack;
    }

    /**
     * Iterates over a copy, so listeners added or removed from inside a callback do not disturb
     * this loop, while cleared references are removed from the real list. A throw from one
     * listener is rethrown in debug builds, which ends the dispatch. Otherwise it is logged, and
     * the remaining listeners still receive the message.
     */
    public void dispatchMessage(Message msg) {
        if (listeners == null) {
            return;
        }
        Iterator<WeakReference<UserDataListener>> it = new ArrayList<>(listeners).iterator();
        while (it.hasNext()) {
            try {
                WeakReference<UserDataListener> listenerItem = it.next();
                UserDataListener listener = listenerItem.get();
                if (listener == null) {
                    listeners.remove(listenerItem);
                } else {
                    handleEngineMessage(listener, msg);
                }
            } catch (Throwable e) {
                if (AppContextHolder.getInstance().isDebug()) {
                    throw e;
                } else {
                    LiveLog.error("error", e);
                }
            }
        }
    }

    public abstract ReplayLogger createLogger();

    /**
     * Runs once per listener for each message, so the flag updates repeat per listener and do not
     * happen at all when no listener is registered. Message codes not listed here are ignored.
     */
    public void handleEngineMessage(UserDataListener listener, Message msg) {
        switch (msg.what) {
            case ILiveEngineCallback.CALLBACK_BEFORE_DESTROY: {
                if (listener != null) {
                    listener.beforeDestroy();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_CONNECTED: {
                connected = true;
                if (listener != null) {
                    listener.onConnected();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_ENTER_ROOM: {
                // obj is a Boolean; on false the listener gets onError with the fixed code -100
                // and kick reason 0.
                if (!(Boolean) msg.obj && listener != null) {
                    listener.onError(-100, 0);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_COMMAND_CONNECTED: {
                if (listener != null) {
                    listener.onTCPConnected();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_COMMAND_CONNECTING: {
                if (listener != null) {
                    listener.onTCPConnecting();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_COMMAND_RECONNECTIONG: {
                logger.error("engine/reconnectingCommand");
                if (listener != null) {
                    listener.onTCPReconnecting();
                }
                break;
            }
            // Both disconnect kinds share this branch: arg1 carries the error code and arg2 the
            // kick reason.
            case ILiveEngineCallback.CALLBACk_ON_COMMAND_DISCONNECTED:
            case ILiveEngineCallback.CALLBACK_ON_MEDIA_DISCONNECTED: {
                connected = false;
                int errorCode = msg.arg1;
                int kickReason = msg.arg2;
                logger.error("engine/error", "errorCode", errorCode, "kickReason", kickReason);
                if (listener != null) {
                    listener.onError(errorCode, kickReason);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACk_ON_MEDIA_CONNECTED: {
                if (listener != null) {
                    listener.onUDPConnected();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_MEDIA_CONNECTING: {
                if (listener != null) {
                    listener.onUDPConnecting();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_MEDIA_RECONNECTING: {
                logger.error("engine/reconnectingMedia");
                if (listener != null) {
                    listener.onUDPReconnecting();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_RADIO: {
                if (listener != null) {
                    listener.onRadio((IUserData)msg.obj);
                }
                break;
            }
            // arg1 is the sender id and arg2 the video track type. Only the first frame since the
            // flag was last reset is logged.
            case ILiveEngineCallback.CALLBACK_ON_VIDEO_FRAME_RECEIVED: {
                if (listener != null) {
                    listener.onVideoKeyframeReceived(msg.arg1, msg.arg2);
                }
                if (!keyframeReceived) {
                    keyframeReceived = true;
                    logger.info("engine/接收到视频帧", "senderId", msg.arg1, "videoTrackType", msg.arg2);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_TV_VIDEO_FRAME_RECEIVED: {
                if (listener != null) {
                    // obj must be a Long here. CALLBACK_ON_SERVER_TIMESTAMP_OFFSET expects the same.
                    listener.onVideoKeyframeReceived((Long)msg.obj);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_USER_DATA: {
                if (listener != null) {
                    listener.onUserData((IUserData)msg.obj);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_SERVER_TIMESTAMP_OFFSET: {
                if (listener != null) {
                    listener.onServerTimestampOffset((Long)msg.obj);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_TV_PREPARED: {
                if (listener != null) {
                    listener.onPrepared();
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_TV_BUFFER_BEGIN: {
                // obj must be an Integer here.
                if (listener != null) {
                    listener.onBufferingBegin((Integer)msg.obj);
                }
                break;
            }
            case ILiveEngineCallback.CALLBACK_ON_TV_BUFFER_END: {
                if (listener != null) {
                    listener.onBufferingEnd();
                }
                break;
            }
        }
    }

    /**
     * The track may be null when no provider has it; it is passed to the SDK anyway, and the
     * returned code is only logged. Called directly, this renders into whatever view startVideo
     * stored last.
     */
    public void startVideoReceive(int targetId, int videoTrackType) {
        VideoTrackInfo videoTrack = findVideoTrack(targetId, videoTrackType);
        keyframeReceived = false;
        int errorCode = LiveEngine.videoStartReceive(videoTrack, videoView);
        logger.info("engine/开始接收视频/" + errorCode, "targetUserId", targetId);
    }

    @Override
    public void startVideo(int userId, int trackType, View view) {
        // Stored first because startVideoReceive reads the field rather than taking the view as an
        // argument.
        videoView = view;
        startVideoReceive(userId, trackType);
    }

    @Override
    public void stopVideo(int userId, int trackType) {
        stopVideoReceive(userId, trackType);
    }

    @Override
    public void startLive(Ticket ticket) {
        LiveLog.log("live init " + ticket.id);
        destroyEngine();
        this.ticket = ticket;
        createEngine();
    }

    @Override
    public void setTeacherId(int teacherId) {
        if (ticket != null) {
            ticket.teacherId = teacherId;
        }
    }

    @Override
    public int startVideoCapture(int trackType, View view, CameraEventsHandler deviceCallback, boolean startPreview) {
        if (ticket == null) {
            return -1;
        }
        keyframeReceived = false;
        VideoTrackInfo videoTrack = findVideoTrack(ticket.userId, trackType);
        int errorCode = LiveEngine.videoStartCapture(videoTrack, view, deviceCallback, startPreview);

        return errorCode;
    }

    @Override
    public int stopVideoCapture(int trackType) {
        if (ticket == null) {
            return -1;
        }
        return LiveEngine.videoStopCapture(findVideoTrack(ticket.userId, trackType));

    }

    @Override
    public int startAudioReceive(int targetId) {
        int errorCode = LiveEngine.audioStartReceive(findAudioTrack(targetId));
        if (errorCode < 0) {
            logger.info("engine/开始接收音频/" + errorCode, "targetUserId", targetId);
        }
        return errorCode;
    }

    @Override
    public void stopVideoReceive(int targetId, int videoTrackType) {
        int errorCode = LiveEngine.videoStopReceive(findVideoTrack(targetId, videoTrackType));
        logger.info("engine/停止接收视频/" + errorCode, "targetUserId", targetId);
    }

    @Override
    public void stop() {
        LiveLog.log("live stop");
        connected = false;
        destroyEngine();
    }

    @Override
    public int startAudioSend() {
        int errorCode = LiveEngine.audioStartSend(findAudioTrack(ticket.userId));
        if (errorCode < 0) {
            logger.info("engine/开始发送音频/" + errorCode);
        }
        return errorCode;
    }

    @Override
    public int setCaptureDevice(boolean frontDevice) {
        return DeviceEngine.setCaptureDevice(frontDevice);
    }

    @Override
    public int stopAudioSend() {
        return LiveEngine.audioStopSend(findAudioTrack(ticket.userId));
    }

    @Override
    public int stopAudioReceive(int targetId) {
        return LiveEngine.audioStopReceive(findAudioTrack(targetId));
    }

    @Override
    public void startTeacherAudio() {
        int errorCode = LiveEngine.audioStartReceive(findAudioTrack(ticket.teacherId));
        logger.info("engine/开始接收老师音频/" + errorCode);
    }

    /**
     * Stops both sending and receiving on the teacher's track, and does nothing without a ticket.
     */
    public void stopTeacherAudio() {
        if (ticket != null) {
            LiveEngine.audioStopSend(findAudioTrack(ticket.teacherId));
            int errorCode = LiveEngine.audioStopReceive(findAudioTrack(ticket.teacherId));
            logger.info("engine/停止接收老师音频/" + errorCode);
        }
    }

    /**
     * Only a return of exactly -1 counts as failure; any other value, negative or not, gives true.
     */
    public boolean sendUserData(byte[] data) {
        return LiveEngine.sendUserData(data) != -1;
    }

    @Override
    public void removeListener(UserDataListener listener) {
        if (listeners == null) {
            return;
        }
        Iterator<WeakReference<UserDataListener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<UserDataListener> listenerItem = it.next();
            UserDataListener item = listenerItem.get();
            if (item == null || item == listener) {
                it.remove();
            }
        }
    }

    @Override
    public void addListener(UserDataListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        boolean exists = false;
        Iterator<WeakReference<UserDataListener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<UserDataListener> listenerItem = it.next();
            UserDataListener item = listenerItem.get();
            if (item == null) {
                it.remove();
            } else if (item == listener) {
                exists = true;
            }
        }
        if (!exists) {
            listeners.add(new WeakReference<UserDataListener>(listener));
        }
    }

    @Override
    public void enableBeautify(boolean enable, double brightness, double intensity) {
        LiveEngine.enableBeautify(enable, brightness, intensity);
    }

    @Override
    public int getSpeechInputLevel() {
        return DeviceEngine.getSpeechInputLevel();
    }

    @Override
    public int getSpeechOutputLevel(int streamId) {
        return DeviceEngine.getSpeechOutputLevel(streamId);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void addTrackSource(TrackProvider trackSource) {
        trackSources.add(trackSource);
    }

    @Override
    public void syncClock() {
        LiveEngine.syncClock();
    }

    @Override
    public void onDateChanged() {
        syncClock();
    }

    @Override
    public void closeRoom(int roomId) {
        logger.info("closeRoom", "roomId", roomId);
        stopTeacherAudio();
        stopAllVideoReceive();
    }

    @Override
    public void release() {
        trackSources.clear();
    }
}
