/*
 * Connects a native device engine to the Android audio and camera services. init reads the
 * engine's JSON parameters, creates the native device, sets the audio mode and prepares an
 * AudioRecording. The camera and microphone methods then drive that device, and release tears it
 * all down. Audio is captured through either an AudioRecording session or one of three native
 * callback paths, and each session has its own stop method. A non-zero nativeDevice, along with
 * the callback handles and flags, records what is currently active. Most public calls therefore
 * need init to have run first.
 */
package com.vallenix.engine.device;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.camera.CameraCaptureHelper;
import com.vallenix.engine.common.Logger;
import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.sdk.api.AudioProcessStatusCallback;
import com.vallenix.engine.sdk.api.AudioProcessedDataCallback;
import com.vallenix.engine.sdk.api.CameraEventsHandler;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.UserConfig;
import com.vallenix.engine.sdk.api.YLDeviceCallback;
import com.vallenix.engine.sdk.impl.AudioRecording;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.MixParam;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;

import java.io.File;

import org.webrtc.TextureViewRenderer;
import org.webrtc.voiceengine.WebRtcAudioManager;

public class DeviceModule {

    ///< native device handle.
    private long nativeDevice;

    private static final String TAG = "DeviceModule";
    //<摄像头预览界面
    private TextureViewRenderer cameraView = null;
    /**
     * Guards the assignment and clearing of cameraView in openCamera and closeCamera. A non-null
     * cameraView marks an open camera, so a second openCamera is rejected.
     */
    private Object              cameraViewLock = new Object();
    //<camera capturer
    private CameraCaptureHelper cameraCapturer = new CameraCaptureHelper(false);
    /**
     * Both parameter objects are null until applyEngineParam runs in init. resetAudioManager,
     * setBuiltInAEC, openCamera and the mode getters read them, so those need init first.
     */
    private EngineParams.PreviewParams  previewParams;
    private EngineParams.AndroidModeVolumeParams    androidModeVolumeParams;
    //<是否开启AEC
    private boolean             enableAudioAec = false;
    private AudioManager        audioManager = null;
    /**
     * Switched to volumeStreamForRecord by setBuiltInAEC and back to volumeStreamForPlay by
     * resetAudioManager. It is only used as the stream type while enableAudioAec is true.
     */
    private int                 currentVolumeStreamType;

    /**
     * Both flags belong to the AudioRecording path. They are set together when
     * startMicrophoneDeviceAndRecording fully succeeds and cleared together in
     * stopMicrophoneDeviceAndRecording.
     */
    private boolean isMicRecording = false;

    private boolean             micDeviceStarted = false;
    private AudioRecording      audioRecording = null;

    private YLDeviceCallback    callback;
    /**
     * Handles returned by the engine callback factory. A non-zero value marks a live callback or
     * processor that must go to its matching destroy call before being zeroed. Zero means none is
     * held.
     */
    private long nativeProcessedDataCallbackHandler = 0, nativeAudioProcessorHandler = 0;
    private long nativeMicRecordingCallback = 0, nativeMicRecordingCallbackFromAudioRecording = 0;
    private long nativeAudioDspStatusCallback = 0;

    public static final int AUDIO_PCM_DATA = 1;
    public static final int AUDIO_AAC_DATA = 2;
    public static final int MIC_AEC_PROCESSOR = 0;
    public static final int MIC_AEC_ERASE_PROCESSOR = 1;
    public static final int MIC_NO_PROCESS = 5;

    /**
     *解析引擎相关参数.
     */
    private void applyEngineParam(String engineParams) {
        // A null result from GsonHelper counts as a parse failure. The fallback only creates
        // sections that are still null, so values from an earlier successful call survive.
        EngineParams parsedParams = GsonHelper.fromJson(engineParams, EngineParams.class);
        if (parsedParams == null) {
            Logger.i(TAG, "applyEngineParam, parse engineParams json is null, set default param!");
            if (this.previewParams == null) {
                this.previewParams = new EngineParams.PreviewParams();
            }
            if (this.androidModeVolumeParams == null) {
                this.androidModeVolumeParams = new EngineParams.AndroidModeVolumeParams();
            }
            return;
        }
        // Each section is copied only when it is non-null, so a section that is null after parsing
        // leaves the current value in place.
        if (parsedParams.previewParams != null) {
            this.previewParams = parsedParams.previewParams;
        }
        if (parsedParams.androidModeVolumeParams != null) {
            this.androidModeVolumeParams = parsedParams.androidModeVolumeParams;

            //WebRtc static util need to set correctly.
            WebRtcAudioManager.setPlayoutFreq16k(androidModeVolumeParams.playoutFreq16k);
            WebRtcAudioManager.setOpenSLESUsage(androidModeVolumeParams.useOpenSLES);
        }

        // Both sections are dereferenced here, which relies on them being set by this call or an
        // earlier one.
        Logger.i(TAG, "applyEngineParam done, previewParams:" + previewParams.toString() + ", androidModeVolumeParams:" + androidModeVolumeParams.toString());
    }

    /**
     *重置音频管理器为播放模式.
     */
    private void resetAudioManager() {
        // Returns to the playback configuration and sets the play mode. It then asks native code
        // to restart playout on the resulting stream type, with the check flag set to true.
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForPlay) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        }
        setAudioManagerMode(getAndroidVolumeModeForPlay());
        // enableAudioAec is not cleared here. After an AEC session the stream type is
        // currentVolumeStreamType, now volumeStreamForPlay; otherwise it is STREAM_MUSIC.
        int audioStreamType = getCurrentAudioStreamType();
        nativeRestartPlayoutIfneeded(audioStreamType, true);

        try {
            // The volume is read only to log a warning when it is zero. Any exception is logged
            // and swallowed, so the caller is never interrupted.
            int rawAudioVolume = audioManager.getStreamVolume(audioStreamType);
            if (rawAudioVolume == 0) {
                Logger.w(TAG, "stopRecordingMicrophone current stream volume is 0, streamType " + audioStreamType);
            }
        } catch (Exception ex) {
            Logger.w(TAG, "resetAudioManager:" + ex.toString());
        }
    }

    /**
     * 设置安卓audio模式.
     * @param mode
     */
    private void setAudioManagerMode(int mode) {
        try {
            // The current mode is compared first so an unchanged mode causes no setMode call.
            // Afterwards the mode is read back because setMode may not take effect. A mismatch is
            // only logged.
            int audioMode = audioManager.getMode();
            if (audioMode == mode) {
                Logger.i(TAG, "setAudioManagerMode:" + mode + ", current mode is the same as preferred mode, no need to set mode");
                return;
            }
            audioManager.setMode(mode);
            int realMode = audioManager.getMode();
            if (mode != realMode) {
                Logger.w(TAG, "setAudioManagerMode: from " + audioMode + " to " + mode + " failed, realMode " + realMode);
            } else {
                Logger.i(TAG, "setAudioManagerMode done, setMode from " + audioMode + " to " + mode);
            }
        } catch (Exception ex) {
            Logger.w(TAG, "setAudioManagerMode:" + ex.toString());
        }
    }

    /**
     *voip模式中开启安卓自带的AEC模式.
     * @param enable 是否开启.
     */
    private void setBuiltInAEC(boolean enable) {
        // Moves to the record stream and stores the flag before reading the mode, because
        // getAndroidVolumeModeForRecord reads enableAudioAec. With the defaults, enable=true gives
        // MODE_IN_CALL, VOICE_COMMUNICATION and volumeStreamForRecord, and enable=false gives
        // MODE_NORMAL, MIC and STREAM_MUSIC.
        if (currentVolumeStreamType != androidModeVolumeParams.volumeStreamForRecord) {
            currentVolumeStreamType = androidModeVolumeParams.volumeStreamForRecord;
        }

        enableAudioAec = enable;
        setAudioManagerMode(getAndroidVolumeModeForRecord());
        int audioStreamType = getCurrentAudioStreamType();

        // Playout is restarted with the check flag true and recording with it false. Both use the
        // stream type and record source just chosen from the AEC flag.
        nativeRestartPlayoutIfneeded(audioStreamType, true);
        nativeRestartRecordIfneeded(getCurrentAudioRecordSource(), false);

        try {
            int rawAudioVolume = audioManager.getStreamVolume(audioStreamType);
            if (rawAudioVolume == 0) {
                Logger.w(TAG, "startRecording current stream volume is 0, streamType:" + audioStreamType);
            }
        } catch (Exception ex) {
            Logger.w(TAG, "setBuildInAEC:" + ex.toString());
        };
    }

    /**
     * 初始化.
     @param engineCallback 回调
     @return 0表示成功， -1表示参数为空.
     */
    public int init(final YLDeviceCallback engineCallback) {
        // Returns -1 before changing any state when the engine parameters are null or empty or
        // there is no user config.
        String engineParams = EngineManager.getInstance().GetEngineParams();
        UserConfig userConfig = EngineManager.getInstance().getUserConfig();
        if (engineParams == null || userConfig == null || engineParams.isEmpty()) {
            Logger.i(TAG, "init: failed to init, engineParams or userConfig is null.");
            return -1;
        }
        applyEngineParam(engineParams);

        callback = engineCallback;
        // The native device receives the same JSON string and callback that were stored just
        // before it. The returned handle becomes nativeDevice.
        nativeDevice = nativeCreate(userConfig.getUserId(), engineParams, EngineSdk.version(), engineCallback);

        audioManager = (AudioManager)EngineManager.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);
        // Every init starts in the playback configuration: the play stream type and the play mode.
        currentVolumeStreamType = androidModeVolumeParams.volumeStreamForPlay;
        setAudioManagerMode(getAndroidVolumeModeForPlay());

        // appCacheDir stays empty when there is no context or no external files directory.
        // AudioRecording.create still receives that empty string.
        String appCacheDir = "";
        try {
            Context appContext = EngineManager.getInstance().getAppContext();
            if (appContext != null) {
                File cacheDir = appContext.getExternalFilesDir("audio_engine_cache");
                appCacheDir = cacheDir != null ? cacheDir.getAbsolutePath() : "";
                if (appCacheDir != null && !appCacheDir.isEmpty()) {
                    File dire = new File(appCacheDir);
                    if (!dire.exists()) {
                        dire.mkdirs();
                    }
                }
            }
            // Paired with GLRenderContext.release in release(). It sits in the same try as the
            // directory work, so an exception raised there skips it and is only logged.
            GLRenderContext.acquire();
        } catch (Exception ex) {
            Logger.i(TAG, ex.toString());
        }

        audioRecording = new AudioRecording();
        audioRecording.create(appCacheDir);
        return 0;
    }

    /**
     * 释放创建的Audio Engine实例.
     */
    public void release() {
        // Stops the camera first, then any AudioRecording session, then destroys audioRecording. A
        // null audioRecording returns early, so nativeDestroy and the GL release run only when
        // init created it and release has not already cleared it.
        closeCamera();
        if (cameraCapturer != null) {
            cameraCapturer.release();
        }
        if (isUsingAudioEngineRecording()) {
            stopMicrophoneDeviceAndRecording();
        }
        if (audioRecording == null) {
            return;
        }
        audioRecording.destroy();
        audioRecording = null;
        nativeDestroy();
        GLRenderContext.release();
    }

    //////////////////////
    // 摄像机相关

    /**
     * 打开摄像机.
     @param view 渲染摄像机用的TextureViewRenderer, 否则抛出IllegalArgumentException.
     @return 0表示成功， -1表示打开失败.
     */
    public int openCamera(@NonNull final View view, @NonNull final CameraEventsHandler cameraEventsHandler) {
        // Returns -1 before init and throws for any view other than TextureViewRenderer. The view
        // is stored and initialised under the lock, and capture then starts with previewParams;
        // the defaults are 640x480 at 15 frames per second.
        if (nativeDevice == 0) {
            return -1;
        }

        if (!(view instanceof TextureViewRenderer)) {
            throw new IllegalArgumentException("view must be instance of TextureViewRenderer");
        }
        synchronized (cameraViewLock) {
            if (cameraView != null) {
                Logger.e(TAG, "openCamera: camera is already opened");
                return -1;
            }

            cameraView = (TextureViewRenderer)view;
            cameraView.init();
        }

        cameraCapturer.setAllowPortrait(previewParams.allowPortrait);
        cameraCapturer.startCapture(previewParams.width, previewParams.height, previewParams.framerate, cameraView, cameraEventsHandler);
        return 0;
    }

    /*
     * 选择前置或后置摄像头.
    @param useFront 是否使用前置摄像头.
     @return 0表示成功.
     */
    public int setCaptureDevice(boolean useFront) {
        // Forwards to the capturer and returns 0 whatever the capturer does.
        if (cameraCapturer != null) {
            cameraCapturer.setCaptureDevice(useFront);
        }
        return 0;
    }


    /**
     * 关闭摄像机.
     @return 0表示成功, -1表示引擎未初始化.
     */
    public int closeCamera() {
        if (nativeDevice == 0) {
            return -1;
        }

        // stopCapture runs even when no camera was opened. Clearing cameraView under the lock is
        // what lets a later openCamera succeed.
        cameraCapturer.stopCapture();
        synchronized (cameraViewLock) {
            if (cameraView != null) {
                cameraView.release();
                cameraView = null;
            }
        }
        return 0;
    }

    /////
    //录音相关

    /**
     * 当前是否正在录音.
     @return ture or false
     */
    public boolean isAudioRecording() {
        // Reports the native device's recording state, not the isMicRecording or micDeviceStarted
        // flags.
        if (nativeDevice == 0) {
            return false;
        }

        return nativeIsRecording();
    }

    /**
     @return 0 表示成功， -1 表示引擎为未初始化
     */
    public int currentVolumeStreamType() {
        // Returns only 0 after init or -1 before. It does not report the field of the same name.
        if (nativeDevice == 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Delegates to audioRecording, which exists only between init and release.
     */
    public int getAudioRecordingLevel() {
        return audioRecording.getAudioRecordingLevel();
    }

    /**
     * 监听麦克风.
     @param audioParam 关于录音的相关参数.
     @param engineMicRecordingCallback 音频数据来自engine层的回调， PCM数据或者AAC数据.
     @param audioProcessStatusCallback 音频处理的状态监听和通知.
     @return 0 表示成功， -1表示失败.
     */
    public int startMicrophoneDeviceAndRecording(@NonNull final MicrophoneRecordingCallback engineMicRecordingCallback,
                                                 final AudioProcessStatusCallback audioProcessStatusCallback,
                                                 AudioRecordingConfig audioParam) {
        // Only the two flags guard against a second start; nativeDevice is not checked. audioParam
        // is dereferenced, so it must be non-null. Built-in AEC is turned off first, which gives
        // MODE_NORMAL and the MIC source.
        if (isMicRecording || micDeviceStarted) {
            return -1;
        }

        setBuiltInAEC(false);

        int startDeviceResult = audioRecording.startMicrophoneDevice(false, audioParam.getNeedStartPlayoutAtBeginning());
        if (startDeviceResult != 0) {
            return -1;
        }

        // The callback handles are created only after the device has started, so a device failure
        // leaves nothing to destroy.
        nativeMicRecordingCallbackFromAudioRecording = EngineManager.getInstance().getEngineCallback()
                .createNativeMicRecordingCallbackFromAudioRecording(engineMicRecordingCallback);
        nativeAudioDspStatusCallback = EngineManager.getInstance().getEngineCallback().
                createNativeAudioProcessStatusCallbackFromAudioRecording(audioProcessStatusCallback);

        int startResult = audioRecording.startMicrophoneRecording(nativeMicRecordingCallbackFromAudioRecording,
                nativeAudioDspStatusCallback,
                audioParam);

        // On failure every step is undone: the device stops, both handles are destroyed and
        // zeroed, and the flags stay false so a retry is allowed.
        if (startResult != 0) {
            //stop device.
            audioRecording.stopMicrophoneDevice();
            //stop process.
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
            nativeMicRecordingCallbackFromAudioRecording = 0;
            EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
            nativeAudioDspStatusCallback = 0;
            return -1;
        }
        // Both flags are set only once the device and the recording have both started.
        isMicRecording = true;
        micDeviceStarted = true;
        return 0;
    }

    /**
     * 重置录音.
     @return 录音信息
     */
    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        // Returns an empty info object when no AudioRecording session is running.
        if (!isMicRecording) {
            return new RecordingMicrophoneInfo();
        }

        return audioRecording.resetMicrophoneRecording();
    }

    /**
     * 停止录音.
     @return 录音信息
     */
    public RecordingMicrophoneInfo stopMicrophoneDeviceAndRecording() {
        // Returns an empty info object when neither flag is set. Unlike stopRecordingMicrophone,
        // it does not reset the audio manager mode.
        if (!isMicRecording && !micDeviceStarted) {
            return new RecordingMicrophoneInfo();
        }

        //先停止设备，不再有采集声音回来，再去释放录音.
        audioRecording.stopMicrophoneDevice();
        RecordingMicrophoneInfo ssrcInfo = audioRecording.stopMicrophoneRecording();
        // Each handle is zeroed right after it is destroyed, so a later start creates fresh ones.
        EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
        nativeMicRecordingCallbackFromAudioRecording = 0;
        EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
        nativeAudioDspStatusCallback = 0;
        isMicRecording = false;
        micDeviceStarted = false;
        return ssrcInfo;
    }

    /**
     * 监听麦克风.
     @param callback MicrophoneRecordingCallback 接口.
     @return 0 表示成功， 否则表示失败
     */
    public int startRecordingMicrophone(@NonNull final MicrophoneRecordingCallback callback, boolean enableAEC) {
        // A non-zero nativeMicRecordingCallback means a native session is already active. Built-in
        // AEC is applied before the handle is created, and the stored flag, equal to enableAEC,
        // goes to native code.
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (nativeMicRecordingCallback != 0) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        setBuiltInAEC(enableAEC);

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        int startResult = nativeStartRecordingMicrophone(nativeMicRecordingCallback, enableAudioAec);
        // Only negative results count as failure. The native session is stopped, the playback
        // audio configuration is restored and the handle is destroyed. The native result is
        // returned whether or not it is negative.
        if (startResult < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback( nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + startResult);
        }
        Logger.i(TAG, "startRecordingMicrophone done. enableAEC:" + enableAEC);
        return startResult;
    }

    /**
     * 监听麦克风.含speakerData
     @param callback MicrophoneRecordingCallback 接口.
     @return 0 表示成功， 否则表示失败
     */
    public int startRecordingMicrophoneWithSpeakerData(@NonNull final MicrophoneRecordingCallback callback) {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        // This also rejects a start while the processor variant holds its processed-data handle,
        // because both paths are stopped by stopRecordingMicrophone.
        if ((nativeMicRecordingCallback != 0) || (nativeProcessedDataCallbackHandler != 0)) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        // Built-in AEC is always off on this path, so the record source is MIC and the mode is
        // MODE_NORMAL.
        setBuiltInAEC(false);

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(callback);
        int startResult = nativeStartRecordingMicrophoneWithSpeakerData(nativeMicRecordingCallback);

        // The rollback matches startRecordingMicrophone: native stop, audio manager reset and
        // handle destruction, with the negative code returned.
        if (startResult < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            resetAudioManager();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            Logger.e(TAG, "failed to startRecordingMicrophone, nativeStartRecordingMicrophone return error:" + startResult);
        }
        Logger.i(TAG, "startRecordingMicrophoneWithSpeakerData done.");
        return startResult;
    }

    /**
     * 停止监听麦克风.
     @return null表示失败，其它表示成功.
     */

    public RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when stopping microphone");
            return null;
        }

        // The audio processor is torn down first, even if no callback handle exists. The order is:
        // stop the mix, stop processing, destroy the processor, then zero its handle.
        if (nativeAudioProcessorHandler != 0) {
            if (nativeStopMixPlayoutAndMic() < 0){
                Logger.e(TAG, "nativeStopRecordingMicrophone failed nativeAudioProcessorHandler is not null");
            }
            nativeStopAudioProcessing(nativeAudioProcessorHandler);
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
        }

        // With neither handle set there is nothing to stop, and null is returned after any
        // processor teardown.
        if (nativeMicRecordingCallback == 0 && nativeProcessedDataCallbackHandler == 0) {
            Logger.e(TAG, "microphone is already stopped when tried to stop");
            return null;
        }
        RecordingMicrophoneInfo result = new RecordingMicrophoneInfo();
        // On a native stop failure this returns null and leaves both handles in place, so a later
        // call can try the stop again.
        if (nativeStopRecordingMicrophone(result) < 0) {
            Logger.e(TAG, "nativeStopRecordingMicrophone failed");
            return null;
        }

        // The playback configuration is restored only after the native stop has succeeded.
        resetAudioManager();
        EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
        nativeMicRecordingCallback = 0;
        // The processed-data handle is released through destroyNativeMicRecordingCallback, the
        // same call used on the processor path's failure branch.
        if (nativeProcessedDataCallbackHandler != 0) {
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;
        }
        if (nativeMicRecordingCallback != 0) {
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
        }
        Logger.i(TAG, "stopRecordingMicrophone done.");
        return result;
    }
    /////////////////////

    public boolean isMicrophoneRecording() {
        return isMicRecording;
    }

    public boolean isUsingAudioEngineRecording() {
        return micDeviceStarted;
    }

    /**
     * 监听麦克风, 数据经音频处理器处理后回调.
     @return 0 表示成功， 否则表示失败
     */
    public int startRecordingMicrophoneWithSpeakerData(@NonNull final MicrophoneRecordingCallback callback,
                                                       @NonNull final AudioProcessStatusCallback statusCallback,
                                                       int inputSampleRate,
                                                       int inputChannelCount,
                                                       int inputFrameMs,
                                                       int outputBitwidth) {
        // Captured audio reaches the caller only through the processor. The processed-data
        // callback wraps both callbacks, the processor is bound to that handle, and native
        // recording starts with a zero callback handle.
        if (nativeDevice == 0) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if ((nativeMicRecordingCallback != 0) || (nativeProcessedDataCallbackHandler != 0)) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        setBuiltInAEC(false);

        nativeProcessedDataCallbackHandler = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessedDataCallback(
                new AudioProcessedDataCallback(){
                    // Passes the PCM bytes and the int argument unchanged to the caller's PCM
                    // callback.
                    @Override
                    public void onProcessedPCMData(byte[] bytes, int i) {
                        if (callback != null) {
                            callback.onMicrophoneRecordedPcmData(bytes, i);
                        }
                    }

                    @Override
                    public void onProcessedAACData(byte[] bytes, int offset, int i) {
                        if (callback != null) {
                            callback.onMicrophoneRecordedAacData(bytes, offset, i);
                        }
                    }

                    @Override
                    public void onAudioEventDetected(int level, int valid) {
                        if (statusCallback != null) {
                            statusCallback.onAudioEventDetected(level, valid);
                        }
                    }

                    @Override
                    public void onAudioStreamProcessCompleted() {
                        if (statusCallback != null) {
                            statusCallback.onAudioStreamProcessCompleted();
                        }
                    }
                }
        );
        // The processor is created around the processed-data handle, so processed output arrives
        // in the anonymous callback above.
        nativeAudioProcessorHandler = nativeCreateAudioProcessor(nativeProcessedDataCallbackHandler);

        int startResult = nativeStartRecordingMicrophoneWithAudioProcessor(0L,
                nativeAudioProcessorHandler,
                inputSampleRate,
                inputChannelCount,
                inputFrameMs,
                outputBitwidth);

        // Processing starts only when recording started with a non-negative result. A failure at
        // either step leaves a negative startResult.
        if (startResult >= 0) {
            startResult = nativeStartAudioProcessing(nativeAudioProcessorHandler);
        }
        // On failure the processor and the processed-data handle are released.
        if (startResult < 0) {
            // The rollback does not reset the audio manager, unlike the other two native start
            // paths.
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;
        }

        return startResult;
    }

    /////////////////////

    /**
     * 主动获取输出的音量大小
     @return 输出的音量大小
     */
    public int getSpeechOutputLevel() {
        // Returns -1 before init; otherwise the level comes directly from native code.
        if (nativeDevice == 0) {
            return -1;
        }

        return nativeGetSpeechOutputLevel();
    }

    /**
     * 主动刷新获取麦克风口的音量大小
     @return 输入的语音大小
     */
    public int getSpeechInputLevel() {
        if (nativeDevice == 0) {
            return -1;
        }

        return nativeGetSpeechInputLevel();
    }

    /**
     * Returns -1 before init; otherwise it returns the native result.
     */
    public int setSpeakerMute(boolean mute) {
        if (nativeDevice == 0) {
            return -1;
        }

        return nativeSetOutputMute(mute);
    }

    /**
     * Returns false before init, which cannot be told apart from an unmuted speaker.
     */
    public boolean getSpeakerMute() {
        if (nativeDevice == 0) {
            return false;
        }

        return nativeGetOutputMute();
    }

    /**
     * Returns -1 before init; otherwise it returns the native input mute result.
     */
    public int setInputMute(boolean mute) {
        if (nativeDevice == 0) {
            return -1;
        }

        return nativeSetInputMute(mute);
    }

    /**
     * Returns false before init, as with getSpeakerMute.
     */
    public boolean getInputMute() {
        if (nativeDevice == 0) {
            return false;
        }
        return nativeGetInputMute();
    }

    /**
     * Native code fills the object passed in. Only a result of exactly 0 counts as success,
     * whereas the start methods accept any non-negative value. Both uninitialised and failed calls
     * return null.
     */
    public RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (nativeDevice == 0) {
            return null;
        }

        RecordingMicrophoneInfo result = new RecordingMicrophoneInfo();
        if (nativeGetRecordInfoAndReset(result) == 0) {
            return result;
        }

        return null;
    }

    /**
     * JNI declarations. The Java side sees only their int, boolean or long results, and callers in
     * this class treat negative ints as failure.
     */
    private native int nativeStartRecordingMicrophoneWithAudioProcessor(long callbackHandle,
                                                                        long audioProcessorHandle,
                                                                        int inputSampleRate,
                                                                        int inputChannelCount,
                                                                        int inputFrameMs,
                                                                        int outputBitwidth);

    private native int nativeSetInputMute(boolean mute);

    private native int nativeSetOutputMute(boolean mute);

    private native boolean nativeIsRecording();

    private native int nativeSetSpeakerVolume(int volume);

    private native int nativeGetSpeakerVolume();

    private native long nativeCreateAudioProcessor(long callbackHandle);

    private native void nativeDestroyAudioProcessor(long handle);

    private native int nativeStartAudioProcessing(long audioProcessorHandle);

    private native int nativeStartMixPlayoutAndMic(long callbackHandle, MixParam mixParam);

    private native int nativeStopAudioProcessing(long audioProcessorHandle);

    private native int nativeStopMixPlayoutAndMic();

    private native int nativeSetMicrophoneVolume(int volume);

    private native int nativeGetMicrophoneVolume();

    private native int nativeStartRecordingMicrophone(long callbackHandle, boolean enableAEC);

    private native int nativeStartRecordingMicrophoneTimeout(long callbackHandle, int drop);

    private native int nativeStopRecordingMicrophone(RecordingMicrophoneInfo result);

    private native int nativeStartRecordingMicrophoneWithSpeakerData(long callbackHandle);

    private native int nativeRestartRecordIfneeded(int audioRecordSource, boolean needCheck);

    private native int nativeRestartPlayoutIfneeded(int audioStreamType, boolean needCheck);

    private native int nativeHeadSetChanged(boolean plugin);

    private native int nativeVolumeChanged(int keyCode, int volume);

    private native int nativeGetRecordInfoAndReset(RecordingMicrophoneInfo result);

    private native int nativeGetSpeechOutputLevel();

    private native int nativeGetSpeechInputLevel();

    private native boolean nativeGetOutputMute();

    private native boolean nativeGetInputMute();

    /**
     * loginUid comes from UserConfig.getUserId in init, and the returned handle is stored in
     * nativeDevice.
     */
    private native long nativeCreate(int loginUid, String engineParams, String version, YLDeviceCallback callback);

    private native long nativeDestroy();


    /**
     * The play mode comes straight from the parameters, with no AEC switch, because it is used
     * when leaving recording.
     */
    private int getAndroidVolumeModeForPlay() {
        return androidModeVolumeParams.modeForPlay;
    }

    private int getAndroidVolumeModeForRecord() {
        // With the default parameters this gives MODE_IN_CALL when AEC is on and MODE_NORMAL when
        // it is off.
        return enableAudioAec ? androidModeVolumeParams.modeForRecord : AudioManager.MODE_NORMAL;
    }


    /**
     * With the defaults this gives VOICE_COMMUNICATION when AEC is on and MIC when it is off.
     */
    private int getCurrentAudioRecordSource() {
        return enableAudioAec ? androidModeVolumeParams.recordSource : MediaRecorder.AudioSource.MIC;
    }


    /**
     * currentVolumeStreamType is used only while AEC is on; otherwise playout and volume checks
     * use STREAM_MUSIC.
     */
    private int getCurrentAudioStreamType() {
        return enableAudioAec ? currentVolumeStreamType : AudioManager.STREAM_MUSIC;
    }

    /**
     * Target type for GsonHelper in applyEngineParam. The private constructor fills both sections
     * with defaults.
     */
    public static class EngineParams {
        private EngineParams.PreviewParams previewParams;
        private EngineParams.AndroidModeVolumeParams androidModeVolumeParams;
        private EngineParams() {
            previewParams = new EngineParams.PreviewParams();
            androidModeVolumeParams = new EngineParams.AndroidModeVolumeParams();
        }

        /**
         * Read by openCamera for capture size, frame rate and portrait permission. The defaults
         * are 640x480 at 15 frames per second, with portrait off.
         */
        public static class PreviewParams {
            private int width, height, framerate;
            private boolean allowPortrait;
            private PreviewParams() {
                width = 640;
                height = 480;
                framerate = 15;
                allowPortrait = false;
            }
            @Override
            public String toString() {
                return "PreviewParams{" +
                        "width=" + width +
                        ", height=" + height +
                        ", framerate=" + framerate +
                        ", allowPortrait=" + allowPortrait +
                        '}';
            }
        }

        /**
         * The defaults are the VOICE_COMMUNICATION source, STREAM_MUSIC for play and record,
         * MODE_NORMAL for play and MODE_IN_CALL for record. useOpenSLES and playoutFreq16k default
         * to 0 and are passed to WebRtcAudioManager by applyEngineParam.
         */
        public static class AndroidModeVolumeParams {
            private int recordSource, volumeStreamForPlay, volumeStreamForRecord, modeForPlay, modeForRecord;
            private int useOpenSLES, playoutFreq16k;
            private AndroidModeVolumeParams() {
                recordSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
                volumeStreamForPlay = AudioManager.STREAM_MUSIC;
                volumeStreamForRecord = AudioManager.STREAM_MUSIC;
                modeForPlay = AudioManager.MODE_NORMAL;
                modeForRecord = AudioManager.MODE_IN_CALL;
                useOpenSLES = 0;
                playoutFreq16k= 0;
            }
            @Override
            public String toString() {
                return "AndroidModeVolumeParams{" +
                        "recordSource=" + recordSource +
                        ", volumeStreamForPlay=" + volumeStreamForPlay +
                        ", volumeStreamForRecord=" + volumeStreamForRecord +
                        ", modeForPlay=" + modeForPlay +
                        ", modeForRecord=" + modeForRecord +
                        ", useOpenSLES=" + useOpenSLES +
                        ", playoutFreq16k=" + playoutFreq16k +
                        '}';
            }
        }
    }
}
