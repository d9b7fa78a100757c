/*
 * Starts or stops audio dump uploading through DumpDataUpload. Each call runs only while it holds
 * EngineManager's read lock, and does nothing, silently, when that lock cannot be taken at once.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.DumpDataUpload;
import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * Function: audio data upload control.
 */

public class AudioDataUpload {
    /**
     * 开始上传数据。
     */
    public static void startUploadData() {
        // tryLock does not wait: while the write side is held it returns false, and the request is
        // dropped with no error or retry.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                DumpDataUpload.startUpload();
            } catch (NullPointerException e) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * 停止上传数据。
     */
    public static void pauseUploadData() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                DumpDataUpload.stopUpload();
            } catch (NullPointerException e) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }
}
