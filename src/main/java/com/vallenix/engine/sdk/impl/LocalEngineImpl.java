/*
 * Wraps a native local media engine and drives camera preview, screen recording and media-player
 * callbacks around it. initLocalEngine must run first: it parses the JSON engine parameters into
 * camera and screen-capture settings, creates the shared native engine, wires a native callback to
 * a LocalEngineCallbackImpl, and builds the device engine, audio render module and screen
 * recorder. Most public methods treat nativeLocalEngine == 0 as not initialised or destroyed and
 * return -1. Recorder and volume events come back through the implemented callback interfaces and
 * are forwarded to the registered LocalEngineCallbackImpl, and destroy tears everything down and
 * resets the handle to 0.
 */
package com.vallenix.engine.sdk.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.engine.camera.CameraCaptureHelper;
import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.screen.ScreenRecorder;
import com.vallenix.engine.screen.ScreenRecorderCallback;
import com.vallenix.engine.sdk.api.AudioDeviceErrorCallback;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LocalEngineCallback;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.ScreenRecordCropConfig;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.TextureViewRenderer;

public class LocalEngineImpl implements VolumeStreamChangedCallback, ScreenRecorderCallback
{
    private static final String TAG = "LocalEngineImpl";
    /**
     * Native engine handle; 0 means not created or already destroyed, and is the sentinel the
     * guarded methods check.
     */
    private long nativeLocalEngine = 0;
    private DeviceEngineImpl deviceEngine;
    private MediaPlayerEngineImpl mediaPlayerEngine;
    private YLAudioRenderModuleImpl audioRenderModule;
    private LocalEngineCallbackImpl localEngineCallback;
    private TextureViewRenderer cameraView = null;
    /**
     * Monitor that guards cameraView, so an open and a close cannot both claim or release the same
     * renderer.
     */
    private Object cameraViewLock = new Object();

    private CameraCaptureHelper cameraCapturer = new CameraCaptureHelper(false);
    private ReentrantReadWriteLock externalCameraEventHandlerLock = new ReentrantReadWriteLock(true);

    /**
     * Created only once initLocalEngine finds a native live engine; null before then.
     */
    private ScreenRecorder screenRecorder = null;
    private boolean enableVideoEncodeSyncStrategy;
    private int cameraWidth;
    private int cameraHeight;
    private int cameraFps;
    private int screenCaptureFps;

    private long nativeLiveEngine;
    /**
     * Native callback handle created by engineCallback; destroy frees it through the same object
     * and resets it to 0.
     */
    private long nativeCallback;
    private EngineCallback engineCallback;
    private Context appContext;

    private static native long nativeCreate(long nativeLiveEngine);

    private static native void nativeInit(long nativeLocalEngine, long nativeLiveClient, int localMode, String engineParams, String engineVersion);

    private static native void nativeRegisterCallback(long nativeLocalEngine, long nativeCallback);

    /**
     * Defaults used when engineParams is null or omits a key: 640x480 camera preview at 15 fps,
     * screen capture at 15 fps, encode sync strategy off.
     */
    public LocalEngineImpl(){
        this.cameraWidth = 640;
        this.cameraHeight = 480;
        this.cameraFps = 15;
        this.screenCaptureFps = 15;
        this.enableVideoEncodeSyncStrategy = false;
    }

    public YLAudioRenderModuleImpl getAudioRenderModule() {
        return audioRenderModule;
    }

    /**
     * Teardown order matters: capture is stopped and the camera view released before the capturer
     * itself is released, the shared native engine is deleted before the native callback handle is
     * freed, and GLRenderContext.release balances the acquire made in initLocalEngine. A second
     * call finds the handle at 0 and only logs.
     */
    public void destroy() {
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "local engine is already destroyed");
            return;
        }
        closeCamera();
        cameraCapturer.release();
        screenRecorder.release();
        if(deviceEngine != null) {
            deviceEngine.destroy();
            deviceEngine = null;
        }
        if(audioRenderModule != null){
            audioRenderModule.release();
            audioRenderModule = null;
        }

        LiveEngine.getInstance().deleteNativeEngine();

        if(engineCallback != null) {
            if(nativeCallback != 0) {
                engineCallback.destroyNativeLocalCallback(nativeCallback);
                nativeCallback = 0;
            }
        }

        if (mediaPlayerEngine != null) {
            mediaPlayerEngine.destroyPlayerEngine();
            mediaPlayerEngine = null;
        }


        // Resetting the handle makes every guarded method return -1 from now on.
        nativeLocalEngine = 0;
        GLRenderContext.release();
    }

    public DeviceEngineImpl getDeviceEngine() {
        return this.deviceEngine;
    }

    public MediaPlayerEngineImpl getMediaPlayerEngine(){
        return mediaPlayerEngine;
    }

    /**
     * Returns -1 only when the shared native engine cannot be created; engine parameters are
     * applied first so the camera and screen-capture settings are in place before any capture
     * object uses them.
     */
    public int initLocalEngine(LiveClient yunliveclient, int localMode, String engineParams,
                               LocalEngineCallback localEngineCallback, AudioDeviceErrorCallback audioDeviceErrorCallback) {

        applyEngineParam(engineParams);

        int ret = LiveEngine.getInstance().createNativeEngine();
        if(ret < 0){
            Logger.e(TAG, "create native engine failed when creating local engine");
            return -1;
        }
        nativeLiveEngine = LiveEngine.getInstance().getNativeLiveEngine();
        if(nativeLiveEngine != 0) {
            GLRenderContext.acquire();
            nativeLocalEngine = nativeCreate(nativeLiveEngine);
            this.localEngineCallback = new LocalEngineCallbackImpl();
            this.localEngineCallback.registerCallback(localEngineCallback);
            engineCallback = new EngineCallback();
            nativeCallback = engineCallback.createNativeLocalCallback(this.localEngineCallback, audioDeviceErrorCallback);
            // The callback is registered before nativeInit, so the native engine already holds it
            // when initialisation runs; a null engineParams reaches native code as an empty
            // string.
            nativeRegisterCallback(nativeLocalEngine, nativeCallback);
            nativeInit(nativeLocalEngine, yunliveclient.getNativeLiveClient(), localMode, TextUtils.isEmpty(engineParams) ? "" : engineParams, EngineSdk.version());
            this.deviceEngine = new DeviceEngineImpl();
            this.audioRenderModule = new YLAudioRenderModuleImpl();
            this.appContext = EngineManager.getInstance().getAppContext();
            screenRecorder = new ScreenRecorder(this);
        } else {
            Logger.e(TAG, "nativeLiveEngine is null when creating local engine");
        }

        return 0;
    }


    //设置参数
    private void applyEngineParam(String engineParams){
        //如果engineParams为null,则设置默认值
        if(engineParams == null){
            Logger.i(TAG, "LocalEngineImpl.applyEngineParam: engineParams is null,set default param!");
            printApplyEngineParam();
            return;
        }

        // Each section is optional, and so is each key inside it; a nested section is read as text
        // and parsed again. Example: previewParams holding the text {"width":1280} sets
        // cameraWidth to 1280 while height and frame rate keep 480 and 15. On malformed input,
        // fields assigned before the exception keep their new values and later ones keep their
        // previous ones.
        try {
            // 将字符串成员变量值都转换成JSON格式数据
            JSONObject jsonMembers = new JSONObject(engineParams);

            if (jsonMembers.has("previewParams")) {
                String sPreviewParams = jsonMembers.getString("previewParams");
                JSONObject jsonPreviewParams = new JSONObject(sPreviewParams);
                if (jsonPreviewParams.has("width")) {
                    cameraWidth = jsonPreviewParams.getInt("width");
                }
                if (jsonPreviewParams.has("height")) {
                    cameraHeight = jsonPreviewParams.getInt("height");
                }

                if (jsonPreviewParams.has("framerate")) {
                    cameraFps = jsonPreviewParams.getInt("framerate");
                }
            }

            if(jsonMembers.has("screenCaptureParams")){
                String sScreenCaptureParams = jsonMembers.getString("screenCaptureParams");
                JSONObject jsonScreenCaptureParams = new JSONObject(sScreenCaptureParams);

                if(jsonScreenCaptureParams.has("framerate")){
                    screenCaptureFps = jsonScreenCaptureParams.getInt("framerate");
                }

                if(jsonScreenCaptureParams.has("enableVideoEncodeSyncStrategy")){
                    enableVideoEncodeSyncStrategy = jsonScreenCaptureParams.getBoolean("enableVideoEncodeSyncStrategy");
                }
            }

            if(jsonMembers.has("cameraParams")){
                String sCameraParams = jsonMembers.getString("cameraParams");
                JSONObject jsonCameraParams = new JSONObject(sCameraParams);
                if(jsonCameraParams.has("allowPortrait")){
                    boolean allowPortrait = jsonCameraParams.getBoolean("allowPortrait");
                    // allowPortrait goes to the capturer at once instead of being stored in a
                    // field.
                    cameraCapturer.setAllowPortrait(allowPortrait);
                }
            }

        }
        catch (JSONException err){
            Logger.e(TAG, "LocalEngineImpl.applyEngineParam: JSONException:" + err.toString());
        }
        finally {
            // Runs after both success and a parse error, so the log shows the settings actually in
            // effect.
            printApplyEngineParam();
        }

    }

    private void printApplyEngineParam(){
        Logger.i(TAG, "LocalEngineImpl.printApplyEngineParam: "
                +" cameraWidth: " + cameraWidth
                + ", cameraHeight: " + cameraHeight
                + ", cameraFps: " + cameraFps
                + ", screenCaptureFps: " + screenCaptureFps
                + ", enableVideoEncodeSyncStrategy: " +enableVideoEncodeSyncStrategy);
    }


    /**
     * Uses the screen-capture frame rate and sync flag parsed from engineParams; the result code
     * comes from the recorder.
     */
    public int startScreenRecord(String filePath, String fileFormat, ScreenRecordCropConfig cropConfig){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "startScreenRecord: nativeLocalEngine is null");
            return -1;
        }

        return screenRecorder.startRecord(filePath, fileFormat, cropConfig, screenCaptureFps, enableVideoEncodeSyncStrategy);
    }

    /**
     * Forwards the Intent to the recorder, behind the same initialisation guard as the recording
     * calls.
     */
    public int setPermissionData(Intent intent){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "setPermissionData: nativeLocalEngine is null");
            return -1;
        }

        return screenRecorder.setPermissionData(intent);
    }

    public int stopScreenRecord(Boolean cancel){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "stopScreenRecord: nativeLocalEngine is null");
            return -1;
        }
        return screenRecorder.stopRecord(cancel);

    }

    public int pauseScreenRecord(){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "pauseScreenRecord: nativeLocalEngine is null");
            return -1;
        }
        return screenRecorder.pauseRecord();
    }

    public int resumeScreenRecord(){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "resumeScreenRecord: nativeLocalEngine is null");
            return -1;
        }
        return screenRecorder.resumeRecord();
    }

    public void setCaptureDevice(boolean isBackCapture){
        if(cameraCapturer != null){
            cameraCapturer.setCaptureDevice(isBackCapture);
        }
    }

    /**
     * Returns -1 when not initialised or when a view is already held; throws
     * IllegalArgumentException for any view that is not a TextureViewRenderer. Capture starts
     * outside the lock with the preview size and frame rate from engineParams.
     */
    public int openCamera(View view, CameraEventsHandler eventsHandler){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "openCamera: nativeLocalEngine is null");
            return -1;
        }
        if(!(view instanceof TextureViewRenderer)){
            throw new IllegalArgumentException("view must be instance of TextureViewRenderer");
        }
        // Claiming and initialising cameraView under the lock means a concurrent second open sees
        // it non-null and backs out.
        synchronized (cameraViewLock){
            if (cameraView != null){
                Logger.e(TAG, "openCamera: camera is already opened");
                return -1;
            }
            cameraView = (TextureViewRenderer) view;
            cameraView.init();
        }
        cameraCapturer.startCapture(cameraWidth,cameraHeight,cameraFps, cameraView, eventsHandler);

        return 0;
    }

    /**
     * Stops capture before releasing the renderer it draws into; when no view is held only the
     * capture stop runs, so repeated calls return 0.
     */
    public int closeCamera(){
        if (nativeLocalEngine == 0){
            Logger.e(TAG, "openCamera: nativeLocalEngine is null");
            return -1;
        }
        cameraCapturer.stopCapture();
        synchronized (cameraViewLock){
            if (cameraView != null){
                cameraView.release();
                cameraView = null;
            }
        }
        return 0;
    }

    /**
     * localEngineCallback exists only after initLocalEngine, so this returns -1 before then;
     * otherwise the callback is registered on it.
     */
    public int registerEngineCallback(LocalEngineCallback callback){
        if(localEngineCallback == null){
            Logger.e(TAG, "local engine had not created yet");
            return -1;
        }

        localEngineCallback.registerCallback(callback);
        return 0;
    }

    /**
     * Creates the media player engine on first use; returns -1 when its native init fails or when
     * a single callback is already registered.
     */
    public int registerPlayerCallback(MediaPlayerCallback playerCallback, MediaPlayerFirstFrameCallback firstFrameCallback){

        if (mediaPlayerEngine == null){
            mediaPlayerEngine = new MediaPlayerEngineImpl();
            int ret = mediaPlayerEngine.initNative();
            if (ret < 0){
                return -1;
            }
        }
        boolean hasCallback = mediaPlayerEngine.hasRegisterCallback();
        if (hasCallback){
            return  -1;
        }
        mediaPlayerEngine.registerCallback(playerCallback, firstFrameCallback);
        return 0;
    }

    /**
     * Shares the lazy creation above; duplicate handling and the result code come from the media
     * player engine.
     */
    public int registerPlayerCallbackToList(MediaPlayerCallback playerCallback){
        if (mediaPlayerEngine == null){
            mediaPlayerEngine = new MediaPlayerEngineImpl();
            int ret = mediaPlayerEngine.initNative();
            if (ret < 0){
                return -1;
            }
        }
        return mediaPlayerEngine.registerCallbackToList(playerCallback);
    }

    public int unregisterCallbackFromList(MediaPlayerCallback callback){
        if(mediaPlayerEngine != null){
            return mediaPlayerEngine.unregisterCallbackFromList(callback);
        }else{
            Logger.e(TAG, "media engine had not created yet");
            return -1;
        }
    }

    /**
     * Passes the rotation to the capturer without checking the engine state, and reports 0.
     */
    public int setCameraRotation(int degree){
        cameraCapturer.setRotation(degree);
        return 0;
    }

    /**
     * Recorder and volume events are dropped until initLocalEngine has created
     * localEngineCallback.
     */
    @Override
    public void onRecordError(int what, int extra) {
        if(localEngineCallback != null){
            localEngineCallback.onRecordError(what,extra);
        }
    }

    @Override
    public void onRecordFileReady(String filePath) {
        if(localEngineCallback != null){
            localEngineCallback.onRecordFileReady(filePath);
            Logger.i(TAG, "onRecordFileReady: filePath:" + filePath);
        }
    }

    @Override
    public void audioStreamTypeChanged(int volumeType) {
        if(localEngineCallback != null){
            localEngineCallback.audioStreamTypeChanged(volumeType);
        }

    }



}
