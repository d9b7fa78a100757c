/*
 * Static camera API in front of the YLCameraModuleImpl singleton, guarded by that singleton's
 * read-write lock. Opening and closing take the write lock, so they exclude each other and any
 * switch or picture call in progress. Switching and taking pictures share the read lock, so they
 * can overlap. Every call uses tryLock: if the lock cannot be taken at once, the call returns -1
 * without acting. Exceptions are logged and also give -1.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.YLCameraModuleImpl;

public class YLCameraModule {

    /**
     * The tag names the implementation class, so log lines from this facade and from the
     * implementation's own logs appear under the same tag, where the implementation uses this
     * text.
     */
    private static final String TAG = "YLCameraModuleImpl";

    public enum YLCameraType {
        Front, Back
    }

    public enum YLCameraMirrorType {
        MirrorVertical, MirrorHorizenta, None
    }

    /**
     * Public fields with no defaults. An unset field stays null when the config is passed to the
     * implementation.
     */
    public static class YLCameraModuleConfig {
        public YLCameraMirrorType cameraMirrored;
        public YLCameraType cameraType;
    }

    /**
     * Unset width and height stay 0 when passed to takePicture.
     */
    public static class YLPictureConfig {
        public int width;
        public int height;
    }

    public static int closeCamera() {
        int ret = -1;
        // The write lock is refused if any thread holds the read or write lock, so closing during
        // a switch or picture returns -1 at once.
        if (YLCameraModuleImpl.getInstance().getRwLock().writeLock().tryLock()) {
            try {
                ret = YLCameraModuleImpl.getInstance().closeCamera();
            } catch (Exception e) {
                Logger.e(TAG, "closeCamera Exception: " + e);
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().writeLock().unlock();
            }
        }
        return ret;
    }

    public static int openCamera(@NonNull YLCameraModuleConfig config,
                                 @NonNull YLCameraModuleCallback callback) {
        int ret = -1;
        if (YLCameraModuleImpl.getInstance().getRwLock().writeLock().tryLock()) {
            try {
                ret = YLCameraModuleImpl.getInstance().openCamera(config, callback);
            } catch (Exception e) {
                Logger.e(TAG, "openCamera Exception: " + e);
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().writeLock().unlock();
            }
        }
        return ret;
    }

    public static int switchCamera(@NonNull YLCameraModuleConfig config) {
        int ret = -1;
        // The read lock lets a switch run alongside takePicture but not during openCamera or
        // closeCamera.
        if (YLCameraModuleImpl.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = YLCameraModuleImpl.getInstance().switchCamera(config);
            } catch (Exception e) {
                Logger.e(TAG, "switchCamera Exception: " + e);
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    public static int takePicture(YLPictureConfig pictureConfig) {
        int ret = -1;
        if (YLCameraModuleImpl.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = YLCameraModuleImpl.getInstance().takePicture(pictureConfig);
            } catch (Exception e) {
                Logger.e(TAG, "takePicture Exception: " + e);
            } finally {
                YLCameraModuleImpl.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }
}
