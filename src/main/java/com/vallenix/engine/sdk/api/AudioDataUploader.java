/*
 * Starts and stops DumpDataUpload the same way AudioDataUpload does, under EngineManager's read
 * lock, with enableUpload and disableUpload as the entry points.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.DumpDataUpload;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * 音频数据上传服务。
 */

public class AudioDataUploader {
    /**
     * 开启音频数据上传。
     */
    public static void enableUpload() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                DumpDataUpload.startUpload();
            } catch (NullPointerException e) {
                //EngineManager has been destroyed.
            } finally {
                // Runs on every path after a successful tryLock, including a caught
                // NullPointerException, so each read hold taken above is released exactly once.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * 停止音频数据上传。
     */
    public static void disableUpload() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                DumpDataUpload.stopUpload();
            } catch (NullPointerException e) {
                //EngineManager has been destroyed.
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }
}
