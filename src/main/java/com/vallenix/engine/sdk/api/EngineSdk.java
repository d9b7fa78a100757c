/*
 * Exposes the engine as static calls: a one-time app init, a user config setter, and paired
 * enter/leave or start/stop methods for the live, live-replay, replay, streaming, TV and
 * local-recording engines. Both onAppInit overloads, setUserConfig and every enter, leave, start
 * and stop method hold the write lock of EngineManager's read-write lock around their
 * EngineManager calls and release it in finally, so these calls run one at a time against the
 * shared EngineManager singleton. Methods returning int print any Exception and return -1 instead;
 * the void leave and stop methods let exceptions reach the caller. Loading the class first loads
 * the engine_jni native library.
 */
package com.vallenix.engine.sdk.api;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.beauty.BeautyManager;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.FregataNative;

import java.net.CookieHandler;

public class EngineSdk {
    private static final String mVersion = "4.56.0";
    private static final String mBuildVersion = "4.56.0.2";

    /**
     * Read and written only while the write lock is held, which makes the check-then-set in
     * onAppInit a single step across threads; nothing in this class resets it, so initialization
     * happens at most once per process.
     */
    private static boolean initApp = false;

    public static final String version() { return mVersion; }

    public static final String buildVersion() { return mBuildVersion; }

    /**
     * 应用初始化
     *
     * @param context    The application context
     * @param logger     日志接口控制类
     */
    public static void onAppInit(@NonNull final Context context, @NonNull final ILogger logger) {
        // Holding the write lock across the flag check and the registrations keeps two threads
        // calling onAppInit at once from both running initialization.
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // A second call, from either overload, only logs an error, and the logger and context
            // passed to it are ignored.
            if (initApp) {
                Logger.e(TAG, "onAppInit error: repeated call");
            } else {
                // Order is logger, then app context, then beauty resource preparation, which is
                // given the same context.
                Logger.setAppLogger(logger);
                EngineManager.getInstance().registerAppContext(context);
                BeautyManager.getInstance().asyncPrepareBeautyResources(context);

                // Set only after every step returned; if one throws, the flag stays false, the
                // finally block still unlocks, and a later call runs initialization again.
                initApp = true;
            }
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 应用初始化
     *
     * @param context    The application context
     * @param logger     日志接口控制类
     * @param config     下载器配置
     * @param callback   下载回调
     */
    public static void onAppInit(@NonNull final Context context,
                                 @NonNull final ILogger logger,
                                 @NonNull final DownloadConfig config,
                                 @NonNull final DownloaderCallback callback) {
        // Same steps as the two-argument overload, with FregataNative.init given the downloader
        // config and callback between context registration and beauty preparation.
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            if (initApp) {
                Logger.e(TAG, "onAppInit error: repeated call");
            } else {
                Logger.setAppLogger(logger);
                EngineManager.getInstance().registerAppContext(context);
                FregataNative.init(config, callback);
                BeautyManager.getInstance().asyncPrepareBeautyResources(context);
                initApp = true;
            }
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 设置用户配置，需要已设置默认的 CookieHandler
     **/
    public static void setUserConfig(@NonNull UserConfig userConfig) throws NoCookieHandlerException {
        // The config is logged before the check, so it is logged even when the call then throws.
        Logger.i("EngineSdk", "setUserConfig: " + userConfig.toString());
        // Checked before taking the lock: with no default CookieHandler the config is not stored
        // and NoCookieHandlerException reaches the caller.
        if (CookieHandler.getDefault() == null) {
            throw new NoCookieHandlerException();
        }
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            EngineManager.getInstance().setUserConfig(userConfig);
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 进入直播间
     *
     * @param liveConfig The LiveConfig struct.
     * @param context    LivePlayEngineCallback 类实例，客户端实现的直播事件回调
     * @return 返回码，-1异常
     */
    public static int enterLiveRoom(@NonNull LiveConfig liveConfig,
                                    @NonNull LivePlayEngineCallback context) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Returns createLiveEngine's code as is; only a thrown exception is turned into -1.
            return EngineManager.getInstance().createLiveEngine(liveConfig, context);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 进入直播录播一体机房间
     *
     * @param context    LivePlayEngineCallback 类实例，客户端实现的直播事件回调
     * @param replayCallback 录播事件回调
     * @return 返回码，-1异常
     */
    public static int enterLiveReplayRoom(@NonNull LiveConfig liveConfig,
                                          @NonNull LivePlayEngineCallback context,
                                          @NonNull ReplayEngineCallback replayCallback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // The live config, live callback and replay callback all go to one
            // createLiveReplayRoom call under the same lock.
            return EngineManager.getInstance().createLiveReplayRoom(liveConfig, context, replayCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 进入录播room
     *
     * @param context    ReplayEngineCallback 类实例，客户端实现的录播事件回调
     * @return 返回码，-1异常
     */
    public static int enterReplayRoom(@NonNull ReplayEngineCallback context) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Only the replay callback is needed here; no LiveConfig is taken.
            return EngineManager.getInstance().createReplayEngine(context);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 进入直播推流模式 方法
     *
     * @param liveConfig The LiveConfig struct.
     * @param context    StreamingEngineCallback 类实例，客户端实现的推流事件回调
     * @return 返回码，-1异常
     */
    public static int enterStreamingRoom(@NonNull LiveConfig liveConfig,
                                         @NonNull StreamingEngineCallback context) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createStreamingEngine(liveConfig, context);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 进入电视版rs房间
     */
    public static int enterTvRoom(@NonNull int[] videoParams,
                                  @NonNull View videoRenderView,
                                  @NonNull TvConfig tvConfig,
                                  @NonNull TvEngineCallback callback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Two stages: the room settings of TvConfig go into a TvRsConfig for engine creation,
            // and its playback settings go into a TvPlayerConfig for the player.
            TvRsConfig.Builder cfgBuilder = new TvRsConfig.Builder();
            cfgBuilder.setRoomConfig(tvConfig.getRoomConfig());
            cfgBuilder.setRsReconnectCount(tvConfig.getRsReconnectCount());
            cfgBuilder.setAudioManagerMode(tvConfig.getAudioManagerMode());
            cfgBuilder.setAudioManagerStream(tvConfig.getAudioManagerStream());
            cfgBuilder.setEnableSdkRecording(tvConfig.getEnableSdkRecording());
            cfgBuilder.setHandleAudioDevice(tvConfig.getHandleAudioDevice());
            int ret = EngineManager.getInstance().createTvEngine(cfgBuilder.build(), callback);
            // A negative code from engine creation is returned unchanged and the player is not
            // prepared; zero or above continues.
            if (ret < 0) {
                return ret;
            }

            TvPlayerConfig.Builder playerCfgBuilder = new TvPlayerConfig.Builder();
            playerCfgBuilder.setLoop(tvConfig.getLoop());
            playerCfgBuilder.setMaxBytes(tvConfig.getMaxBytes());
            playerCfgBuilder.setStartTimeMs(tvConfig.getStartTimeMs());
            playerCfgBuilder.setToleranceMs(tvConfig.getToleranceMs());
            // getTv() is reached only after createTvEngine returned zero or more; prepareAsync's
            // result becomes the return value, with the lock held through it.
            return EngineManager.getInstance().getTv().prepareAsync(videoParams,
                    videoRenderView,
                    playerCfgBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 退出直播间
     */
    public static void leaveLiveRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Parameter fetching is stopped before the live engine is destroyed, both under one
            // lock hold.
            EngineManager.getInstance().getEngineParametersManager().stopGettingEngineParameters();
            // No catch here: an exception from either call goes to the caller after the lock is
            // released.
            EngineManager.getInstance().destroyLiveEngine();
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 退出直播录播一体机房间
     */
    public static int leaveLiveReplayRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Unlike leaveLiveRoom, this returns a code and maps an exception to -1.
            return EngineManager.getInstance().destroyLiveReplayRoom();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 退出录播room
     */
    public static void leaveReplayRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // No catch: an exception propagates once the lock is released.
            EngineManager.getInstance().destroyReplayEngine();
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 退出直播推流模式
     */
    public static int leaveStreamingRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().destroyStreamingEngine();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 退出电视版rs房间
     */
    public static void leaveTvRoom() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Void like leaveLiveRoom, so a failure surfaces as an exception rather than -1.
            EngineManager.getInstance().destroyTvEngine();
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /*
     *  创建本地录制引擎，用于本地视频录制和播放
     * @param callback The callback object.
     * @return 返回码，-1异常
    */
    public static int startLocalEngine(@NonNull LocalEngineCallback callback, int sampleRate) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Passes only callback and sampleRate; the overloads below also pass audioPorts and
            // then an audio-device error callback.
            return EngineManager.getInstance().createLocalEngine(callback, sampleRate);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 停止本地录制引擎
    */
    public static void stopLocalEngine() {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // The one stop call for all three startLocalEngine overloads.
            EngineManager.getInstance().destroyLocalEngine();
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * Create local engine.
     *
     * @param callback   LocalEngineCallback 录制引擎事件回调类
     * @param sampleRate 采样率
     * @param audioPorts 音频配置的常量
     * @return 返回码，-1异常
     */
    public static int startLocalEngine(@NonNull LocalEngineCallback callback, int sampleRate, int audioPorts){
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            return EngineManager.getInstance().createLocalEngine(callback, sampleRate, audioPorts);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * Create local engine.
     *
     * @param callback   LocalEngineCallback 录制引擎事件回调类
     * @param sampleRate 采样率
     * @param audioPorts 音频配置的常量
     * @param audioDevErrCallback 音频设备错误回调
     * @return 返回码，-1异常
     */
    public static int startLocalEngine(@NonNull LocalEngineCallback callback, int sampleRate, int audioPorts, AudioDeviceErrorCallback audioDevErrCallback){
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // audioDevErrCallback carries no @NonNull mark, unlike callback, and is passed on as
            // given.
            return EngineManager.getInstance().createLocalEngine(callback, sampleRate, audioPorts, audioDevErrCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    /**
     * 进入电视版rs房间(专属独立接口)
     *
     * @param config tv房间配置
     * @param callback  回调
     * @return -1 error
     */
    public static int enterTvRoom(@NonNull TvRsConfig config, @NonNull TvEngineCallback callback) {
        EngineManager.getInstance().getRwLock().writeLock().lock();
        try {
            // Unlike the four-argument enterTvRoom, this takes a ready TvRsConfig and only creates
            // the TV engine; no player is prepared.
            return EngineManager.getInstance().createTvEngine(config, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            EngineManager.getInstance().getRwLock().writeLock().unlock();
        }
    }

    static {
        // Runs on first use of EngineSdk, before any of its methods, so the library is loaded
        // ahead of every engine call; if loading fails, class initialization fails.
        System.loadLibrary("engine_jni");
    }
    /**
     * Tag for the onAppInit error logs; setUserConfig passes the same text as a literal.
     */
    private static final String TAG = "EngineSdk";
}
