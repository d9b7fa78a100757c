/*
 * Static entry points to the engine's tv component. Every method takes the read lock from
 * EngineManager's read-write lock with tryLock, so a call never waits: if the lock cannot be taken
 * at once, it returns the failure value. Any NullPointerException thrown during the delegated call
 * is turned into the same failure value. The two update methods forward to EngineManager itself
 * and report 0 for success.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * TvEngine，录播引擎。
 * <p>
 */
public class TvEngine {
    /**
     * 获取录播时长。
     * <p>
     *
     * @return 时长(ms)
     */
    public static long getTvVideoDurationMs() {
        // tryLock returns at once instead of blocking, so a caller cannot stall here while the
        // lock is unavailable.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The duration comes straight from the tv component, so any negative value it
                // gives cannot be told apart from the failure -1 below.
                return EngineManager.getInstance().getTv().getTvVideoDurationMs();
            } catch (NullPointerException e) {
                // A NullPointerException inside the call becomes the same -1 as a lock failure, so
                // callers only need to check one code.
                return -1;
            } finally {
                // The unlock sits in finally so it runs on both the return and the exception path.
                // It is inside the if, so it only runs after tryLock succeeded and never releases
                // a lock this thread does not hold.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // This is reached only when the read lock could not be taken.
        return -1;
    }

    /**
     * 获取录播当前播放位置。
     * <p>
     *
     * @return 位置(ms)
     */
    public static long getTvVideoPositionMs() {
        // This follows the same lock-then-delegate pattern as getTvVideoDurationMs, with -1
        // meaning either failure case.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getTv().getTvVideoPositionMs();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 获取录播是否静音状态。
     * <p>
     *
     * @return 是否静音
     */
    public static boolean isMuteTvVideo() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Here false means both "not muted" and "could not ask", so callers cannot use it
                // to detect failure.
                return EngineManager.getInstance().getTv().isTvVideoMute();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * 设置录播静音。
     * <p>
     *
     * @param mute 动作，静音/取消静音
     * @return 结果
     */
    public static int muteTvVideo(boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The tv component's return code is passed through unchanged; -1 also stands for a
                // lock failure or a NullPointerException.
                return EngineManager.getInstance().getTv().muteTvVideo(mute);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 异步准备接口，准备完成后通过回调通知。
     * <p>
     *
     * @param backgroundImageRes 分层绘制，需要显示底图的资源ID
     * @param videoSurface       分层绘制，播放内容surface
     * @param playerConfig       播放器配置参数
     * @return 结果
     */
    public static int prepareAsync(@NonNull final int[] backgroundImageRes, @NonNull final View videoSurface,
                            @NonNull final TvPlayerConfig playerConfig) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The returned value only reflects the request to the tv component; readiness
                // itself arrives later.
                return EngineManager.getInstance().getTv().prepareAsync(backgroundImageRes, videoSurface, playerConfig);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 发送用户自定义数据。
     * <p>
     *
     * @param data data数据
     * @return 发送结果
     */
    public static int sendUserData(@NonNull final byte[] data) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getTv().sendData(data);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 切换录播源。
     * <p>
     *
     * @param sourceId 源索引
     * @return 结果
     */
    public static long swichSource(final int sourceId) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The result of switchSource is widened to this method's long return type, and -1
                // still marks a failure here.
                return EngineManager.getInstance().getTv().switchSource(sourceId);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 更新音频管理模式。
     * <p>
     *
     * @param mode 使用的声音Mode
     * @return 结果
     */
    public static int updateAudioManagerMode(final int mode) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // setModeForPlay gives no result, so success is only implied when no
                // NullPointerException is thrown.
                EngineManager.getInstance().setModeForPlay(mode);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
            // This is reached after finally has released the lock, and only when the call did not
            // throw.
            return 0;
        }
        return -1;
    }

    /**
     * 更新音频管理类型。
     * <p>
     *
     * @param stream 使用的声音Stream
     * @return 结果
     */
    public static int updateAudioManagerStreamType(final int stream) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Like updateAudioManagerMode, success is reported as 0 once this call returns
                // without throwing.
                EngineManager.getInstance().setVolumeStreamForPlay(stream);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
            return 0;
        }
        return -1;
    }
}
