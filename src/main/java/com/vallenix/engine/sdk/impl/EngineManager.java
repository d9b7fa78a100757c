/*
 * Coordinates a media SDK from one shared instance: registerAppContext sets up logging, the device
 * and volume managers, app-state tracking and the LiveClient, and setUserConfig then builds the
 * network request generator, applies cached engine parameters and starts fetching fresh ones.
 * Fetched or cached parameters come back through EngineParametersManager, which stores them in
 * preferences and pushes them to LiveEngine, the volume manager, beauty settings and the client,
 * or connects the live engine. The create methods for live, replay, local, TV, streaming and
 * live-replay sessions each refuse to run while any of those six is already set. Lookups and
 * device events go to whichever session exists. Call order matters: registerAppContext must come
 * before setUserConfig, and setUserConfig before any create method that sets a network signature.
 */
package com.vallenix.engine.sdk.impl;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.vallenix.engine.audio.DeviceManager;
import com.vallenix.engine.audio.VolumeManager;
import com.vallenix.engine.beauty.BeautyManager;
import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.client.LiveEngineHelper;
import com.vallenix.engine.client.MeasureConfig;
import com.vallenix.engine.client.executor.LarkToLocalCallback;
import com.vallenix.engine.client.executor.LogExecutor;
import com.vallenix.engine.common.LogToClogCallback;
import com.vallenix.engine.common.LogToLocalCallback;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.helper.PrefHelper;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;
import com.vallenix.engine.common.util.DataUtils;
import com.vallenix.engine.record.compose.VideoComposer;
import com.vallenix.engine.sdk.api.AudioDeviceErrorCallback;
import com.vallenix.engine.sdk.api.DownloadConfig;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.LocalEngineCallback;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.RecordConfig;
import com.vallenix.engine.sdk.api.RecordEngineCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;
import com.vallenix.engine.sdk.api.StreamingEngineCallback;
import com.vallenix.engine.sdk.api.TvEngineCallback;
import com.vallenix.engine.sdk.api.TvRsConfig;
import com.vallenix.engine.sdk.api.UserConfig;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

/**
 * Receives headset and volume events from DeviceManager, stream-type changes from the
 * VolumeManager built with this instance, and foreground/background events from AppStateManager.
 * It forwards each of them to the active session engine or to the lark manager.
 */
public class EngineManager implements DeviceManager.DeviceManagerCallback,
                                      VolumeStreamChangedCallback,
                                      AppStateManager.AppStateCallbacks {

    private static final String TAG = "EngineManager";

    /**
     * Created eagerly when the class loads; the private constructor means getInstance is the only
     * way to reach it.
     */
    private static EngineManager instance = new EngineManager();

    /**
     * Held weakly, so getAppContext can return null once the context is collected; initDumpManager
     * then fails inside its catch and only logs.
     */
    private WeakReference<Context>  contextRef;
    /**
     * Replaced with a new LiveClient on every registerAppContext call; setUserConfig calls
     * client.update, so it throws if registerAppContext has not run.
     */
    private LiveClient              client;
    /**
     * The six session fields live, replay, tv, streaming, local and liveReplay are set by their
     * create methods and cleared by their destroy methods. engineCreated checks all six, so the
     * create methods keep at most one of them non-null at a time.
     */
    private LivePlayEngineImpl      live;
    private ReplayEngineImpl        replay;
    private TvEngineImpl            tv;
    private StreamingEngineImpl     streaming;
    private LocalEngineImpl         local;

    private VideoComposer           transcodeEngine;

    private LogExecutor             logExecutor;
    private DeviceManager           deviceManager;
    private LarkV2Manager           larkV2Manager;
    private AppStateManager         appStateManager;
    /**
     * When this is non-null at the time setUserConfig runs, the native download layer gets the
     * cached parameters, cookies, host and test flag; set it beforehand for that to happen.
     */
    private DownloadConfig          downloadConfig = null;

    private RecordEngineImpl        recordEngine;
    /**
     * Wraps a live engine and a replay engine together; getLive and getReplay return its halves in
     * preference to the plain fields.
     */
    private LiveReplayRoom          liveReplay;

    private UserConfig              userConfig;
    private NetworkRequestGenerator networkRequestGenerator;

    /**
     * A fair read-write lock that is only handed out through getRwLock; nothing in this class
     * takes it.
     */
    private ReentrantReadWriteLock  rwLock = new ReentrantReadWriteLock(true);
    private EngineCallback          engineCallback = new EngineCallback();
    /**
     * Starts empty, becomes the cached value (possibly null) in setUserConfig, then the fetched
     * value once a global fetch succeeds or fails. Engines read it at creation time, so an engine
     * created before the fetch ends gets the cached value.
     */
    private String                  globalEngineParams = "";
    private EngineParametersManager engineParametersManager = new EngineParametersManager();

    /* for lark to local callback */
    private LarkToLocalCallback callback = null;

    /**
     * Keeps at most one outstanding parameter request and routes its result by enterRoom. False
     * means global parameters (LiveEngine category 1, volume, beauty, client); true means
     * live-room parameters (category 2, then a live connect). Every method is synchronized on this
     * manager, so a result handler never overlaps a new request being started.
     */
    public class EngineParametersManager implements LiveEngineHelper.IEngineCallback {
        private final String globalEngineParamsStoreKey = "GlobalEngineParamsStoreKey";
        private final String liveEngineParamsStoreKey = "LiveEngineParamsStoreKey";

        private EngineParametersRequest engineParametersRequest;
        private PrefHelper prefHelper;

        /**
         * Set just before a new request is created and read by onSuccess/onError to pick the
         * branch. A fresh request overwrites it, and the cancelled old request's results are
         * dropped, so a stale result is never routed by the new flag.
         */
        boolean enterRoom = false;

        public EngineParametersManager() {}

        /**
         * Created lazily on first use, so preferences are not touched until parameters are read or
         * stored.
         */
        private PrefHelper getEngineConfigPref() {
            if (prefHelper == null) {
                prefHelper = PrefHelper.get("engineSDKInternalEngineParams");
            }
            return prefHelper;
        }

        /**
         * The userConfig check is needed because the request constructor reads userConfig straight
         * away. Any previous request is cancelled first, so its late result is discarded by its
         * own cancelled flag instead of reaching this manager.
         */
        public synchronized void getEngineParametersForInitVolume() {
            if (EngineManager.this.userConfig == null) {
                Logger.e(TAG, "cannot get engine parameters before login");
                return;
            }

            if (this.engineParametersRequest != null) {
                this.engineParametersRequest.cancel();
                this.engineParametersRequest = null;
            }

            this.enterRoom = false;
            this.engineParametersRequest = new EngineParametersRequest(this);
        }

        /**
         * Same flow as the global fetch, but sets enterRoom so the result connects the live
         * engine; liveType is passed through to the helper unchanged.
         */
        public synchronized void getEngineParametersForLiveRoom(int liveType) {
            if (EngineManager.this.userConfig == null) {
                Logger.e(TAG, "cannot get engine parameters before login");
                return;
            }

            if (this.engineParametersRequest != null) {
                this.engineParametersRequest.cancel();
                this.engineParametersRequest = null;
            }

            this.enterRoom = true;
            this.engineParametersRequest = new EngineParametersRequest(liveType, this);
        }

        /**
         * Falls back to the stored live parameters when no global ones were ever saved, and
         * returns null when neither key exists, for example on a first install before any fetch
         * succeeds.
         */
        public synchronized String getGlobalEngineParamsFromCache() {
            String params = getEngineConfigPref().getString(globalEngineParamsStoreKey, null);
            if (params == null) {
                params = getEngineConfigPref().getString(liveEngineParamsStoreKey, null);
            }
            return params;
        }

        /**
         * Reads only the live-room key; isUsingBT709 uses this, not the global value.
         */
        public synchronized String getLiveEngineParams() {
            return getEngineConfigPref().getString(liveEngineParamsStoreKey, null);
        }

        @Override
        public synchronized void onError(String error) {
            engineParametersRequest = null;
            Logger.e(TAG, "get engine params failed, reason: " + error);
            if (enterRoom) {
                LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
                entry.url = "sdk/event/get-live-engine-params-failed";
                entry.strValues = new HashMap<>();
                entry.strValues.put("reason", error);
                LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);

                // May be null if no live fetch has ever succeeded; that null is passed on to
                // LiveEngine, the volume manager and connect as-is.
                String params = getEngineConfigPref().getString(liveEngineParamsStoreKey, null);

                LiveEngine.setSourceFlag(params);
                LiveEngine.updateEngineParams(2, params);
                deviceManager.getVolumeManager().setEngineParams(params, true);

                LivePlayEngineImpl liveEngine = EngineManager.this.getLive();
                if (liveEngine != null) {
                    LivePlayEngineCallback liveCallback = liveEngine.getCallback();
                    // A return of zero or more counts as entering the room, for example 0 gives
                    // onEnterRoom(true) and -1 gives onEnterRoom(false).
                    int ret = liveEngine.connect(params);
                    if (liveCallback != null) {
                        liveCallback.onEnterRoom(ret >= 0);
                    }
                }

                initDumpManager();

            } else {
                // get global params failed
                // report lark
                LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
                entry.url = "sdk/event/get-global-engine-params-failed";
                entry.strValues = new HashMap<>();
                entry.strValues.put("reason", error);
                LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);

                // The stored global value, possibly null, goes to LiveEngine, beauty and the
                // client before the live-key fallback below is applied.
                String params = getEngineConfigPref().getString(globalEngineParamsStoreKey, null);

                LiveEngine.setSourceFlag(params);
                LiveEngine.updateEngineParams(1, params);
                BeautyManager.getInstance().setConfigFromEngineParams(params);
                if (EngineManager.this.client != null) {
                    EngineManager.this.client.setOutRoomParameters(params);
                }

                // Only globalEngineParams and the volume manager see this fallback; LiveEngine,
                // beauty and the client already received the unfallen value above.
                if (params == null) {
                    params = getEngineConfigPref().getString(liveEngineParamsStoreKey, null);
                }

                EngineManager.this.globalEngineParams = params;
                deviceManager.getVolumeManager().setEngineParams(params, true);
            }

        }

        @Override
        public synchronized void onSuccess(String params) {
            engineParametersRequest = null;
            if (!enterRoom) {
                Logger.i(TAG, "get global engine params=" + params);
                // report to lark
                LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
                entry.url = "sdk/event/get-global-engine-params-succeed";
                LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);

                // Stored before it is applied, so even if a consumer call below throws, the next
                // launch starts from this value.
                getEngineConfigPref().put(globalEngineParamsStoreKey, params);
                EngineManager.this.globalEngineParams = params;
                LiveEngine.setSourceFlag(EngineManager.this.globalEngineParams);
                LiveEngine.updateEngineParams(1, EngineManager.this.globalEngineParams);

                // set engine params if deviceManager exists
                if (deviceManager != null) {
                    // The second argument is false here and true on both failure paths; the volume
                    // manager is only touched when registerAppContext has created the device
                    // manager.
                    deviceManager.getVolumeManager().setEngineParams(EngineManager.this.globalEngineParams, false);
                    deviceManager.getVolumeManager().setSourceFlag();
                }

                BeautyManager.getInstance().setConfigFromEngineParams(EngineManager.this.globalEngineParams);

                if (EngineManager.this.client != null) {
                    EngineManager.this.client.setOutRoomParameters(EngineManager.this.globalEngineParams);
                }

                DumpDataUpload.updateSalvageRules(EngineManager.this.globalEngineParams);
                initDumpManager();
            } else {
                Logger.i(TAG, "get live engine params=" + params);
                LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
                entry.url = "sdk/event/get-live-engine-params-succeed";
                LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);

                getEngineConfigPref().put(liveEngineParamsStoreKey, params);

                LiveEngine.setSourceFlag(params);
                LiveEngine.updateEngineParams(2, params);

                LivePlayEngineImpl liveEngine = EngineManager.this.getLive();
                if (liveEngine != null) {
                    // Connecting with the fresh parameters is what actually enters the room;
                    // createLiveEngine only returns 0 after starting the request.
                    int ret = liveEngine.connect(params);
                    LivePlayEngineCallback liveCallback = liveEngine.getCallback();
                    if (liveCallback != null) {
                        liveCallback.onEnterRoom(ret >= 0);
                    }
                    if(deviceManager != null) {
                        // Pushes the current headset state through onHeadsetChanged, which reaches
                        // the newly connected engine's device engine via getDevice.
                        onHeadsetChanged(deviceManager.getHeadSetPluggedState());
                    }
                }
            }
        }

        /**
         * Cancelling only sets the request's flag, so a result that arrives later is silently
         * dropped and neither onSuccess nor onError here runs for it.
         */
        public synchronized void stopGettingEngineParameters() {
            if (engineParametersRequest != null) {
                engineParametersRequest.cancel();
            }
            engineParametersRequest = null;
        }
    }

    /**
     * Starts a LiveEngineHelper.getEngineParams call in its constructor and relays the result to
     * the wrapped callback unless cancel was called first.
     */
    public class EngineParametersRequest implements LiveEngineHelper.IEngineCallback {
        private LiveEngineHelper.IEngineCallback callback;
        /**
         * Checked by onSuccess/onError before relaying; once set it never goes back to false, so a
         * request object is single-use.
         */
        private AtomicBoolean cancelled = new AtomicBoolean(false);

        /**
         * Needs userConfig and the network request generator, both of which exist only after
         * setUserConfig; a null userConfig throws here.
         */
        public EngineParametersRequest(LiveEngineHelper.IEngineCallback callback) {
            this.callback = callback;
            LiveEngineHelper.getEngineParams(
                    userConfig.getPlatform(),
                    userConfig.getModel(),
                    EngineSdk.version(),
                    DataUtils.getUserType(userConfig.getUserType()),
                    Integer.toString(userConfig.getProductId()),
                    userConfig.getUserId(),
                    this, getNetworkRequestGenerator());
        }

        /**
         * Same as the global constructor, with liveType passed first so the helper asks for
         * room-specific parameters.
         */
        public EngineParametersRequest(int liveType, LiveEngineHelper.IEngineCallback callback) {
            this.callback = callback;
            LiveEngineHelper.getEngineParams(
                    liveType,
                    userConfig.getPlatform(),
                    userConfig.getModel(),
                    EngineSdk.version(),
                    DataUtils.getUserType(userConfig.getUserType()),
                    Integer.toString(userConfig.getProductId()),
                    userConfig.getUserId(),
                    this, getNetworkRequestGenerator());
        }

        @Override
        public void onSuccess(String params) {
            if (!cancelled.get()) {
                if(this.callback != null) {
                    this.callback.onSuccess(params);
                }
            }
        }

        @Override
        public void onError(String error) {
            if (!cancelled.get()) {
                if (this.callback != null) {
                    this.callback.onError(error);
                }
            }
        }

        /**
         * Sets the flag only; the helper call already in progress is not stopped by this.
         */
        public void cancel() { cancelled.set(true); }
    }

    private EngineManager() {}

    public static EngineManager getInstance() {
        return instance;
    }

    /**
     * Logging, the context reference, the device manager and the lark manager are each created
     * only on the first call. LarkV2Impl.init runs on every call, appStateManager is replaced
     * whenever an Application is passed, and client is replaced every time.
     */
    public void registerAppContext(@NonNull Context context) {
        if (this.logExecutor == null) {
            this.logExecutor = new LogExecutor();
            // If getExternalFilesDir returns null, java.io.File treats the null parent as absent
            // and the directory becomes the relative path "log".
            File logDir = new File(context.getExternalFilesDir(null), "log");
            Logger.setSdkVersion(EngineSdk.version());
            Logger.start(this.logExecutor, logDir);
            Logger.i(TAG, "BuildVersion:" + EngineSdk.buildVersion());
        }

        LarkV2Impl.init();

        // Only the first context is kept; later calls with a different context do not change
        // contextRef or reinitialise WebRTC and LiveEngine.
        if (contextRef == null) {
            contextRef = new WeakReference<Context>(context);
            ContextUtils.initialize(context);
            LiveEngine.setAndroidObjects(context);
        }

        if (deviceManager == null) {
            // The VolumeManager gets this instance as its stream-change callback and the
            // DeviceManager as its device callback, which is how audioStreamTypeChanged and
            // onHeadsetChanged reach this class.
            deviceManager = new DeviceManager(new VolumeManager(this), this);
        }

        if (larkV2Manager == null) {
            larkV2Manager = new LarkV2Manager();
        }

        // With a non-Application context no AppStateManager exists, so setUserConfig skips
        // larkV2Manager.init and foreground/background events never arrive.
        if (context instanceof Application) {
            appStateManager = new AppStateManager((Application) context, this);
        }

        // A new client on each call; setUserConfig must follow to give it a request generator via
        // client.update.
        client = new LiveClient();
    }

    public Context getAppContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }

    /**
     * Must be set before setUserConfig for the native download settings there to be applied.
     */
    public void setDownloadConfig(DownloadConfig config) {
        this.downloadConfig = config;
    }

    public DownloadConfig getDownloadConfig() {
        return this.downloadConfig;
    }

    /**
     * Silently does nothing if registerAppContext has not created the log executor yet.
     */
    public void  registerLogToLocalCallback(LogToLocalCallback callback) {
        if (this.logExecutor != null) {
            this.logExecutor.registerLocalLogCallback(callback);
        }
    }

    /**
     * Same as the local log callback: a no-op before registerAppContext.
     */
    public void registerLogToClogCallback(LogToClogCallback callback) {
        if (this.logExecutor != null) {
            this.logExecutor.registerClogCallback(callback);
        }
    }

    public void registerLarkCallback(LarkToLocalCallback callback) {
        this.callback = callback;
    }

    public LarkToLocalCallback larkCallback() {
        return this.callback;
    }

    /**
     * Applies cached global parameters at once so engines created before the fetch ends still get
     * a value. It then rebuilds the user config, creates the request generator, updates the client
     * and starts the fetch. Finally it gathers scheduler-host cookies and configures the native
     * download layer.
     */
    public void setUserConfig(@NonNull UserConfig config) {
        // load engine params from cache first.
        String cachedParams = engineParametersManager.getGlobalEngineParamsFromCache();
        // Can become null here when nothing is cached, replacing the initial empty string.
        this.globalEngineParams = cachedParams;
        LiveEngine.setSourceFlag(this.globalEngineParams);
        LiveEngine.updateEngineParams(1, this.globalEngineParams);

        if (this.logExecutor != null) {
            this.logExecutor.updateConfig(config.getAppVersion(), config.getProductId());
        }

        Logger.i(TAG, "set user config " + config);

        if (this.larkV2Manager != null && this.appStateManager != null) {
            // Needs both the lark manager and an app-state manager, and passes the current
            // background state so reporting starts in the right mode.
            this.larkV2Manager.init(config, this.appStateManager.isAppBackground());
        }

        String version;
        String platform;
        // For example a release of "12" gives platform "android_12"; the caller's own platform
        // value is never copied into the built config.
        if (Build.VERSION.RELEASE != null) {
            version = Build.VERSION.RELEASE;
            platform = "android_" + version;
        } else {
            platform = "android_0.0.0";
        }

        // An internal copy is built so the derived platform is used; the caller's schedulerHost
        // becomes the server host.
        this.userConfig = new UserConfig.Builder()
                .setAppVersion(config.getAppVersion())
                .setPlatform(platform)
                .setModel(config.getModel())
                .setUDID(config.getUDID())
                .setServerHost(config.getSchedulerHost())
                .setUserType(config.getUserType())
                .setNetworkType(config.getNetworkType())
                .setProductId(config.getProductId())
                .setIsTestEnvironment(config.getIsTestEnvironment())
                .setUserId(config.getUserId())
                .build();

        this.networkRequestGenerator = new NetworkRequestGenerator(this.userConfig.getPlatform(),
                this.userConfig.getModel(),
                this.userConfig.getUDID(),
                this.userConfig.getProductId(),
                this.userConfig.getAppVersion(),
                this.userConfig.getUserType(),
                this.userConfig.getSchedulerHost());

        // The client must already exist from registerAppContext.
        client.update(this.networkRequestGenerator, this.userConfig.getIsTestEnvironment());

        // Starts the global fetch; its result later replaces globalEngineParams through
        // EngineParametersManager.
        engineParametersManager.getEngineParametersForInitVolume();

        // Stays empty if anything in the try block throws before the assignment below; after the
        // assignment a later failure keeps the built string.
        String cookie = "";
        try {
            // Reads the process-wide default handler; cookies are looked up for both schemes of
            // the scheduler host.
            JavaNetCookieJar cookieJar = new JavaNetCookieJar(CookieHandler.getDefault());
            HttpUrl httpUrl = new HttpUrl.Builder().scheme("http").host(this.userConfig.getSchedulerHost()).build();
            List<Cookie> httpCookies = cookieJar.loadForRequest(httpUrl);
            HttpUrl httpsUrl = new HttpUrl.Builder().scheme("https").host(this.userConfig.getSchedulerHost()).build();
            List<Cookie> httpsCookies = cookieJar.loadForRequest(httpsUrl);
            // Each cookie's toString is followed by ";", for example two cookies give "a=1;
            // path=/;b=2; path=/;". A cookie valid for both schemes appears twice.
            StringBuilder str = new StringBuilder();
            for (Cookie c : httpCookies) {
                str.append(c.toString()).append(";");
            }
            for (Cookie c : httpsCookies) {
                str.append(c.toString()).append(";");
            }
            cookie = str.toString();
            // The measurer starts only when at least one cookie was found for either scheme;
            // otherwise no measurement runs.
            if (!httpCookies.isEmpty() || !httpsCookies.isEmpty()) {
                client.startMeasurer(
                    new MeasureConfig(
                        this.userConfig.getAppVersion(),
                        EngineSdk.version(),
                        this.userConfig.getSchedulerHost(),
                        0,
                        this.userConfig.getNetworkType(),
                        this.userConfig.getUserType(),
                        this.userConfig.getProductId()
                    )
                );

            }
        } catch (Exception e) {
            // Any exception, such as an invalid or null host for HttpUrl.Builder, is only logged,
            // and setup continues with whatever cookie string was built.
            Logger.i(TAG, e.toString());
        }

        if (this.downloadConfig != null) {
            // Uses the cached value captured at the start, not the result of the fetch started
            // above.
            FregataNative.updateParameter(cachedParams);
            FregataNative.updateCookie(cookie);
            if (this.userConfig.getIsTestEnvironment()) {
                FregataNative.setHost("test.engine.example");
            } else {
                FregataNative.setHost("regional.engine.example");
            }
            FregataNative.setTest(this.userConfig.getIsTestEnvironment());
        }
    }

    public UserConfig getUserConfig() {
        return this.userConfig;
    }

    /**
     * Must follow setUserConfig, because networkRequestGenerator is null until then; the live, TV,
     * streaming and live-replay creators call this.
     */
    public void setNetworkSignature(String signature) {
        this.networkRequestGenerator.addCommonHeader("Live-AccessKey", signature);
    }

    public NetworkRequestGenerator getNetworkRequestGenerator()  {
        return this.networkRequestGenerator;
    }

    public LiveClient getClient() {
        return this.client;
    }

    /**
     * Returns -1 if any session engine exists, or for latency mode 1. The local field keeps the
     * engine even when initLocalEngine returns an error, so destroyLocalEngine is still needed
     * before any other engine can be created.
     */
    public int createLocalEngine (LocalEngineCallback callback, int streamType, int lowLatencyMode,
                                  AudioDeviceErrorCallback audioDeviceErrorCallback) {
        if (engineCreated()) {
            return -1;
        }

        Logger.addEpisodeId("Local", 0L);
        Logger.i(TAG, "create local engine");

        // low latency mode (1) is rejected
        if (1 == lowLatencyMode) {
            String error = "AUDIO_DEVICE_LATENCY_MODE_LOWLATENCY is not supported now";
            Logger.e(TAG, error);
            return -1;
        }
        // Other modes go to WebRTC globally; destroyLocalEngine sets the mode back to 0.
        org.webrtc.voiceengine.WebRtcAudioManager.setAudioDeviceLatencyMode(lowLatencyMode);

        VolumeManager vm = getVolumeManager();
        if (vm != null) {
            // Recording is stopped and the speaker reset before the engine takes over audio, as
            // the other creators also do.
            vm.stopRecording();
            vm.resetSpeaker();
        }

        local = new LocalEngineImpl();
        int ret = local.initLocalEngine(client, streamType, globalEngineParams, callback, audioDeviceErrorCallback);
        if(deviceManager != null) {
            // Pushes the current headset state to the new engine through getDevice.
            onHeadsetChanged(deviceManager.getHeadSetPluggedState());
        }
        Logger.i(TAG, "create local engine with ret" + ret);
        return ret;
    }

    /**
     * Passes no audio-device error callback.
     */
    public int createLocalEngine (LocalEngineCallback callback, int streamType, int latencyMode) {
        return createLocalEngine(callback, streamType, latencyMode, null);
    }

    /**
     * Uses latency mode 0 and no audio-device error callback.
     */
    public int createLocalEngine (LocalEngineCallback callback, int streamType) {
        return createLocalEngine(callback, streamType, 0, null);
    }

    /**
     * Reverses the local engine's setup: restores latency mode 0, stops recording, and pops the
     * episode id pushed at creation.
     */
    public void destroyLocalEngine() {
        if (this.local == null) { return; }
        Logger.i(TAG, "destroy local engine");
        local.destroy();
        local = null;
        org.webrtc.voiceengine.WebRtcAudioManager.setAudioDeviceLatencyMode(0);
        VolumeManager vm = getVolumeManager();
        if (vm != null) { vm.stopRecording(); }
        Logger.removeEpisodeId();
    }

    public LocalEngineImpl getLocal() {
        return this.local;
    }

    /**
     * Allowed when no session exists or when the session is local; for example it is refused with
     * -1 while a live engine exists but proceeds with only a local engine.
     */
    public int createRecordEngine (RecordConfig config, RecordEngineCallback callback) {
        if (engineCreated() && local == null) {
            return -1;
        }

        Logger.i(TAG, "create record engine");

        this.recordEngine = new RecordEngineImpl();

        int ret = this.recordEngine.initRecordEngine(config, globalEngineParams, callback);

        return ret;
    }

    /**
     * The first non-null engine wins, in the order live, replay, local, TV, streaming,
     * live-replay; the live-replay room's live half is used only when no plain engine exists.
     * Returns -1 when nothing is active.
     */
    public int registerPlayerCallback(MediaPlayerCallback callback, MediaPlayerFirstFrameCallback firstFrameCallback) {
        if (this.live != null) {
            return this.live.registerPlayerCallback(callback, firstFrameCallback);
        } else if (this.replay != null) {
            return this.replay.registerPlayerCallback(callback, firstFrameCallback);
        } else if (this.local != null) {
            return this.local.registerPlayerCallback(callback, firstFrameCallback);
        } else if (this.tv != null) {
            return this.tv.registerPlayerCallback(callback, firstFrameCallback);
        } else if (this.streaming != null) {
            return this.streaming.registerPlayerCallback(callback, firstFrameCallback);
        } else if (this.liveReplay != null) {
            return this.liveReplay.getLive().registerPlayerCallback(callback, firstFrameCallback);
        } else {
            return -1;
        }
    }

    /**
     * Same order as above, with no first-frame callback.
     */
    public int  registerPlayerCallback(MediaPlayerCallback callback) {
        if (this.live != null) {
            return this.live.registerPlayerCallback(callback, null);
        } else if (this.replay != null) {
            return this.replay.registerPlayerCallback(callback, null);
        } else if (this.local != null) {
            return this.local.registerPlayerCallback(callback, null);
        } else if (this.tv != null) {
            return this.tv.registerPlayerCallback(callback, null);
        } else if (this.streaming != null) {
            return this.streaming.registerPlayerCallback(callback, null);
        } else if (this.liveReplay != null) {
            return this.liveReplay.getLive().registerPlayerCallback(callback, null);
        } else {
            return -1;
        }
    }

    /**
     * Only the local engine supports a callback list; every other session gets -1.
     */
    public int  registerPlayerCallbackToList(MediaPlayerCallback callback) {
        if (this.local != null) {
            return this.local.registerPlayerCallbackToList(callback);
        } else {
            return -1;
        }
    }

    /**
     * Like registration, this works only with a local engine and otherwise returns -1.
     */
    public int  unregisterPlayerCallbackFromList(MediaPlayerCallback callback) {
        if (this.local != null) {
            return this.local.unregisterCallbackFromList(callback);
        } else {
            return -1;
        }
    }

    /**
     * Only logs before registerAppContext, because the device manager does not exist yet.
     */
    public void enableHandleAudioDevice(boolean enable) {
        if (this.deviceManager == null) {
            Logger.e(TAG, "call enableHandleAudioDevice before sdk init.");
        } else {
            Logger.i(TAG, "enableHandleAudioDevice: " + enable);
            this.deviceManager.enableHandleAudioDevice(enable);
        }
    }

    public void setAllowDownloadFor4G(boolean isAllow) {
        if (this.downloadConfig != null) {
            this.downloadConfig.setAllowDownloadFor4G(isAllow);
        }
    }

    /**
     * Restores SDK audio handling and the default play mode and stream type; destroyTvEngine calls
     * this to undo createTvEngine's audio setting.
     */
    public void resetHandleAudioByEngine() {
        enableHandleAudioDevice(true);
        VolumeManager vm = this.getVolumeManager();
        if (vm != null) {
            Logger.i(TAG, "resetPlayModeAndStreamType");
            vm.resetPlayModeAndStreamType();
        }
    }

    public void setModeForPlay(int modelForPlay) {
        VolumeManager vm = this.getVolumeManager();
        if (vm != null) {
            Logger.i(TAG, "setModeForPlay: " + modelForPlay);
            vm.setModeForPlay(modelForPlay);
        }
    }

    public void setVolumeStreamForPlay(int volumeStreamForPlay) {
        VolumeManager vm = this.getVolumeManager();
        if (vm != null) {
            Logger.i(TAG, "setVolumeStreamForPlay: " + volumeStreamForPlay);
            vm.setVolumeStreamForPlay(volumeStreamForPlay);
        }
    }

    public RecordEngineImpl getRecordEngine() {
        return this.recordEngine;
    }

    /**
     * Returns 0 after releasing the engine, or -1 when none exists.
     */
    public int destryRecordEngine() {
        if (this.recordEngine == null)  {
            return -1;
        }
        Logger.i(TAG, "destroy record engine");
        this.recordEngine.release();
        this.recordEngine = null;
        return 0;
    }

    public void setTranscodeEngine(VideoComposer composer) {
        this.transcodeEngine = composer;
    }

    public VideoComposer getTranscodeEngine() {
        return this.transcodeEngine;
    }

    /**
     * Returns 0 as soon as the parameter request starts. The connection and onEnterRoom happen
     * later inside EngineParametersManager, using getLive().
     */
    public int createLiveEngine(LiveConfig config, LivePlayEngineCallback callback) {
        if (engineCreated()) {
            return -1;
        }
        Logger.addEpisodeId("Live", config.getRoomId());
        Logger.i(TAG, "create live engine");
        if (this.larkV2Manager != null) {
            this.larkV2Manager.onEnterLiveRoom(config.getRoomId());
        }
        VolumeManager vm = getVolumeManager();
        if (vm != null) {
            vm.stopRecording();
            vm.resetSpeaker();
        }

        setNetworkSignature(config.getSignature());

        live = new LivePlayEngineImpl(client, callback);

        /* init engine params*/
        live.requestEngineParams(config);

        return 0;
    }

    /**
     * Disconnects the live engine, stops recording and pops the episode id added at creation.
     */
    public void destroyLiveEngine() {
        if (live == null) { return; }
        Logger.i(TAG, "destroy live engine");
        live.disconnect();
        live = null;
        VolumeManager vm = getVolumeManager();
        if (vm != null) { vm.stopRecording(); }
        Logger.removeEpisodeId();
    }

    /**
     * The replay field is set even when openMedia fails, so the session stays active until
     * destroyReplayEngine runs.
     */
    public int createReplayEngine(ReplayEngineCallback callback) {
        if (engineCreated()) {
            return -1;
        }
        Logger.addEpisodeId("Replay", 0L);
        Logger.i(TAG, "create reply engine");
        VolumeManager vm = getVolumeManager();
        if (vm != null) {
            vm.stopRecording();
            vm.resetSpeaker();
        }
        ReplayEngineImpl instance = new ReplayEngineImpl(callback);
        int ret = instance.openMedia(globalEngineParams, client);
        replay = instance;
        if(deviceManager != null) {
            onHeadsetChanged(deviceManager.getHeadSetPluggedState());
        }
        Logger.i(TAG, "create reply engine with ret " + ret);
        return ret;
    }

    /**
     * Closes the media, clears the field, stops recording and pops the episode id.
     */
    public void destroyReplayEngine() {
        if (replay == null) { return; }
        Logger.i(TAG, "destroy reply engine");
        replay.closeMedia();
        replay = null;
        VolumeManager vm = getVolumeManager();
        if (vm != null) { vm.stopRecording(); }
        Logger.removeEpisodeId();
    }


    /**
     * The TV config's audio flag is inverted when applied: true turns SDK device handling off, and
     * destroyTvEngine turns it back on.
     */
    public int createTvEngine(TvRsConfig config, TvEngineCallback callback) {
        if (engineCreated()) {
            return -1;
        }
        Logger.addEpisodeId("TV", config.getRoomConfig().getRoomId());
        Logger.i(TAG, "create tv engine");
        if (this.larkV2Manager != null) {
            this.larkV2Manager.onEnterTvRoom(config.getRoomConfig().getRoomId());
        }
        VolumeManager vm = getVolumeManager();
        if (vm != null) {
            vm.stopRecording();
            vm.resetSpeaker();
        }
        if (deviceManager != null) {
            deviceManager.enableHandleAudioDevice(!config.getHandleAudioDevice());
        }

        setNetworkSignature(config.getRoomConfig().getSignature());

        this.tv = new TvEngineImpl(client, callback);

        /* init engine params*/
        int ret = this.tv.init(globalEngineParams, config);

        return ret;
    }

    /**
     * Beyond teardown, restores SDK audio handling and tells the lark manager the TV room was
     * left.
     */
    public void destroyTvEngine() {
        if (tv == null) { return; }
        Logger.i(TAG, "destroy tv engine");
        tv.destroy();
        tv = null;
        VolumeManager vm = getVolumeManager();
        if (vm != null) { vm.stopRecording(); }
        resetHandleAudioByEngine();
        if (this.larkV2Manager != null) {
            this.larkV2Manager.onLeaveTvRoom();
        }
        Logger.removeEpisodeId();
    }

    /**
     * Unlike the other creators it does not stop recording or reset the speaker, and the lark
     * notice comes before the episode id.
     */
    public int createStreamingEngine(LiveConfig config, StreamingEngineCallback callback) {
        if (engineCreated()) {
            return -1;
        }
        if (this.larkV2Manager != null) {
            this.larkV2Manager.onEnterStreamingRoom(config.getRoomId());
        }
        Logger.addEpisodeId("Streaming", config.getRoomId());
        Logger.i(TAG, "create streaming engine");
        this.streaming = new StreamingEngineImpl(callback);

        setNetworkSignature(config.getSignature());

        return this.streaming.init(config, globalEngineParams, client);
    }

    /**
     * Builds one room holding live and replay halves; the live half is what getLive returns, so
     * live-room parameter results connect it.
     */
    public int createLiveReplayRoom(@NonNull LiveConfig liveConfig,
                                     @NonNull LivePlayEngineCallback callback,
                                     @NonNull ReplayEngineCallback replayEngineCallback) {
        if (engineCreated()) {
            return -1;
        }
        Logger.addEpisodeId("LiveReplay",liveConfig.getRoomId());
        if (this.larkV2Manager != null) {
            this.larkV2Manager.onEnterLiveReplayRoom(liveConfig.getRoomId());
        }
        Logger.i(TAG, "create liveReplay engine");
        VolumeManager vm = getVolumeManager();
        if (vm != null) {
            vm.stopRecording();
            vm.resetSpeaker();
        }

        setNetworkSignature(liveConfig.getSignature());
        liveReplay = new LiveReplayRoom(liveConfig, callback, replayEngineCallback);
        int ret = liveReplay.init(client,globalEngineParams);
        if(deviceManager != null) {
            onHeadsetChanged(deviceManager.getHeadSetPluggedState());
        }
        return ret;
    }

    /**
     * Returns -1 when no room exists, otherwise 0 after teardown.
     */
    public int destroyLiveReplayRoom() {
        if (liveReplay == null) {
            return -1;
        }
        Logger.i(TAG, "destroy liveReply engine");
        liveReplay.destroy();
        liveReplay = null;
        VolumeManager vm = getVolumeManager();
        if (vm != null) { vm.stopRecording(); }
        Logger.removeEpisodeId();
        return 0;
    }

    /**
     * Does not stop recording, matching createStreamingEngine, which never touched the volume
     * manager.
     */
    public int destroyStreamingEngine() {
        if (streaming == null) { return -1; }
        Logger.i(TAG, "destroy streaming engine");
        streaming.destroy();
        streaming = null;
        Logger.removeEpisodeId();
        return 0;
    }

    /**
     * Prefers the live-replay room's live half, so parameter callbacks and onEnterRoom target it
     * when such a room exists.
     */
    public LivePlayEngineImpl getLive() {
        if(this.liveReplay != null) {
            return this.liveReplay.getLive();
        }
        return live;
    }

    public ReplayEngineImpl getReplay() {
        if(this.liveReplay != null) {
            return this.liveReplay.getReplay();
        }
        return replay;
    }

    public TvEngineImpl getTv() {
        return tv;
    }

    public StreamingEngineImpl getStreaming() { return streaming; }

    public EngineParametersManager getEngineParametersManager() {
        return this.engineParametersManager;
    }

    public EngineCallback getEngineCallback() {
        return this.engineCallback;
    }

    public ReentrantReadWriteLock getRwLock() {
        return this.rwLock;
    }

    /**
     * Uses the same priority as registerPlayerCallback and returns null with no session; headset
     * and volume events depend on this choice.
     */
    public DeviceEngineImpl getDevice() {
        if (this.live != null) {
            return this.live.getDeviceEngine();
        } else if (this.replay != null) {
            return this.replay.getDeviceEngine();
        } else if (this.local != null) {
            return this.local.getDeviceEngine();
        } else if (this.tv != null) {
            return this.tv.getDeviceEngine();
        } else if (this.streaming != null) {
            return this.streaming.getDeviceEngine();
        } else if (this.liveReplay != null) {
            return this.liveReplay.getLive().getDeviceEngine();
        } else {
            return null;
        }
    }

    /**
     * Same priority order as getDevice; returns null when no session exists.
     */
    public MediaPlayerEngineImpl getPlayer() {
        if (this.live != null) {
            return this.live.getMediaPlayerEngine();
        } else if (this.replay != null) {
            return this.replay.getMediaPlayerEngine();
        } else if (this.local != null) {
            return this.local.getMediaPlayerEngine();
        } else if (this.tv != null) {
            return this.tv.getMediaPlayerEngine();
        } else if (this.streaming != null) {
            return this.streaming.getMediaPlayerEngine();
        } else if (this.liveReplay != null) {
            return this.liveReplay.getLive().getMediaPlayerEngine();
        } else {
            return null;
        }
    }

    /**
     * Returns the local engine's audio render module, or null without a local engine.
     */
    public YLAudioRenderModuleImpl getAudioRenderModule() {
        if (this.local != null) {
            return this.local.getAudioRenderModule();
        } else {
            return null;
        }
    }

    /**
     * Returns null before registerAppContext; callers here null-check before use.
     */
    public VolumeManager getVolumeManager() {
        if (this.deviceManager == null) {
            Log.e(TAG, "call getVolumeManager before sdk init.");
            return null;
        }
        return this.deviceManager.getVolumeManager();
    }

    /**
     * Returns -1 before registerAppContext.
     */
    public int getCurrentRecordSource() {
        if (this.deviceManager == null) {
            Log.e(TAG, "call getCurrentRecordSource before sdk init.");
            return -1;
        }
        return this.deviceManager.getVolumeManager().getCurrentRecordSource();
    }

    /**
     * Returns -1 before registerAppContext.
     */
    public int getCurrentVolumeStream() {
        if (this.deviceManager == null) {
            Log.e(TAG, "call getCurrentVolumeStream before sdk init.");
            return -1;
        }
        return this.deviceManager.getVolumeManager().getCurrentAudioStreamType();
    }

    /**
     * Ignored until setUserConfig has run, so lark reporting is not driven before it is
     * initialised.
     */
    @Override
    public void onAppForeground() {
        if (this.userConfig != null && this.larkV2Manager != null) {
            this.larkV2Manager.onAppForeground();
        }
    }

    /**
     * Same guard as onAppForeground.
     */
    @Override
    public void onAppBackground() {
        if (this.userConfig != null && this.larkV2Manager != null) {
            this.larkV2Manager.onAppBackground();
        }
    }

    @Override
    public synchronized void onHeadsetChanged(boolean pluggedIn) {
        DeviceEngineImpl deviceEngine = getDevice();
        if (deviceEngine != null) {
            deviceEngine.HeadSetChanged(pluggedIn);
        }
    }

    @Override
    public void onVolumeChanged(int streamType, int volume) {
        DeviceEngineImpl deviceEngine = getDevice();
        if (deviceEngine != null) {
            deviceEngine.VolumeChanged(streamType, volume);
        }
    }

    @Override
    public void audioStreamTypeChanged(int streamType) {
        if (this.live != null) {
            this.live.audioStreamTypeChanged(streamType);
        } else if (this.replay != null) {
            this.replay.audioStreamTypeChanged(streamType);
        } else if (this.local != null) {
            this.local.audioStreamTypeChanged(streamType);
        } else if (this.tv != null) {
            this.tv.audioStreamTypeChanged(streamType);
        }
    }

    /**
     * Returns an empty string before setUserConfig and null if no parameters were cached or
     * fetched.
     */
    public String GetEngineParams(){
        return this.globalEngineParams;
    }

    /**
     * Reads the stored live-room parameters, not the global ones, and defaults to false. For
     * example {"usingBT709":true} gives true, a missing key gives false, and a value org.json
     * cannot read as a boolean raises JSONException, which is logged, giving false.
     */
    public boolean isUsingBT709(){
        boolean mUsingBT709 = false;
        String mEngineParams = this.engineParametersManager.getLiveEngineParams();
        if (mEngineParams != null) {
            try {
                JSONObject o = new JSONObject(mEngineParams);
                if (o.has("usingBT709")) {
                    mUsingBT709 = o.getBoolean("usingBT709");
                }
            } catch (JSONException e) {
                Logger.i(TAG, "ParseEngineParams: JSONException:" + e.toString());
            }
        } else {
            Logger.i(TAG, "engineParametersManager liveEngineParams is null");
        }
        return mUsingBT709;
    }

    /**
     * Covers only the six session engines; the record and transcode engines are not counted.
     */
    private boolean engineCreated() {
        return (this.live != null ||
                this.local != null ||
                this.replay != null ||
                this.tv != null ||
                this.streaming != null ||
                this.liveReplay != null);
    }

    /**
     * Any failure, such as a collected context, a missing cache directory or a null userConfig, is
     * logged and skipped, leaving the dump manager uninitialised.
     */
    private void initDumpManager(){
        try {
            String path = getAppContext().getExternalCacheDir().getAbsolutePath() + "/dump_manager";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            LiveEngine.dumpManagerInit(this.userConfig.getUserId(), EngineSdk.version(), path, this.userConfig.getPlatform(), this.userConfig.getIsTestEnvironment(), this.client);
        }catch (Exception e){
            Logger.i(TAG, e.toString());
        }
    }

}
