/*
 * Static entry points that forward camera and screen-recording requests to the engine's local
 * object, obtained through EngineManager.getLocal(). Every method follows one pattern: try the
 * shared read lock without waiting, call the matching method on the local object, release the lock
 * in finally, and return that object's result. If the lock is busy or the call throws
 * NullPointerException, the method returns -1. So -1 covers both a request that never ran and any
 * failure code the local object itself returns. Holding the read lock keeps each call from
 * overlapping a writer, such as LocalLog's callback registration.
 */
package com.vallenix.engine.sdk.api;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.impl.EngineManager;

public class LocalEngine {

    /**
     * tryLock returns at once, so while another thread holds the write lock closeCamera does
     * nothing and reports -1 rather than blocking the caller.
     */
    public static int closeCamera() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The NullPointerException catch covers getLocal() returning null and also any
                // NullPointerException thrown inside closeCamera itself; either way ret stays -1.
                ret = EngineManager.getInstance().getLocal().closeCamera();
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                // Unlocking in finally releases the read lock even when the call throws something
                // other than NullPointerException, which then propagates to the caller.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    public static int openCamera(@NonNull View view, @NonNull CameraEventsHandler cameraEventsHandler) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().openCamera(view, cameraEventsHandler);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }

        return ret;
    }

    public static int pauseScreenRecord() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().pauseScreenRecord();
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * When the lock is busy the callback is not registered and -1 comes back, so the return value
     * has to be checked.
     */
    public static int registerEngineCallback(LocalEngineCallback localEngineCallback) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().registerEngineCallback(localEngineCallback);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    public static int resumeScreenRecord() {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().resumeScreenRecord();
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    public static int setCameraRotation(int rotation) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().setCameraRotation(rotation);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    public static int setPermissionData(@NonNull Intent mediaProjectionPermissionResultData) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().setPermissionData(mediaProjectionPermissionResultData);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 开始录制窗口
     * @param outPathDir 输出文件夹
     * @param outPathName 输出文件名
     */
    public static int startScreenRecord(@NonNull String outPathDir, @NonNull String outPathName, @NonNull ScreenRecordCropConfig screenRecordCropConfig) {
        // The directory, the file name and the crop config are forwarded as given; the path is not
        // joined or validated here.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().startScreenRecord(outPathDir, outPathName, screenRecordCropConfig);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * hasAudio is a boxed Boolean and may be null; it is handed on as is, so the local object
     * decides what null means.
     */
    public static int stopScreenRecord(Boolean hasAudio) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getLocal().stopScreenRecord(hasAudio);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查local为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }
}
