/*
 * Static entry points for push-mode audio rendering, where the caller hands audio to the audio
 * render module instead of supplying a callback. The module is reached through the same
 * EngineManager accessor that YLAudioRenderModule uses, and every call uses the same pattern. The
 * engine read lock is taken with tryLock and released in finally. The result is -1 when the lock
 * is unavailable or an exception is caught and logged.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.ByteBuffer;

public class YLAudioRenderModulePushMode {

    /**
     * Forwards the clear request to the module. A -1 here may mean the lock was busy, an exception
     * was thrown, or the module itself returned -1.
     */
    public static int clearPushedAudioData() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule()
                        .clearPushedAudioData();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "clearPushedAudioData Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * Reports how many bytes the module can accept now. Callers can compare a planned dataLength
     * against this before calling pushAudioData.
     */
    public static int getSpaceCanPushInBytes() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule()
                        .getSpaceCanPushInBytes();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "getSpaceCanPushInBytes Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * Takes no callback: after push-mode init, audio reaches the module only through
     * pushAudioData.
     */
    public static int init(int sampleRate, int channelCount, int bitsPerSample) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule()
                        .initPushMode(sampleRate, channelCount, bitsPerSample);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "init Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * The buffer and length are forwarded unchanged. How the buffer's position and length are read
     * is decided by the module, not here.
     */
    public static int pushAudioData(ByteBuffer audioData, int dataLength) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule()
                        .pushAudioData(audioData, dataLength);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "pushAudioData Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * Makes the same module call as YLAudioRenderModule.release, through the same accessor.
     */
    public static void release() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getAudioRenderModule().release();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "release Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * Makes the same start call as the pull-mode facade. Only the init method differs between the
     * two modes.
     */
    public static int start() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule().start();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "start Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * Makes the same stop call as the pull-mode facade, under the same read-lock rule.
     */
    public static int stop() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule().stop();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModulePushMode", "stop Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }
}
