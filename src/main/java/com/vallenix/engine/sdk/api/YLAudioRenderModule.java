/*
 * Static entry points for pull-mode audio rendering, each forwarding to the audio render module it
 * gets from the EngineManager singleton. Every call holds the engine's read lock only for the
 * length of the forward. Several API calls can therefore run at once, but none run while the write
 * lock is held. A call that cannot get the lock does nothing and returns -1. An exception is
 * logged and also gives -1.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

public class YLAudioRenderModule {

    public static int init(int sampleRate, int channelCount, int bitsPerSample,
                           @NonNull final YLAudioRenderModuleCallback callback) {
        int ret = -1;
        // tryLock does not wait: if a writer holds the lock, init is skipped and -1 is returned.
        // The unlock in finally is reached only after tryLock succeeded, so it never releases a
        // lock this thread does not hold.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Pull-mode init passes the callback along with the format, unlike push-mode init,
                // which takes only the format.
                ret = EngineManager.getInstance().getAudioRenderModule()
                        .initPullMode(sampleRate, channelCount, bitsPerSample,
                                callback);
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "init Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * Returns nothing, so a skipped lock or a caught exception shows only in the log.
     */
    public static void release() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getAudioRenderModule().release();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "release Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * A -1 can come from the lock, from an exception, or from the module itself. The caller cannot
     * tell these apart.
     */
    public static int start() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule().start();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "start Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    public static int stop() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getAudioRenderModule().stop();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "stop Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }
}
