/*
 * Drives a synchronized TV playback session. init creates the shared native engine, a media player
 * engine, a device engine and a native TV engine bound to the live client, then opens a command
 * connection. Command-client callbacks come back into this class, which forwards most of them to
 * the TvEngineCallback, enters the room once on the first connect, runs a two-round clock sync and
 * schedules reconnects with a doubling delay on the main-thread handler. prepareAsync wires a
 * TextureViewRenderer into native playback, and destroy tears everything down under the lock the
 * reconnect tasks try to take. The query and control methods return -1 or false while
 * nativeTvEngine is zero.
 */
package com.vallenix.engine.sdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.client.command.CommandClient;
import com.vallenix.engine.client.command.CommandClientCallback;
import com.vallenix.engine.client.command.CommandClientConfig;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.helper.NetworkHelper;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.sdk.api.DownloadConfig;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.TvEngineCallback;
import com.vallenix.engine.sdk.api.TvPlayerConfig;
import com.vallenix.engine.sdk.api.TvRsConfig;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;

import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

public class TvEngineImpl implements VolumeStreamChangedCallback,
    CommandClientCallback {

    private final String TAG = "TvEngineImpl";

    /**
     * Becomes true on the first successful command connection and is not reset in this class. A
     * disconnect is treated as a failed room entry before that, and as a drop after it.
     */
    private boolean connected = false;
    private LiveClient client;
    private Handler handler;
    /**
     * Held for the whole of destroy. The posted reconnect tasks only tryLock, so a task that finds
     * the lock held is skipped rather than waiting.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final long MIN_DELAY_MILLIS = 1000;      // 最小为 1s
    /**
     * Current reconnect wait. It doubles on each disconnect while below the max and resets to the
     * minimum on a successful connection, so successive waits are 2s, 4s, 8s, 16s, 32s, 32s.
     */
    private long delayMillis = MIN_DELAY_MILLIS;
    private final long MAX_DELAY_MILLIS = 32000;     // 最大为 32s
    private CommandClientConfig commandClientConfig;
    private TvEngineCallback callback;

    /**
     * Handle to the native TV engine. It is zero before init and after destroy, and the guarded
     * methods treat zero as not available.
     */
    private long nativeTvEngine;

    private DeviceEngineImpl deviceEngine;
    private MediaPlayerEngineImpl mediaPlayerEngine;
    private boolean prepared = false;
    private NativeRenderTrack nativeRenderTrack;
    private VideoRenderTrack track;
    private SurfaceTextureHelper surfaceTextureHelper;
    private int reconnectCount = 0;
    /**
     * -1 means retry without limit. Any other value is the number of reconnects allowed before the
     * drop is reported through onError.
     */
    private int maxReconnectCount = -1;

    /**
     * Counts clock-sync replies since the last connect. It is read and written only through the
     * synchronized accessors below.
     */
    private int syncCount;

    private long nativeTvEngineCallback;

    private TextureViewRenderer view;

    public TvEngineImpl(
        LiveClient client,
        TvEngineCallback callback
    ) {
        this.client = client;
        // Bound to the main looper, so the reconnect steps run on the main thread in the order
        // they were posted.
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    /**
     * Each frame the surface texture produces goes straight to the render target with 0 as the
     * second argument, and a null target drops the frame. The helper is created on the shared GL
     * context.
     */
    private SurfaceTextureHelper generateSurfaceTextureHelper(IRenderTarget target) {
        SurfaceTextureHelper helper = SurfaceTextureHelper.create("tv_player_render", GLRenderContext.getSharedContext());
        helper.startListening(new SurfaceTextureHelper.OnTextureFrameAvailableListener() {
            @Override
            public void onTextureFrameAvailable(Frame frame) {
                if (target != null) {
                    target.newFrameReady(frame, 0);
                }
            }
        });
        return helper;
    }

    private synchronized int getSyncCount() {
        return syncCount;
    }

    private synchronized void increaseSyncConut() {
        syncCount += 1;
    }

    private synchronized void resetSyncCount() {
        syncCount = 0;
    }


    @Override
    public void audioStreamTypeChanged(int streamType) {
        if (callback != null) {
            callback.audioStreamTypeChanged(streamType);
        }
    }

    /**
     * Pending reconnect tasks are cancelled first. If the native engine is already zero the method
     * returns, so a second call only clears the handler. Otherwise it tears down the command
     * client, device engine, native engine, GL resources, view, render track, native callback and
     * media player, in that order.
     */
    public void destroy() {
        lock.lock();
        try {
            handler.removeCallbacksAndMessages(null);
            if (nativeTvEngine == 0) {
                return;
            }

            this.client.destroyCommandClient();

            if (deviceEngine != null) {
                deviceEngine.destroy();
                deviceEngine = null;
            }
            nativeTvEngine = 0;

            LiveEngine.getInstance().deleteNativeEngine();
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.stopListening();
                // The frame-buffer cache cleanup, the helper's dispose and the GL context release
                // are queued onto the helper's own handler thread rather than run here.
                ThreadUtils.executeOnThread(this.surfaceTextureHelper.getHandler(), new Runnable() {
                    @Override
                    public void run() {
                        FrameBufferCache.getInstance().dispose();
                        surfaceTextureHelper.dispose();
                        GLRenderContext.release();
                    }
                });
            } else {
                // Without a texture helper the release still balances the acquire done at the end
                // of init.
                GLRenderContext.release();
            }
            if (view != null) {
                view.release();
                view = null;
            }

            track = null;

            if (nativeRenderTrack != null) {
                nativeRenderTrack.destroy();
                nativeRenderTrack = null;
            }

            EngineManager.getInstance().getEngineCallback().destroyNativeTvCallback(nativeTvEngineCallback);
            nativeTvEngineCallback = 0;

            if (mediaPlayerEngine != null) {
                mediaPlayerEngine.destroyPlayerEngine();
                mediaPlayerEngine = null;
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Duration and position both return -1 when no native engine exists; otherwise they return the
     * native value in milliseconds.
     */
    public long getTvVideoDurationMs() {
        if (nativeTvEngine == 0) {
            Logger.e(TAG, "nativeTvEngine is null when getTvVideoDurationMs");
            return -1;
        }
        return nativeGetTvVideoDurationMs(nativeTvEngine);
    }

    public long getTvVideoPositionMs() {
        if (nativeTvEngine == 0) {
            Logger.e(TAG, "nativeTvEngine is null when getTvVideoPositionMs");
            return -1;
        }
        return nativeGetTvVideoPositionMs(nativeTvEngine);
    }

    /**
     * Returns -1 if either the shared native engine or the media player's native init fails, and 0
     * otherwise. The shared engine is created first because nativeCreate takes its handle. The
     * native callback is created before nativeInit because nativeInit receives it. A null or empty
     * token reaches native code as "".
     */
    public int init(String token, TvRsConfig rsConfig) {
        int ret = LiveEngine.getInstance().createNativeEngine();
        if (ret < 0) {
            Logger.e(TAG, "create native engine failed when creating tv engine");
            return -1;
        }

        Logger.i(TAG, "init tv, reconnectCount: " + rsConfig.getRsReconnectCount());
        maxReconnectCount = rsConfig.getRsReconnectCount();

        // init phase
        mediaPlayerEngine = new MediaPlayerEngineImpl();
        ret = mediaPlayerEngine.initNative();
        if (ret < 0) {
            Logger.e(TAG, "mediaPlayerEngine init failed!");
            return -1;
        }

        deviceEngine = new DeviceEngineImpl();
        nativeTvEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());
        nativeTvEngineCallback = EngineManager.getInstance().getEngineCallback().createNativeTvCallback(callback);
        nativeInit(nativeTvEngine,
            client.getNativeLiveClient(),
            rsConfig.getRoomConfig(),
            EngineSdk.version(),
            TextUtils.isEmpty(token) ? "" : token,
            nativeTvEngineCallback
        );

        // The command config is stored so reconnects can reuse it and prepareAsync can read its
        // room id.
        if (this.client != null) {
            Logger.i(TAG, "connect rs");
            commandClientConfig = CommandClientConfig.createConfig(rsConfig.getRoomConfig(), EngineManager.getInstance().getUserConfig().getSchedulerHost());
            this.client.createCommandClient(commandClientConfig, this);
        }

        // Paired with GLRenderContext.release in destroy.
        GLRenderContext.acquire();
        return 0;
    }

    public boolean isTvVideoMute() {
        if (nativeTvEngine == 0) {
            Logger.e(TAG, "nativeTvEngine is null when isTvVideoMute");
            return false;
        }
        return nativeIsMuteTvVideo(nativeTvEngine);
    }

    public int muteTvVideo(boolean mute) {
        if (nativeTvEngine == 0) {
            Logger.e(TAG, "nativeTvEngine is null when muteTvVideo");
            return -1;
        }
        return nativeMuteTvVideo(nativeTvEngine, mute);
    }

    /**
     * Resets the reconnect count and delay so the next drop starts the backoff from scratch. It
     * also restarts clock sync from a count of zero.
     */
    @Override
    public void onCommandConnected() {
        Logger.i(TAG, "rs connect succeed");
        reconnectCount = 0;
        delayMillis = MIN_DELAY_MILLIS;

        resetSyncCount();
        this.client.getCommandClient().syncClock();

        if (callback != null) {
            callback.onCommandConnected();
        }

        // Success is reported as onEnterRoom(0, 0) only once per instance. Later reconnects fire
        // only onCommandConnected.
        if (!connected) {
            callback.onEnterRoom(0, 0);
            connected = true;
            if (nativeTvEngine != 0) {
                nativeOnEnterRoom(nativeTvEngine);
            }
        }
    }

    @Override
    public void onCommandConnecting() {
        if (callback != null) {
            callback.onCommandConnecting();
        }
    }

    /**
     * Chooses between giving up and scheduling a reconnect. With no callback set, every code falls
     * through to the retry logic.
     */
    @Override
    public void onCommandDisconnected(int code, int subcode, final String reason, int failReason) {
        Logger.i(TAG, "rs disconnected, code: " + code + " subcode: " +
                subcode + " reason: " + reason + " failReason: " + failReason);

        if (callback != null) {
            // Before the room was ever entered, a disconnect is reported as a failed entry with
            // its code, and no reconnect is scheduled.
            if (!connected) {
                callback.onEnterRoom(code, subcode);
                return;
            } else {
                // After entering, 409 with any subcode except 4 or 5, 401, and 501 end the session
                // through onError with no retry; other codes fall through to reconnect. For
                // example, 409/4 reconnects while 409/3 reports an error.
                if (code == 409 && (subcode != 4 && subcode != 5)) {
                    callback.onError(code, subcode);
                    return;
                }

                if (code == 401) {
                    callback.onError(code, subcode);
                    return;
                }

                if (code == 501) {
                    callback.onError(code, subcode);
                    return;
                }
            }
        }

        // 判断重试次数
        if (maxReconnectCount != -1) {
            // The count resets only on a successful connect. With a limit of 3, the fourth
            // consecutive drop reaches onError.
            reconnectCount++;
            if (reconnectCount > maxReconnectCount) {
                Logger.i(TAG, "reach max reconnect count");
                callback.onError(code, subcode);
                return;
            }
        }

        // 自增 delay millis, 最大到 32s
        if (delayMillis < MAX_DELAY_MILLIS) {
            delayMillis *= 2;
        }

        // 结束旧的重连状态
        handler.removeCallbacksAndMessages(null);
        // Posted with no delay, this task tears down the old command client before the delayed
        // task creates a new one. Both tasks skip silently if destroy holds the lock.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!lock.tryLock()) {
                    return;
                }
                try {
                    if (callback != null) {
                        callback.onCommandReconnecting(reason);
                    }
                    if (client != null) {
                        client.destroyCommandClient();
                    }
                } finally {
                    lock.unlock();
                }
            }
        });

        // 重连 rs
        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!lock.tryLock()) {
                        return;
                    }
                    try {
                        Logger.i(TAG, "connect rs");
                        if (client != null) {
                            // Passing this instance again makes the new command client report back
                            // to these same callbacks.
                            client.createCommandClient(commandClientConfig, TvEngineImpl.this);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            },
            delayMillis);
    }


    @Override
    public void onCommandReconnecting(String reason) {
        if (callback != null) {
            callback.onCommandReconnecting(reason);
        }
    }

    @Override
    public void onRadioChannelConnected() {
        if (callback != null) {
            callback.onRadioChannelConnected();
        }
    }

    @Override
    public void onRadioChannelConnecting() {
        if (callback != null) {
            callback.onRadioChannelConnecting();
        }
    }

    @Override
    public void onRadioMessage(byte[] bytes) {
        if (callback != null) {
            callback.onRadioMessage(bytes);
        }
    }

    /**
     * Clock sync runs two rounds. onCommandConnected resets the count and sends the first request.
     * The first reply (count 1) triggers another request, and only the second reply's offset
     * (count 2) is passed to native code. Later replies are ignored until the next connect resets
     * the count.
     */
    @Override
    public void onServerTimestampOffset(long timestamp) {
        increaseSyncConut();
        if (getSyncCount() < 2) {
            client.getCommandClient().syncClock();
        } else if (getSyncCount() == 2) {
            if (nativeTvEngine != 0) {
                nativeUpdateServerTimestampOffset(nativeTvEngine, timestamp);
            }
        }
    }

    @Override
    public void onUserData(byte[] bytes) {
        if (callback != null) {
            callback.onUserData(bytes);
        }
    }

    /**
     * Does nothing without a download config or without an available network. On Wi-Fi, all
     * downloads resume.
     */
    public void onNetworkChange(int currentNetworkType) {
        DownloadConfig config = EngineManager.getInstance().getDownloadConfig();
        if (config == null) {
            return;
        }

        if (!NetworkHelper.isNetworkAvailable(EngineManager.getInstance().getAppContext())) {
            return;
        }

        if (NetworkHelper.isConnectWifi(EngineManager.getInstance().getAppContext())) {
            FregataNative.resumeAll();
        } else {
            // Off Wi-Fi, downloads resume only if the config allows mobile downloads; otherwise
            // all of them are cancelled.
            if (config.isAllowDownloadFor4G()) {
                FregataNative.resumeAll();
            } else {
                FregataNative.cancelAll();
            }
        }
    }

    /**
     * Runs once per instance. prepared is set before any work, so a second call returns -1 even if
     * the first one failed. The view is cast to TextureViewRenderer, VideoRenderer.Callbacks and
     * IRenderTarget, so it must implement all three.
     */
    public int prepareAsync(int[] sourceIndexes, View surface, TvPlayerConfig config) {
        if (prepared) {
            Logger.e(TAG, "already prepared");
            return -1;
        }
        prepared = true;

        view = (TextureViewRenderer) surface;
        view.init();
        track = new VideoRenderTrack((VideoRenderer.Callbacks) surface);
        nativeRenderTrack = new NativeRenderTrack(track);
        surfaceTextureHelper = generateSurfaceTextureHelper((IRenderTarget) surface);
        // Returns the native result. The room id comes from the command config stored in init.
        return nativePrepareTvPlayerAsync(nativeTvEngine,
                                          sourceIndexes,
                                          surfaceTextureHelper,
                                          nativeRenderTrack.getNativeRenderTrack(),
                                          config.getStartTimeMs(),
                                          config.getToleranceMs(),
                                          commandClientConfig.getRoomId(),
                                          config.getLoop(),
                                          config.getMaxBytes());
    }

    /**
     * Registers on the existing media player engine when there is one (init() always creates one);
     * otherwise creates one first and fails with -1 if that fails.
     */
    public int registerPlayerCallback(MediaPlayerCallback playCallback, MediaPlayerFirstFrameCallback firstFrameCallback) {
        if (mediaPlayerEngine != null) {
            mediaPlayerEngine.registerCallback(playCallback, firstFrameCallback);
            return 0;
        }

        mediaPlayerEngine = new MediaPlayerEngineImpl();
        int ret = mediaPlayerEngine.initNative();
        if (ret < 0) {
            return -1;
        }

        mediaPlayerEngine.registerCallback(playCallback, firstFrameCallback);
        return 0;
    }

    /**
     * Returns 0 when the command client accepts the data. Returns -1 when there is no live client,
     * no command client, or the send fails.
     */
    public int sendData(byte[] data) {
        if (this.client == null) {
            return -1;
        }

        CommandClient client = this.client.getCommandClient();
        if (client == null) {
            return -1;
        }

        return client.sendUserData(data) ? 0 : -1;
    }

    public int switchSource(int index) {
        if (nativeTvEngine == 0) {
            Logger.e(TAG, "nativeTvEngine is null when switchSource");
            return -1;
        }
        return nativeSwitchSource(nativeTvEngine, index);
    }

    /**
     * Takes the shared native live engine handle and returns the TV engine handle stored in
     * nativeTvEngine.
     */
    private static native long nativeCreate(long engine);

    private static native void nativeInit(long nativeTvEngine,
            long nativeClient,
            LiveConfig config,
            String version,
            String token,
            long tvEngineCallback);

    private static native int nativePrepareTvPlayerAsync(
            long nativeTvEngine,
            int[] sourceIndexes,
            SurfaceTextureHelper surface,
            long track,
            long startTimeMs,
            long toleranceMs,
            int roomId,
            boolean loop,
            long maxBytes);

    private static native void nativeUpdateServerTimestampOffset(long nativeTvEngine, long timestamp);

    private static native boolean nativeIsMuteTvVideo(long nativeTvEngine);

    private static native int nativeMuteTvVideo(long nativeTvEngine, boolean mute);

    private static native int nativeSwitchSource(long nativeTvEngine, int index);

    private static native void nativeOnEnterRoom(long nativeTvEngine);

    private static native long nativeGetTvVideoPositionMs(long nativeTvEngine);

    private static native long nativeGetTvVideoDurationMs(long nativeTvEngine);

    public DeviceEngineImpl getDeviceEngine() {
        return deviceEngine;
    }

    public MediaPlayerEngineImpl getMediaPlayerEngine() {
        return mediaPlayerEngine;
    }
}
