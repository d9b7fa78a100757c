/*
 * Drives a native live-play engine from Java. It covers audio send, receive and recording, camera
 * capture and publishing, remote video rendering, and command-channel messaging through the
 * LiveClient. connect creates the native engine, its callback handle and the command client; most
 * other methods first check that the native handle is non-zero and return -1 or null if it is not,
 * so they only take effect between connect and disconnect. Native callback handles for microphone
 * recording and remote VAD are created by the engine callback factory, kept as longs, and
 * destroyed on the matching stop call or in disconnect. The capturer and captureView fields hold
 * the single local camera, and the views and tracks maps hold remote renderers; disconnect tears
 * all of them down, while command-client and beauty events are passed on to the supplied
 * callbacks.
 */
package com.vallenix.engine.sdk.impl;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.engine.audio.VolumeManager;
import com.vallenix.engine.beauty.BeautyManager;
import com.vallenix.engine.camera.CameraCaptureHelper;
import com.vallenix.engine.camera.CameraEventWrapper;
import com.vallenix.engine.camera.NativeVideoTrackSource;
import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.client.command.CommandClient;
import com.vallenix.engine.client.command.CommandClientCallback;
import com.vallenix.engine.client.command.CommandClientConfig;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.sdk.api.AudioTrackInfo;
import com.vallenix.engine.sdk.api.AudioVadStatusCallback;
import com.vallenix.engine.sdk.api.BizInfo;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.CollectLiveDataCallback;
import com.vallenix.engine.sdk.api.CommandNetworkCondition;
import com.vallenix.engine.sdk.api.ConcentrationCallback;
import com.vallenix.engine.sdk.api.EffectCallback;
import com.vallenix.engine.sdk.api.EngineConstData;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.FaceCheckCallback;
import com.vallenix.engine.sdk.api.HandActionCallback;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.MediaNetworkCondition;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.VideoFrameReceivedCallback;
import com.vallenix.engine.sdk.api.VideoTrackInfo;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

/**
 * Acts as the listener for volume-stream changes, command-client events and beauty events. Each of
 * these is passed on to the engine callback or the effect callback, and nothing is done when that
 * target is null.
 */
public class LivePlayEngineImpl implements
        VolumeStreamChangedCallback, CommandClientCallback, BeautyManager.BeautyCallback {
    private static final String TAG = "LivePlayEngineImpl";

    /**
     * Handle returned by nativeCreate. Zero means no native engine exists. connect sets it and
     * disconnect clears it, and nativeEngineCreated reads it for every guarded call.
     */
    private long nativeLivePlayEngine;
    /**
     * Native wrapper around callback. It is created in connect and destroyed in disconnect, and
     * connect refuses to run while it is non-zero.
     */
    private long nativeLivePlayEngineCallback;
    /**
     * Native handle for the microphone recording callback, shared by audioStartRecording and
     * startMicAndPublish. A non-zero value is also the "microphone started" test used by both
     * start methods and by audioStartRecordAndSend and audioStopRecordAndSend.
     */
    private long nativeMicRecordingCallback;
    /**
     * Separate handle for repeat recording. The guards of the two recording modes check different
     * fields, so neither mode blocks the other.
     */
    private long nativeMicRecordingCallbackRepeat;
    /**
     * Taken from the cameraParams entry of the connect params by applyEngineParam. Each new
     * CameraCaptureHelper receives it, so a change only reaches capturers built after connect has
     * parsed it.
     */
    private boolean allowPortrait = false;
    /**
     * Records whether this object currently holds a GLRenderContext acquisition. It keeps acquire
     * and release one-to-one across repeated connect and disconnect cycles.
     */
    private boolean glContextHeld = false;
    /**
     * Maps a remote user id to the native VAD callback handle created for that user. The handles
     * are destroyed on unregister or in disconnect.
     */
    private Map<Long, Long> nativeRemoteVadStatsCallbackMap = new HashMap<>();

    private LiveClient client;
    private LiveConfig liveConfig;
    private LivePlayEngineCallback callback;
    private MediaPlayerEngineImpl mediaPlayerEngine;
    private DeviceEngineImpl deviceEngine;
    private String engineParams;
    private BizInfo currentBizInfo;
    private VideoTrackInfo currentCaptureInfo;
    /**
     * Capture type of a camera opened through openCamera, or -1 when none is open. closeCamera
     * resets it, and disconnect and startCommunication check it to close that camera.
     */
    private int currentCaptureType = -1;
    private CameraCaptureHelper capturer;
    private TextureViewRenderer captureView;
    /**
     * When set, it is told OnOpenMedia at the end of every connect call, whatever nativeConnect
     * returned.
     */
    private LiveReplayCallback replayCallback = null;
    /**
     * Remote render tracks keyed by a Pair of user id and type. android.util.Pair compares both
     * elements, so a key built anew in a later call finds the same entry.
     */
    private Map<Pair<Integer, EngineConstData.VideoTrackType>, NativeRenderTrack> tracks = new HashMap<>();
    /**
     * Remote views under the same keys as tracks. disconnect releases every view and clears the
     * map.
     */
    private Map<Pair<Integer, EngineConstData.VideoTrackType>, TextureViewRenderer> views = new HashMap<>();
    /**
     * Camera choice applied to each capturer created later. setCaptureDevice also switches a
     * capturer that is already running.
     */
    private boolean openFrontCamera = true;
    /**
     * Rotation applied to each new capturer right after it starts capturing. setCameraRotation
     * also updates a running capturer.
     */
    private int cameraRotation = 0;
    /**
     * Receives beauty readiness and error events relayed by onBeautyReady and onBeautyError. It is
     * null until registerEffectCallback is called.
     */
    private EffectCallback effectCallback;

    /**
     * Acquires the GL render context at once, so the object holds it before any native engine
     * exists. The native engine itself is only created later by connect.
     */
    public LivePlayEngineImpl(LiveClient client, LivePlayEngineCallback callback) {
        GLRenderContext.acquire();
        glContextHeld = true;
        this.client = client;
        this.callback = callback;
        // Registers this object as the beauty listener; disconnect unregisters it, so beauty and
        // sticker readiness events reach effectCallback only between construction or a later
        // connect and disconnect.
        BeautyManager.getInstance().registerBeautyCallback(this);
    }

    /**
     * Synchronized on this, the same lock as connect and disconnect, so the check sees a handle
     * value those methods wrote.
     */
    private synchronized boolean nativeEngineCreated() {
        return nativeLivePlayEngine != 0;
    }

    /**
     * Relays the new audio stream mode unchanged to the engine callback.
     */
    @Override
    public void audioStreamTypeChanged(int newMode) {
        if (callback != null) {
            callback.audioStreamTypeChanged(newMode);
        }
    }

    /**
     * Passes true as the second native argument, which the native declaration names enableRtcp.
     */
    public int audioStartReceive(@NonNull AudioTrackInfo trackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when starting receive audio");
            return -1;
        }
        return nativeAudioStartReceive(trackInfo, true);
    }

    /**
     * Starts microphone recording with a per-call callback, optionally for the given group
     * members. Because it shares nativeMicRecordingCallback with startMicAndPublish, calling
     * either one while the other's handle is live returns -1.
     */
    public int audioStartRecording(AudioTrackInfo audioTrackInfo,
                                   MicrophoneRecordingCallback recordingCallback,
                                   long[] groupMembers) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when audioStartRecording");
            return -1;
        }
        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        // Recording is started on the volume manager before the native call. If the native start
        // fails, the recording is stopped again and the callback handle is cleared.
        volumeManager.startRecording();
        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback()
                .createNativeMicRecordingCallback(recordingCallback);

        int ret = nativeAudioStartRecording(audioTrackInfo, nativeMicRecordingCallback,
                groupMembers);
        // A negative native result undoes every step taken above, so the object returns to the
        // "microphone not started" state and a retry can pass the guard.
        if (ret < 0) {
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            volumeManager.stopRecording();
        }
        return ret;
    }

    /**
     * Same flow as audioStartRecording but with its own callback handle. On a negative native
     * result the handle is destroyed and cleared, so the next call passes the already-started
     * check.
     */
    public int audioStartRepeatRecording(AudioTrackInfo audioTrackInfo,
                                         MicrophoneRecordingCallback recordingCallback) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when audioStartRepeatRecording");
            return -1;
        }
        if (nativeMicRecordingCallbackRepeat != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.startRecording();
        nativeMicRecordingCallbackRepeat = EngineManager.getInstance().getEngineCallback()
                .createNativeMicRecordingCallback(recordingCallback);

        int ret = nativeAudioStartRepeatRecording(audioTrackInfo, nativeMicRecordingCallbackRepeat);
        if (ret < 0) {
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(nativeMicRecordingCallbackRepeat);
            nativeMicRecordingCallbackRepeat = 0;
        }
        return ret;
    }

    /**
     * The native stop fills a fresh RecordingMicrophoneInfo. Any non-zero result makes the method
     * return null instead.
     */
    public RecordingMicrophoneInfo audioStopRepeatRecording(AudioTrackInfo audioTrackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when audioStopRepeatRecording");
            return null;
        }
        RecordingMicrophoneInfo audioData = new RecordingMicrophoneInfo();
        int r = nativeAudioStopRepeatRecording(audioTrackInfo, audioData);
        if (r != 0) {
            audioData = null;
        }
        // The repeat callback handle is destroyed whether or not the native stop succeeded, which
        // lets a new repeat recording start afterwards.
        if (nativeMicRecordingCallbackRepeat != 0) {
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(nativeMicRecordingCallbackRepeat);
            nativeMicRecordingCallbackRepeat = 0;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        // The volume manager's recording is stopped only when data came back, that is, when the
        // native stop returned 0.
        if (audioData != null && volumeManager != null) {
            volumeManager.stopRecording();
        }
        return audioData;
    }

    /**
     * Starts volume-manager recording before the native send. audioStopSend stops that recording
     * again only when the native stop returns 0.
     */
    public int audioStartSend(@NonNull AudioTrackInfo trackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when starting send audio");
            return -1;
        }
        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.startRecording();

        return nativeAudioStartSend(trackInfo);
    }

    /**
     * Group variant of audioStartSend. groupMembers is handed to native code as given.
     */
    public int audioStartSendToGroup(@NonNull AudioTrackInfo trackInfo, @NonNull long[] groupMembers) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when starting send audio");
            return -1;
        }
        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.startRecording();

        return nativeAudioStartSendToGroup(trackInfo, groupMembers);
    }

    /**
     * Needs a live microphone callback handle, so it only works after audioStartRecording, or
     * after startMicAndPublish with a non-null callback, and before the matching stop.
     */
    public int audioStartRecordAndSend() {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when audioStartRecordAndSend");
            return -1;
        }
        if (nativeMicRecordingCallback == 0) {
            Logger.e(TAG, "microphone is not started when audioStartRecordAndSend");
            return -1;
        }
        return nativeAudioStartRecordAndSend();
    }

    /**
     * Collects the recorded data without ending the recording session. The callback handle stays
     * live, and only audioStopRecording or stopMicAndUnpublish clears it.
     */
    public RecordingMicrophoneInfo audioStopRecordAndSend() {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when audioStopRecordAndSend");
            return null;
        }
        if (nativeMicRecordingCallback == 0) {
            Logger.e(TAG, "microphone is not started when audioStopRecordAndSend");
            return null;
        }
        RecordingMicrophoneInfo audioData = new RecordingMicrophoneInfo();
        // A negative native result is logged and turned into a null return. Zero or positive
        // results return the filled object.
        if (nativeAudioStopRecordAndSend(audioData) < 0) {
            Logger.e(TAG, "nativeAudioStopRecordAndSend failed");
            audioData = null;
        }
        return audioData;
    }

    /**
     * The volume manager's recording is stopped only when the native stop returns exactly 0. The
     * native result is returned either way.
     */
    public int audioStopSend(@NonNull AudioTrackInfo trackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when stopping send audio");
            return -1;
        }
        int ret = nativeAudioStopSend(trackInfo);
        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (ret == 0 && volumeManager != null) {
            volumeManager.stopRecording();
        }
        return ret;
    }

    public int audioStopReceive(@NonNull AudioTrackInfo trackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when stopping receive audio");
            return -1;
        }
        return nativeAudioStopReceive(trackInfo);
    }

    /**
     * Destroys the shared microphone callback handle and clears it whatever the native stop
     * returned. The volume manager is stopped only on a 0 result.
     */
    public int audioStopRecording(AudioTrackInfo audioTrackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when audioStopRecording");
            return -1;
        }
        int ret = nativeAudioStopRecording(audioTrackInfo);
        EngineManager.getInstance().getEngineCallback()
                .destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
        nativeMicRecordingCallback = 0;

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (ret == 0 && volumeManager != null) {
            volumeManager.stopRecording();
        }
        return ret;
    }

    /**
     * Connection sequence: the global native engine, GL context and beauty listener when needed,
     * device parameters, the native play engine, its callback, the command client, and finally
     * nativeConnect. liveConfig comes from requestEngineParams, which therefore has to run first.
     */
    public synchronized int connect(String params) {
        if (client == null) {
            return -1;
        }
        if (nativeLivePlayEngine != 0 || nativeLivePlayEngineCallback != 0) {
            // Already connected, please disconnect first.
            return -1;
        }
        int res = LiveEngine.getInstance().createNativeEngine();
        if (res < 0) {
            Logger.e(TAG, "create native engine failed");
            return -1;
        }

        Logger.i(TAG, "connect");
        // This branch is taken only after a previous disconnect released the context, so the
        // constructor's acquisition is never doubled.
        if (!glContextHeld) {
            GLRenderContext.acquire();
            glContextHeld = true;
            BeautyManager.getInstance().registerBeautyCallback(this);
        }
        engineParams = params;
        deviceEngine = new DeviceEngineImpl();
        deviceEngine.initEngineParams(params);
        // The native play engine is created on top of the LiveEngine native handle made just
        // above.
        nativeLivePlayEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());

        // The callback wrapper is registered with native code before nativeConnect, so connection
        // events can already reach callback.
        nativeLivePlayEngineCallback = EngineManager.getInstance().getEngineCallback()
                .createNativeLivePlayCallback(callback);
        nativeRegisterCallback(nativeLivePlayEngineCallback);
        // The command client is built from the stored liveConfig and the scheduler host in the
        // user config. It reports back to this object through the CommandClientCallback methods.
        CommandClientConfig config = CommandClientConfig.createConfig(liveConfig, EngineManager.getInstance().getUserConfig().getSchedulerHost());
        config.setLiveMessageVersion((byte)7);
        client.createCommandClient(config, this);
        // connect returns this value, but the steps after it run even when it is negative.
        int ret = nativeConnect(liveConfig, params, EngineSdk.version(), client.getNativeLiveClient());

        // Camera parameters are parsed after nativeConnect. allowPortrait therefore only affects
        // capturers created after this call.
        applyEngineParam(params);

        if (replayCallback != null) {
            replayCallback.OnOpenMedia();
        }

        return ret;
    }

    /**
     * Forwards to native code once the engine exists. The native result is returned as is.
     */
    public int switchGroupServer() {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when switchGroupServer");
            return -1;
        }
        return nativeSwitchGroupServer();
    }

    /**
     * Teardown order: camera capture and publishing, the device engine, the native disconnect,
     * remote renderers and VAD callbacks, the global native engine, the callback handle, the
     * command client, the media player, then the GL context. It returns 0 whenever a native engine
     * existed, even if the native disconnect failed.
     */
    public synchronized int disconnect() {
        if (nativeLivePlayEngine == 0) {
            return -1;
        }
        BeautyManager.getInstance().unregisterBeautyCallback();
        Logger.i(TAG, "disconnect");
        // Camera teardown runs while nativeLivePlayEngine is still non-zero. Once the handle is
        // cleared, videoStopCapture and stopCameraAndUnpublish return -1 without touching the
        // capturer.
        if (currentCaptureInfo != null) {
            videoStopCapture(currentCaptureInfo);
        }
        if (currentBizInfo != null) {
            stopCameraAndUnpublish(currentBizInfo);
        }
        // Covers a camera opened through openCamera. If an earlier step already cleared capturer,
        // this still returns 0 and releases captureView.
        if (currentCaptureType != -1) {
            videoStopCaptureInternal(currentCaptureType);
        }
        if (deviceEngine != null) {
            deviceEngine.destroy();
            deviceEngine = null;
        }
        int ret = nativeDisconnect();
        // A failed native disconnect is only logged, and the remaining cleanup still runs so that
        // handles and views are not kept.
        if (ret < 0) {
            Logger.e(TAG, "disconnecting native engine failed");
        }
        // Remote views are released before their render tracks are destroyed, mirroring the order
        // used by videoStopReceive.
        if (!views.isEmpty()) {
            for (TextureViewRenderer textureViewRenderer : views.values()) {
                textureViewRenderer.release();
            }
            views.clear();
        }
        if (!tracks.isEmpty()) {
            for (NativeRenderTrack nativeRenderTrack : tracks.values()) {
                nativeRenderTrack.destroy();
            }
            tracks.clear();
        }
        // Each remaining per-user VAD handle is destroyed without a native unregister call, since
        // the native engine is being torn down.
        if (!nativeRemoteVadStatsCallbackMap.isEmpty()) {
            for (Long nativeRemoteVadStatsCallback : nativeRemoteVadStatsCallbackMap.values()) {
                EngineManager.getInstance().getEngineCallback()
                        .destroyNativeVadStatsCallback(nativeRemoteVadStatsCallback);
            }
            nativeRemoteVadStatsCallbackMap.clear();
        }
        LiveEngine.getInstance().deleteNativeEngine();

        // From here nativeEngineCreated returns false, so guarded methods called later return -1
        // or null.
        nativeLivePlayEngine = 0;
        EngineManager.getInstance().getEngineCallback()
                .destroyNativeLivePlayCallback(nativeLivePlayEngineCallback);
        nativeLivePlayEngineCallback = 0;
        client.destroyCommandClient();
        // The media player object itself is kept. A later registerPlayerCallback reuses it and
        // calls initNative again.
        if (mediaPlayerEngine != null) {
            mediaPlayerEngine.destroyPlayerEngine();
        }
        // Balances the GLRenderContext.acquire call made in the constructor or in connect.
        GLRenderContext.release();
        glContextHeld = false;
        LiveEngine.getInstance();
        LiveEngine.updateEngineParams(2, "");
        return 0;
    }

    /**
     * Returns quietly, after logging, when no native engine exists. There is no result to report.
     */
    public void networkTypeChanged(int networkType) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when networkTypeChanged");
            return;
        }
        nativeNetworkTypeChanged(networkType);
    }

    /**
     * Stores the config that connect and getRoomId read later, then asks the parameters manager to
     * fetch engine parameters for the config's room id.
     */
    public void requestEngineParams(LiveConfig config) {
        Logger.i(TAG, "request engine params");
        this.liveConfig = config;
        EngineManager.getInstance().getEngineParametersManager()
                .getEngineParametersForLiveRoom(config.getRoomId());
    }

    /**
     * Fields are zeroed before native code fills them. A negative native result returns null
     * rather than a half-filled object.
     */
    public MediaNetworkCondition getSenderMediaNetworkCondition() {
        MediaNetworkCondition condition = new MediaNetworkCondition();
        condition.rtt = 0;
        condition.jitter = 0;
        condition.lossRate = 0;
        if (nativeGetSenderMediaNetworkCondition(condition) < 0) {
            condition = null;
        }
        return condition;
    }

    /**
     * Same pattern as getSenderMediaNetworkCondition, using a different native query. The result
     * is null on a negative return.
     */
    public MediaNetworkCondition getMediaNetworkCondition() {
        MediaNetworkCondition condition = new MediaNetworkCondition();
        condition.rtt = 0;
        condition.jitter = 0;
        condition.lossRate = 0;
        if (nativeGetMediaNetworkCondition(condition) < 0) {
            condition = null;
        }
        return condition;
    }

    /**
     * Returns null when either the live client or its command client is missing, for example
     * before connect has created the command client.
     */
    public CommandNetworkCondition getCommandNetworkCondition() {
        if (client == null) {
            return null;
        }
        CommandClient commandClient = client.getCommandClient();
        if (commandClient == null) {
            return null;
        }
        return commandClient.getCommandNetworkCondition();
    }

    /**
     * Returns -1 when there is no command client. Otherwise the command client's own result is
     * returned.
     */
    public int syncClock() {
        if (client == null) {
            return -1;
        }
        CommandClient commandClient = client.getCommandClient();
        if (commandClient == null) {
            return -1;
        }
        return commandClient.syncClock();
    }

    /**
     * Converts the command client's boolean result into 0 for success and -1 for failure. A
     * missing client or command client also yields -1.
     */
    public int sendRadioData(@NonNull byte[] data) {
        if (client == null) {
            return -1;
        }
        CommandClient commandClient = client.getCommandClient();
        if (commandClient == null) {
            return -1;
        }
        if (commandClient.sendRadioData(data)) {
            return 0;
        }
        return -1;
    }

    /**
     * Same conversion as sendRadioData, but for user data.
     */
    public int sendUserData(@NonNull byte[] data) {
        if (client == null) {
            return -1;
        }
        CommandClient commandClient = client.getCommandClient();
        if (commandClient == null) {
            return -1;
        }
        if (commandClient.sendUserData(data)) {
            return 0;
        }
        return -1;
    }

    /**
     * Each command-client event below is forwarded unchanged to callback, and dropped when
     * callback is null.
     */
    @Override
    public void onCommandConnecting() {
        if (callback != null) {
            callback.onCommandConnecting();
        }
    }

    @Override
    public void onCommandConnected() {
        Logger.i(TAG, "rs connect succeed");
        if (callback != null) {
            callback.onCommandConnected();
        }
    }

    @Override
    public void onCommandReconnecting(String errorMessage) {
        Logger.i(TAG, "rs reconnecting");
        if (callback != null) {
            callback.onCommandReconnecting(errorMessage);
        }
    }

    /**
     * Logs every error detail before forwarding, so a disconnect is recorded even when no callback
     * is set.
     */
    @Override
    public void onCommandDisconnected(int errCode, int subErrCode, String errorMessage, int failReason) {
        Logger.i(TAG, "rs disconnected, code: " + errCode + " sub_code: " + subErrCode
                + " msg: " + errorMessage + " failReason: " + failReason);
        if (callback != null) {
            callback.onCommandDisconnected(errCode, subErrCode, errorMessage, failReason);
        }
    }

    @Override
    public void onUserData(byte[] data) {
        if (callback != null) {
            callback.onUserData(data);
        }
    }

    @Override
    public void onRadioChannelConnecting() {
        if (callback != null) {
            callback.onRadioChannelConnecting();
        }
    }

    @Override
    public void onRadioChannelConnected() {
        if (callback != null) {
            callback.onRadioChannelConnected();
        }
    }

    @Override
    public void onRadioMessage(byte[] data) {
        if (callback != null) {
            callback.onRadioMessage(data);
        }
    }

    /**
     * The server timestamp offset is passed through without adjustment.
     */
    @Override
    public void onServerTimestampOffset(long offset) {
        if (callback != null) {
            callback.onServerTimestampOffset(offset);
        }
    }

    /**
     * When a camera is already open (captureView non-null), the open step is skipped, view and
     * eventsHandler are ignored, and only group sending starts. A failed group send tears the
     * capture down through videoStopCapture and returns -1.
     */
    public int videoStartCaptureAndSendToGroup(@NonNull VideoTrackInfo videoTrackInfo,
                                               @NonNull View view,
                                               @NonNull CameraEventsHandler eventsHandler,
                                               boolean allowResolutionFallBack,
                                               @NonNull long[] groupMembers) {
        if (captureView == null) {
            if (!(view instanceof TextureViewRenderer)) {
                throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
            }
            if (!nativeEngineCreated()) {
                Logger.e(TAG, "nativeLivePlayEngine is null when videoStartCapture");
                return -1;
            }
            DeviceEngineImpl.EngineParams params = EngineManager.getInstance().getDevice().getEngineParams();
            // allowResolutionFallBack true selects the HD width and height, and false the standard
            // ones. The frame rate comes from the HD parameters in both cases.
            int width = allowResolutionFallBack ? params.getVideoParamsHD().getWidth() : params.getVideoParams().getWidth();
            int height = allowResolutionFallBack ? params.getVideoParamsHD().getHeight() : params.getVideoParams().getHeight();
            int frameRate = params.getVideoParamsHD().getFrameRate();

            captureView = (TextureViewRenderer) view;
            // Recorded so that disconnect can stop this capture later.
            currentCaptureInfo = videoTrackInfo;

            // The view serves as the local preview sink: VideoRenderTrack wraps it as renderer
            // callbacks, and NativeRenderTrack exposes it to native code. The
            // NativeVideoTrackSource is what native code reads camera frames from.
            VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
            NativeRenderTrack renderTrack = new NativeRenderTrack(videoRenderTrack);
            NativeVideoTrackSource captureTrack = new NativeVideoTrackSource();

            // The capturer picks up the current portrait, front-camera and rotation settings. The
            // view is initialised after capture has started.
            capturer = new CameraCaptureHelper(renderTrack, captureTrack, allowPortrait, openFrontCamera);
            capturer.startCapture(width, height, frameRate, captureView, new CameraEventWrapper(eventsHandler));
            capturer.setRotation(cameraRotation);
            captureView.init();
            // The capture result is not checked here, and only the group-send result below decides
            // the return value.
            nativeVideoStartCapture(captureTrack.getNativeCaptureTrack(), renderTrack.getNativeRenderTrack(), videoTrackInfo.getTrackType(), capturer.captureToBuffer());
        }
        if (nativeVideoStartSendToGroup(videoTrackInfo, groupMembers) < 0) {
            videoStopCapture(videoTrackInfo);
            return -1;
        }
        return 0;
    }

    /**
     * Rejects the call while any camera is open. Unlike the group variant, it never reuses an open
     * camera.
     */
    public int videoStartCapture(@NonNull VideoTrackInfo videoTrackInfo,
                                 @NonNull View view,
                                 @NonNull CameraEventsHandler eventsHandler,
                                 boolean allowResolutionFallBack) {
        if (captureView != null) {
            Logger.e(TAG, "camera is already started when videoStartCapture");
            return -1;
        }
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStartCapture");
            return -1;
        }
        DeviceEngineImpl.EngineParams params = EngineManager.getInstance().getDevice().getEngineParams();
        int width = allowResolutionFallBack ? params.getVideoParamsHD().getWidth() : params.getVideoParams().getWidth();
        int height = allowResolutionFallBack ? params.getVideoParamsHD().getHeight() : params.getVideoParams().getHeight();
        int frameRate = params.getVideoParamsHD().getFrameRate();

        captureView = (TextureViewRenderer) view;
        currentCaptureInfo = videoTrackInfo;

        VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(videoRenderTrack);
        NativeVideoTrackSource captureTrack = new NativeVideoTrackSource();

        capturer = new CameraCaptureHelper(renderTrack, captureTrack, allowPortrait, openFrontCamera);
        capturer.startCapture(width, height, frameRate, captureView, new CameraEventWrapper(eventsHandler));
        capturer.setRotation(cameraRotation);
        captureView.init();
        // Sending starts only when the capture start returned 0. Otherwise the capture result is
        // returned and sending is not attempted.
        int ret = nativeVideoStartCapture(captureTrack.getNativeCaptureTrack(), renderTrack.getNativeRenderTrack(), videoTrackInfo.getTrackType(), capturer.captureToBuffer());
        if (ret == 0) {
            return nativeVideoStartSend(videoTrackInfo);
        }
        return ret;
    }

    /**
     * Stops sending before stopping capture, so native code stops using the capture track before
     * it is released.
     */
    public int videoStopCapture(@NonNull VideoTrackInfo videoTrackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStopCapture");
            return -1;
        }
        nativeVideoStopSend(videoTrackInfo);
        return videoStopCaptureInternal(videoTrackInfo.getTrackType());
    }

    /**
     * Shared by videoStopCapture and disconnect. Exceptions from the capturer are logged, and the
     * method still returns 0.
     */
    private int videoStopCaptureInternal(int captureType) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStopCapture");
            return -1;
        }
        try {
            if (capturer == null) {
                return 0;
            }
            capturer.stopCapture();
            capturer.release();
            capturer = null;
            // Native capture is stopped only after the Java capturer has been stopped and
            // released.
            nativeVideoStopCapture(captureType);

        } catch (Exception e) {
            Logger.e(TAG, "Stop video capture failed: " + e.getMessage());
        } finally {
            // The finally block also runs on the early return when capturer is null, so
            // captureView is always cleared. That lets a new capture pass the captureView checks.
            if (captureView != null) {
                captureView.release();
                captureView = null;
            }
        }
        return 0;
    }

    /**
     * Renders a remote user's track into the given view. Repeating the call with the same view for
     * the same user and type does nothing and returns 0.
     */
    public int videoStartReceive(@NonNull VideoTrackInfo videoTrackInfo, @NonNull View view) {
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStartReceive");
            return -1;
        }
        // Key of user id and track type, shared by views and tracks.
        Pair userPair = new Pair<>(videoTrackInfo.getUserId(), videoTrackInfo.getTrackType());
        if (!views.isEmpty()) {
            View oldView = views.get(userPair);
            if (oldView != null && oldView == view) {
                return 0;
            }
        }
        // A different view for the same key replaces the old one. The previous view is not
        // released; the previous track is destroyed once native code has been handed the new one.
        views.put(userPair, (TextureViewRenderer) view);
        ((TextureViewRenderer) view).init();
        // Switches the view to BT.709 YUV conversion when the engine manager asks for it, before
        // any track feeds it.
        if (EngineManager.getInstance().isUsingBT709()) {
            ((TextureViewRenderer) view).useYuv709();
        }

        VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(videoRenderTrack);
        // put returns the track previously stored under this key, or null.
        NativeRenderTrack oldTrack = tracks.put(userPair, renderTrack);

        // The native result is not checked, and the method returns 0 once the track has been
        // handed over.
        nativeVideoStartReceive(videoTrackInfo, renderTrack.getNativeRenderTrack());
        if (oldTrack != null) {
            oldTrack.destroy();
        }
        return 0;
    }

    /**
     * Stops native reception first, then releases the view and destroys the track under the same
     * key. The native result is returned even though the local cleanup ran.
     */
    public int videoStopReceive(@NonNull VideoTrackInfo videoTrackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStopReceive");
            return -1;
        }
        int result = nativeVideoStopReceive(videoTrackInfo);
        Pair userPair = new Pair<>(videoTrackInfo.getUserId(), videoTrackInfo.getTrackType());
        if (!views.isEmpty()) {
            TextureViewRenderer renderer = views.get(userPair);
            if (renderer != null) {
                renderer.release();
                views.remove(userPair);
            }
        }
        if (!tracks.isEmpty()) {
            NativeRenderTrack track = tracks.get(userPair);
            if (track != null) {
                tracks.remove(userPair);
                track.destroy();
            }
        }
        return result;
    }

    /**
     * Shares nativeMicRecordingCallback with audioStartRecording. When recordingCallback is null
     * the handle stays 0 and native code receives 0, so the already-started check on a later call
     * only trips when a callback was supplied earlier.
     */
    public int startMicAndPublish(BizInfo bizInfo, MicrophoneRecordingCallback recordingCallback) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when publish audio");
            return -1;
        }
        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }
        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when publish audio");
            return -1;
        }
        volumeManager.startRecording();

        if (recordingCallback != null) {
            nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback()
                    .createNativeMicRecordingCallback(recordingCallback);
        }

        return nativeStartMicAndPublish(bizInfo, nativeMicRecordingCallback);
    }

    /**
     * The native call fills audioData. Any non-zero result returns null, but the microphone
     * callback handle is destroyed either way.
     */
    public RecordingMicrophoneInfo stopMicAndUnpublish(BizInfo bizInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when unpublish audio");
            return null;
        }
        RecordingMicrophoneInfo audioData = new RecordingMicrophoneInfo();
        int r = nativeStopMicAndUnpublish(bizInfo, audioData);
        if (r != 0) {
            audioData = null;
        }
        if (nativeMicRecordingCallback != 0) {
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        // The volume manager is stopped only on a 0 native result.
        if (r == 0 && volumeManager != null) {
            volumeManager.stopRecording();
        }

        return audioData;
    }

    /**
     * Opens the camera and publishes it under bizInfo. The capture size is chosen by
     * BizTypeWrapper.isCameraHD. currentBizInfo is set only after the native publish succeeds, so
     * disconnect unpublishes only what was actually published.
     */
    public int startCameraAndPublish(BizInfo bizInfo,
                                     View view,
                                     CameraEventsHandler eventsHandler,
                                     VideoFrameReceivedCallback videoFrameReceivedCallback) {
        if (captureView != null) {
            Logger.e(TAG, "captureView is not null");
            return -1;
        }
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStartCapture");
            return -1;
        }
        DeviceEngineImpl.EngineParams params = EngineManager.getInstance().getDevice().getEngineParams();
        BizTypeWrapper bizTypeWrapper = new BizTypeWrapper(bizInfo.getBizType());
        int width = bizTypeWrapper.isCameraHD() ? params.getVideoParamsHD().getWidth()
                : params.getVideoParams().getWidth();
        int height = bizTypeWrapper.isCameraHD() ? params.getVideoParamsHD().getHeight()
                : params.getVideoParams().getHeight();
        int frameRate = bizTypeWrapper.isCameraHD() ? params.getVideoParamsHD().getFrameRate()
                : params.getVideoParamsHD().getFrameRate();

        captureView = (TextureViewRenderer) view;

        VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(videoRenderTrack);
        NativeVideoTrackSource captureTrack = new NativeVideoTrackSource();

        capturer = new CameraCaptureHelper(renderTrack, captureTrack, allowPortrait, openFrontCamera);
        capturer.startCapture(width, height, frameRate, captureView, new CameraEventWrapper(eventsHandler));
        capturer.setRotation(cameraRotation);
        captureView.init();
        // videoFrameReceivedCallback goes straight to native code together with the capture and
        // preview track handles.
        int ret = nativeStartCameraAndPublish(bizInfo, captureTrack.getNativeCaptureTrack(), renderTrack.getNativeRenderTrack(), capturer.captureToBuffer(), videoFrameReceivedCallback);
        // A negative result runs the full unpublish path, which clears capturer and captureView so
        // a later attempt passes the captureView check.
        if (ret < 0) {
            stopCameraAndUnpublish(bizInfo);
            return -1;
        }
        currentBizInfo = bizInfo;
        return 0;
    }

    /**
     * Returns 0 without a native call when no capturer exists. In that case captureView and
     * currentBizInfo are left as they are.
     */
    public int stopCameraAndUnpublish(BizInfo bizInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStopCapture");
            return -1;
        }
        if (capturer == null) {
            return 0;
        }
        capturer.stopCapture();
        capturer.release();
        capturer = null;
        // Native unpublish runs after the Java capturer is released and before the preview view is
        // released.
        int ret = nativeStopCameraAndUnpublish(bizInfo);
        if (captureView != null) {
            captureView.release();
            captureView = null;
        }
        currentBizInfo = null;
        return ret;
    }

    /**
     * Like audioStartReceive, this passes true for the native argument named enableRtcp.
     */
    public int subscribeAudio(BizInfo bizInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when subscribe audio");
            return -1;
        }
        return nativeSubscribeAudio(bizInfo, true);
    }

    public int unsubscribeAudio(BizInfo bizInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when unsubscribe audio");
            return -1;
        }
        return nativeUnsubscribeAudio(bizInfo);
    }

    /**
     * Same flow as videoStartReceive, but keyed by user id and biz type and started through
     * nativeSubscribeVideo with an optional frame callback. Entries share the views and tracks
     * maps, so disconnect cleans them up too.
     */
    public int subscribeVideo(@NonNull BizInfo bizInfo,
                              @NonNull View view,
                              VideoFrameReceivedCallback videoFrameReceivedCallback) {
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStartReceive");
            return -1;
        }
        Pair userPair = new Pair<>(bizInfo.getUserId(), bizInfo.getBizType());
        if (!views.isEmpty()) {
            View oldView = views.get(userPair);
            if (oldView != null && oldView == view) {
                return 0;
            }
        }
        views.put(userPair, (TextureViewRenderer) view);
        ((TextureViewRenderer) view).init();
        if (EngineManager.getInstance().isUsingBT709()) {
            ((TextureViewRenderer) view).useYuv709();
        }

        VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(videoRenderTrack);
        // The replaced track, if any, is destroyed only after native code has been given the new
        // one.
        NativeRenderTrack oldTrack = tracks.put(userPair, renderTrack);

        nativeSubscribeVideo(bizInfo, renderTrack.getNativeRenderTrack(), videoFrameReceivedCallback);
        if (oldTrack != null) {
            oldTrack.destroy();
        }
        return 0;
    }

    /**
     * Native unsubscribe runs first, then the view is released and the track destroyed under the
     * user id and biz type key.
     */
    public int unsubscribeVideo(@NonNull BizInfo bizInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when videoStopReceive");
            return -1;
        }
        int result = nativeUnsubscribeVideo(bizInfo);
        Pair userPair = new Pair<>(bizInfo.getUserId(), bizInfo.getBizType());
        if (!views.isEmpty()) {
            TextureViewRenderer renderer = views.get(userPair);
            if (renderer != null) {
                renderer.release();
                views.remove(userPair);
            }
        }
        if (!tracks.isEmpty()) {
            NativeRenderTrack track = tracks.get(userPair);
            if (track != null) {
                tracks.remove(userPair);
                track.destroy();
            }
        }
        return result;
    }

    /**
     * Creates the media player engine on first use and keeps it afterwards. initNative runs on
     * every call, and callbacks are registered only when it succeeds.
     */
    public int registerPlayerCallback(MediaPlayerCallback callback,
                                      MediaPlayerFirstFrameCallback firstFrameCallback) {
        if (mediaPlayerEngine == null) {
            mediaPlayerEngine = new MediaPlayerEngineImpl();
        }
        if (mediaPlayerEngine.initNative() < 0) {
            return -1;
        }
        mediaPlayerEngine.registerCallback(callback, firstFrameCallback);
        return 0;
    }

    /**
     * Forwards the hint to native code once the engine exists.
     */
    public int stopCommunication(int hint) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when stopCommunication");
            return -1;
        }
        return nativeStopCommunication(hint);
    }

    /**
     * A camera opened through openCamera is closed before communication starts.
     */
    public int startCommunication(int hint, long[] groupMembers) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when startCommunication");
            return -1;
        }
        if (currentCaptureType != -1) {
            closeCamera(currentCaptureType);
        }
        return nativeStartCommunication(hint, groupMembers);
    }

    /**
     * Starts supervising a track. With no camera open it opens one through openCamera, but only
     * when both eventsHandler and view are given, and returns -1 otherwise.
     */
    public int startSupervising(@NonNull VideoTrackInfo trackInfo,
                                @Nullable CameraEventsHandler eventsHandler,
                                @Nullable View view) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when startSupervising");
        }
        if (captureView == null) {
            if (eventsHandler != null && view != null) {
                int ret = openCamera(trackInfo.getTrackType(), eventsHandler, view);
                if (ret != 0) {
                    return ret;
                }
            } else {
                return -1;
            }
        }
        // Recorded so that disconnect stops this capture.
        currentCaptureInfo = trackInfo;
        return nativeStartSupervising(trackInfo);
    }

    /**
     * Forwards to native code. The camera opened by startSupervising is not closed here.
     */
    public int stopSupervising(@NonNull VideoTrackInfo trackInfo) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when stopSupervising");
            return -1;
        }
        return nativeStopSupervising(trackInfo);
    }

    public MediaPlayerEngineImpl getMediaPlayerEngine() {
        return mediaPlayerEngine;
    }

    /**
     * Returns the native VAD status for the user, or -1 when no native engine exists.
     */
    public int getRemoteVadStatus(long userId) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when nativeGetRemoteVadStatus");
            return -1;
        }
        return nativeGetRemoteVadStatus(userId);
    }

    public int registerRemoteVadCallback(long userId, AudioVadStatusCallback callback) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when registerRemoteVadCallback");
            return -1;
        }
        // The native callback is created only once per user. When callback is null and none
        // exists, 0 is passed to native code.
        Long nativeCallback = nativeRemoteVadStatsCallbackMap.get(userId);
        // Example: two registrations for user 5 with non-null callbacks create one handle. The
        // second call reuses it, and its callback argument is not used.
        if (callback != null && nativeCallback == null) {
            nativeCallback = EngineManager.getInstance().getEngineCallback()
                    .createNativeVadStatsCallback(callback);
            nativeRemoteVadStatsCallbackMap.put(userId, nativeCallback);
        }
        return nativeRegisterRemoteVadCallback(userId, nativeCallback != null ? nativeCallback : 0);
    }

    /**
     * Returns -1 without a native call when no handle is stored for the user. Otherwise it
     * unregisters natively, destroys the handle and removes the entry.
     */
    public int unregisterRemoteVadCallback(long userId) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when unregisterRemoteVadCallback");
            return -1;
        }
        int ret = -1;
        Long nativeCallback = nativeRemoteVadStatsCallbackMap.get(userId);
        if (nativeCallback != null) {
            ret = nativeUnregisterRemoteVadCallback(userId);
            EngineManager.getInstance().getEngineCallback()
                    .destroyNativeVadStatsCallback(nativeCallback);
            nativeRemoteVadStatsCallbackMap.remove(userId);
        }
        return ret;
    }

    public DeviceEngineImpl getDeviceEngine() {
        return deviceEngine;
    }

    /**
     * Reads the room id from the config stored by requestEngineParams.
     */
    public int getRoomId() {
        return liveConfig.getRoomId();
    }

    public LivePlayEngineCallback getCallback() {
        return callback;
    }

    public int setStudentListInClass(@NonNull long[] users) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when setStudentListInClass");
            return -1;
        }
        return nativeSetStudentListInClass(users);
    }

    /**
     * Returns -1 when no capturer exists. The finally block still releases captureView and resets
     * currentCaptureType to -1 on every path.
     */
    public int closeCamera(int captureType) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when closeCamera");
            return -1;
        }
        try {
            if (capturer == null) {
                return -1;
            }
            capturer.stopCapture();
            capturer.release();
            capturer = null;
            nativeVideoStopCapture(captureType);

        } catch (Exception e) {
            Logger.e(TAG, "Stop video capture failed: " + e.getMessage());
        } finally {
            if (captureView != null) {
                captureView.release();
                captureView = null;
            }
            currentCaptureType = -1;
        }
        return 0;
    }

    /**
     * Always uses the standard width and height with the HD frame rate. currentCaptureType is set
     * before the native start, so closeCamera, startCommunication and disconnect see the camera
     * whatever the native result.
     */
    public int openCamera(int captureType, @NonNull CameraEventsHandler eventsHandler, @NonNull View view) {
        if (captureView != null) {
            Logger.e(TAG, "camera is already started when openCamera");
            return -1;
        }
        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
        }
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when openCamera");
            return -1;
        }
        DeviceEngineImpl.EngineParams params = EngineManager.getInstance().getDevice().getEngineParams();
        int width = params.getVideoParams().getWidth();
        int height = params.getVideoParams().getHeight();
        int frameRate = params.getVideoParamsHD().getFrameRate();

        captureView = (TextureViewRenderer) view;

        VideoRenderTrack videoRenderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
        NativeRenderTrack renderTrack = new NativeRenderTrack(videoRenderTrack);
        NativeVideoTrackSource captureTrack = new NativeVideoTrackSource();

        capturer = new CameraCaptureHelper(renderTrack, captureTrack, allowPortrait, openFrontCamera);
        capturer.startCapture(width, height, frameRate, captureView, new CameraEventWrapper(eventsHandler));
        capturer.setRotation(cameraRotation);
        captureView.init();
        this.currentCaptureType = captureType;
        return nativeVideoStartCapture(captureTrack.getNativeCaptureTrack(), renderTrack.getNativeRenderTrack(), captureType, capturer.captureToBuffer());
    }

    public int enableBeautify(boolean enable, double brightness, double sharpness) {
        Logger.e(TAG, "Face beautify is not supported now!");
        return -1;
    }

    /**
     * Forwards mode and roomSize unchanged to native code.
     */
    public int setRxVoiceAdjustParameters(int mode, int roomSize) {
        if (!nativeEngineCreated()) {
            Logger.e(TAG, "nativeLivePlayEngine is null when setRxVoiceAdjustParameters");
            return -1;
        }
        return nativeSetRxVoiceAdjustParameters(mode, roomSize);
    }

    /**
     * The choice is remembered for capturers created later, and also applied to the running one.
     */
    public void setCaptureDevice(boolean isFrontCamera) {
        if (capturer != null) {
            capturer.setCaptureDevice(isFrontCamera);
        }
        this.openFrontCamera = isFrontCamera;
    }

    /**
     * Stores the rotation and applies it to any running capturer. It always returns 0.
     */
    public int setCameraRotation(int cameraRotation) {
        this.cameraRotation = cameraRotation;
        if (capturer != null) {
            capturer.setRotation(cameraRotation);
        }
        return 0;
    }

    /**
     * Works on the current capturer, so a camera must be open through one of the capture methods.
     */
    public int startHandActionCheck(@NonNull HandActionCallback callback) {
        capturer.setHandActionCallback(callback);
        capturer.startHandDetect();
        return 0;
    }

    /**
     * Delegates to the current capturer and returns its result, so a camera must be open.
     */
    public int setAIStickerPath(@NonNull String effectPath) {
        return capturer.setAIStickerPath(effectPath);
    }

    /**
     * Returns 0 when the beauty manager reports ready, and -1 otherwise. It needs neither a camera
     * nor a native engine.
     */
    public int isAIStickerAvailable() {
        return BeautyManager.getInstance().isBeautyReady() ? 0 : -1;
    }

    public int setAIStickerEnable(Boolean enable) {
        return capturer.setAIStickerEnable(enable);
    }

    /**
     * Stored for use at the end of the next connect.
     */
    public void setLiveReplayCallback(LiveReplayCallback replayCallback) {
        this.replayCallback = replayCallback;
    }

    public int stopHandActionCheck() {
        capturer.stopHandDetect();
        return 0;
    }

    /**
     * Replaces any previously registered effect callback. Only one is kept at a time.
     */
    public int registerEffectCallback(EffectCallback callback) {
        this.effectCallback = callback;
        return 0;
    }

    public int unregisterEffectCallback() {
        if (effectCallback != null) {
            this.effectCallback = null;
        }
        return 0;
    }

    /**
     * A single beauty-ready event is reported to the effect callback as both beauty-ready and
     * AI-sticker-ready.
     */
    @Override
    public void onBeautyReady() {
        if (effectCallback != null) {
            effectCallback.onBeautyReady();
            effectCallback.onAIStickerReady();
        }
    }

    @Override
    public void onBeautyError(int error) {
        if (effectCallback != null) {
            effectCallback.onBeautyError(error);
        }
    }

    /**
     * Passes the engine params string stored by connect and the global native engine handle to the
     * capturer. It returns -1 when no camera is open.
     */
    public int startConcentrationCheck(ConcentrationCallback concentrationCallback) {
        if (capturer != null) {
            return capturer.startConcentrationCheck(concentrationCallback, engineParams, LiveEngine.getInstance().getNativeLiveEngine());
        } else {
            return -1;
        }
    }

    public int stopConcentrationCheck() {
        if (capturer != null) {
            return capturer.stopConcentrationCheck();
        } else {
            return -1;
        }
    }

    /**
     * Returns 0 instead of -1 when no camera is open.
     */
    public int currentConcentrationState() {
        if (capturer != null) {
            return capturer.currentConcentrationState();
        } else {
            return 0;
        }
    }

    /**
     * Runs face checking on the current capturer and returns -1 when no camera is open.
     */
    public int startFaceCheck(FaceCheckCallback faceCheckCallback) {
        if (capturer != null) {
            return capturer.startFaceCheck(faceCheckCallback);
        } else {
            return -1;
        }
    }

    public int stopFaceCheck() {
        if (capturer != null) {
            return capturer.stopFaceCheck();
        } else {
            return -1;
        }
    }

    /**
     * Collection runs on the capturer, so it is rejected with -1 and a log line until a camera has
     * been opened.
     */
    public int startCollectLiveData(int collectType, int collectPeriod, @NonNull CollectLiveDataCallback collectLiveDataCallback) {
        if (capturer == null) {
            Logger.e(TAG, "Camera must be open when collecting live data");
            return -1;
        } else {

            return capturer.startCollectLiveData(collectType, collectPeriod, collectLiveDataCallback);
        }
    }

    /**
     * Returns -1 with a log line when no camera is open. Otherwise it returns the capturer's own
     * stop result.
     */
    public int stopCollectLiveData() {
        if (capturer == null) {
            Logger.e(TAG, "Camera must be open before stop collecting live data");
            return -1;
        } else {
            return capturer.stopCollectLiveData();
        }
    }

    /**
     * Example: params {"cameraParams":"{\"allowPortrait\":true}"} sets allowPortrait to true. Null
     * or malformed params, or a missing key, leave allowPortrait unchanged; any exception is
     * caught and logged, and the resulting value is logged in every case.
     */
    private void applyEngineParam(String params) {
        try {
            JSONObject paramsJson = new JSONObject(params);
            if (paramsJson.has("cameraParams")) {
                String cameraParams = paramsJson.getString("cameraParams");
                JSONObject cameraParamsJson = new JSONObject(cameraParams);
                if (cameraParamsJson.has("allowPortrait")) {
                    allowPortrait = cameraParamsJson.getBoolean("allowPortrait");
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "LivePlayEngineImpl.applyEngineParam: JSONException:" + e.toString());
        } finally {
            Logger.i(TAG, "LivePlayEngineImpl.allowPortrait: " + allowPortrait);
        }
    }


    //Natives
    private native long nativeCreate(long nativeEngine);

    /**
     * Takes the handle made by createNativeLivePlayCallback in connect.
     */
    private native void nativeRegisterCallback(long nativeLivePlayCallback);

    private native int nativeConnect(LiveConfig config, String engineParams, String sdkVersion, long liveClient);

    private native int nativeDisconnect();

    private native int nativeSubscribeAudio(BizInfo bizInfo, boolean enableRtcp);

    private native int nativeUnsubscribeAudio(BizInfo bizInfo);

    private native int nativeSubscribeVideo(BizInfo bizInfo, long renderTrack, VideoFrameReceivedCallback videoFrameReceivedCallback);

    private native int nativeUnsubscribeVideo(BizInfo bizInfo);

    private native int nativeStopCommunication(int hint);

    private native int nativeStartCommunication(int hint, long[] groupMembers);

    private native int nativeStartCameraAndPublish(BizInfo bizInfo, long captureTrack,
                                                   long renderTrack, boolean captureToBuffer, VideoFrameReceivedCallback videoFrameReceivedCallback);

    private native int nativeStopCameraAndUnpublish(BizInfo bizInfo);

    private native int nativeStartMicAndPublish(BizInfo bizInfo, long nativeMicRecordingCallback);

    /**
     * Fills audioData in place. Callers treat any non-zero return as no data.
     */
    private native int nativeStopMicAndUnpublish(BizInfo bizInfo, RecordingMicrophoneInfo audioData);

    private native int nativeStartSupervising(VideoTrackInfo videoTrackInfo);

    private native int nativeStopSupervising(VideoTrackInfo videoTrackInfo);

    private native int nativeSetStudentListInClass(long[] users);

    /**
     * captureToBuffer comes from the capturer, and captureType is also the value later passed to
     * nativeVideoStopCapture.
     */
    private native int nativeVideoStartCapture(long captureTrack, long renderTrack, int captureType, boolean captureToBuffer);

    private native int nativeVideoStopCapture(int captureType);

    private native int nativeVideoStartSend(VideoTrackInfo videoTrackInfo);

    private native int nativeVideoStopSend(VideoTrackInfo videoTrackInfo);

    private native int nativeVideoStartSendToGroup(VideoTrackInfo videoTrackInfo, long[] groupMembers);

    private native int nativeVideoStartReceive(VideoTrackInfo videoTrackInfo, long renderTrack);

    private native int nativeVideoStopReceive(VideoTrackInfo videoTrackInfo);

    private native int nativeAudioStartSend(AudioTrackInfo audioTrackInfo);

    private native int nativeAudioStartSendToGroup(AudioTrackInfo audioTrackInfo, long[] groupMembers);

    private native int nativeAudioStopSend(AudioTrackInfo audioTrackInfo);

    private native int nativeAudioStartRecording(AudioTrackInfo audioTrackInfo, long nativeMicRecordingCallback, long[] groupMembers);

    private native int nativeAudioStartRecordAndSend();

    private native int nativeAudioStopRecordAndSend(RecordingMicrophoneInfo audioData);

    private native int nativeAudioStopRecording(AudioTrackInfo audioTrackInfo);

    private native int nativeAudioStartRepeatRecording(AudioTrackInfo audioTrackInfo, long nativeMicRecordingCallback);

    /**
     * Fills audioData in place, and a non-zero return makes the caller return null.
     */
    private native int nativeAudioStopRepeatRecording(AudioTrackInfo audioTrackInfo, RecordingMicrophoneInfo audioData);

    private native int nativeAudioStartReceive(AudioTrackInfo audioTrackInfo, boolean enableRtcp);

    private native int nativeAudioStopReceive(AudioTrackInfo audioTrackInfo);

    private native void nativeNetworkTypeChanged(int networkType);

    /**
     * Writes into info. Callers treat a negative return as a failure and drop the object.
     */
    private native int nativeGetSenderMediaNetworkCondition(MediaNetworkCondition info);

    private native int nativeGetMediaNetworkCondition(MediaNetworkCondition info);

    /**
     * callback is 0 when no native VAD handle exists for the user.
     */
    private native int nativeRegisterRemoteVadCallback(long userId, long callback);

    private native int nativeUnregisterRemoteVadCallback(long userId);

    private native int nativeGetRemoteVadStatus(long userId);

    private native int nativeSetRxVoiceAdjustParameters(int mode, int roomSize);

    private native int nativeSwitchGroupServer();
}
