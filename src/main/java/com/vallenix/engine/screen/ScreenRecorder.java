/*
 * Records the device screen, plus microphone audio, into an MP4 file. setPermissionData builds a
 * ScreenRenderSource from the projection permission and chains capturer, crop filter, overlay
 * bitmap filter and MovieWriter on the render thread. createScreenRecord picks one audio backend,
 * AudioRecording or DeviceModule, from two engine flags. startScreenRecord then starts that
 * microphone and calls startRecord, which sets the crop, output size and encoder formats and
 * starts the writer. PCM from the microphone callback is fed into the same writer, and a
 * three-value state gates pause, resume and stop. Call setPermissionData before any start, and
 * createScreenRecord before startScreenRecord.
 */
package com.vallenix.engine.screen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.device.DeviceModule;
import com.vallenix.engine.record.FFMediaMuxer;
import com.vallenix.engine.record.MovieWriter;
import com.vallenix.engine.record.audio.AudioFrame;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.render.filter.BitmapFilter;
import com.vallenix.engine.render.filter.CropFilter;
import com.vallenix.engine.render.source.ScreenRenderSource;
import com.vallenix.engine.render.source.ScreenRenderSourceCallback;
import com.vallenix.engine.sdk.api.DeviceEngine;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.ScreenRecordCropConfig;
import com.vallenix.engine.sdk.api.YLDeviceCallback;
import com.vallenix.engine.sdk.api.YLScreenRecordCallback;
import com.vallenix.engine.sdk.api.YLScreenRecordConfig;
import com.vallenix.engine.sdk.impl.AudioRecording;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LarkV2Impl;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;
import com.vallenix.engine.sdk.impl.audiotool.PipelineType;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.webrtc.ThreadUtils;

/**
 * The screen recorder, it driven by state machine.
 */
public class ScreenRecorder implements MicrophoneRecordingCallback, Application.ActivityLifecycleCallbacks,YLDeviceCallback {

    private static final String TAG = "ScreenRecorder";

    /**
     * kIdle until startRecord succeeds, kRecording while frames are written, kPause after
     * pauseRecord; stopRecord returns any non-idle state to kIdle.
     */
    public enum ScreenRecorderState {
        kIdle,
        kPause,
        kRecording
    }

    /**
     * Set by createScreenRecord and cleared by release; receives started, paused, resumed, stopped
     * and failed events alongside the older callback.
     */
    YLScreenRecordCallback ylScreenRecordCallback;
    YLScreenRecordConfig ylScreenRecordConfig;
    // working thread
    private HandlerThread workerThread;
    /**
     * Runs stop notifications, unsaved-file deletion and activity-pause errors off the caller
     * thread, in the order they were posted.
     */
    private Handler workerHandler;

    /**
     * Only the second constructor sets this, so it stays null with the no-argument constructor and
     * every use checks for null first.
     */
    private ScreenRecorderCallback callback;
    private ScreenRecorderState state = ScreenRecorderState.kIdle;
    private ScreenRenderSource screenCapturer = null;
    /**
     * One writer is reused for every recording; setPermissionData attaches it as the bitmap
     * filter's target, and stopRecord only stops it.
     */
    private MovieWriter fileWriter = new MovieWriter();
    /**
     * Empty while no recording is open; stopRecord reads it and resets it.
     */
    private String filePath = "";

    /**
     * Recomputed by each startRecord from the crop ratio, so these defaults only seed that
     * calculation.
     */
    private int videoWidth = 1280;
    private int videoHeight = 720;

    /**
     * Both filters are created, configured and released only on the capturer's render thread.
     */
    private BitmapFilter bitmapFilter;
    private CropFilter cropFilter;

    /**
     * Holds the decoded overlay only during one render-thread task; it is recycled and nulled
     * right after being uploaded to the filter.
     */
    private Bitmap bitmap;

    private DeviceModule audioDevice = null;
    private AudioRecording audioRecording = null;
    /**
     * True only when both the microphone device and the recording were started through
     * AudioRecording; guards against starting twice and against stopping when nothing runs.
     */
    private boolean isRecording = false;
    /**
     * Native handle made for this object while AudioRecording records; 0 means none is held, and
     * each stop or failed start destroys it and resets it to 0.
     */
    private long nativeMicRecordingCallback = 0;

    /**
     * True only when both engine flags are on; createScreenRecord uses the result to choose
     * AudioRecording over DeviceModule.
     */
    private boolean UsingAudioEngineRecording(){

        boolean res = LiveEngine.getSourceFlag("enableUsingAudioEngineRecording_ScreenRecord4.55.0") && LiveEngine.getAudioEngineSourceFlag("enableUsingAudioEngine4.54.0");

        return res;

    }

    /**
     * Both constructors start the worker thread and register for application-wide activity events;
     * release quits the thread and unregisters. This one leaves callback null.
     */
    public ScreenRecorder() {
        workerThread = new HandlerThread("screen recorder worker thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        ((Application) EngineManager.getInstance().getAppContext()).registerActivityLifecycleCallbacks(this);
    }

    public ScreenRecorder(@NonNull ScreenRecorderCallback callback) {
        this.callback = callback;
        workerThread = new HandlerThread("screen recorder worker thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        ((Application) EngineManager.getInstance().getAppContext()).registerActivityLifecycleCallbacks(this);
    }

    /**
     * No-op when there is no capturer. Otherwise it blocks until both filters are released and
     * nulled on the render thread, then releases the capturer. Nulling the filters makes the next
     * setPermissionData create fresh ones.
     */
    private void releaseCaptureAndGLResource() {
        if (screenCapturer != null) {
            // filter must release at render thread
            ThreadUtils.invokeAtFrontUninterruptibly(screenCapturer.getHandler(), new Runnable() {
                @Override
                public void run() {
                    if (cropFilter != null) {
                        cropFilter.release();
                        cropFilter = null;
                    }
                    if (bitmapFilter != null) {
                        bitmapFilter.release();
                        bitmapFilter = null;
                    }
                    Logger.i(TAG, "releaseCaptureAndGLResource release all filter resource in render thread !");
                }
            });
            // capturer must release at self thread
            screenCapturer.release();
            screenCapturer = null;
            Logger.i(TAG, "releaseCaptureAndGLResource release complete !");
        }
    }

    /**
     * Each call replaces any earlier capturer and its filters, then builds a new capture pipeline
     * from the permission Intent. It always returns 0; failures surface later through
     * onScreenCaptureError or startCapture.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public int setPermissionData(Intent permissionData) {
        Logger.i(TAG, "setPermissionData");
        releaseCaptureAndGLResource();
        screenCapturer = new ScreenRenderSource(
                EngineManager.getInstance().getAppContext(),
                permissionData,
                new MediaProjection.Callback() {

                    @Override
                    public void onStop() {
                        return;
                    }
                },
                new ScreenRenderSourceCallback() {
                    @Override
                    public void onScreenCaptureError(int error) {
                        // Only error value 0 is passed on, and it is reported to both callbacks as
                        // the pair (3, 0); other values are dropped.
                        if (error == 0) {
                            if (callback != null) {
                                callback.onRecordError(3, 0);
                            }

                            if (ylScreenRecordCallback != null) {
                                ylScreenRecordCallback.onRecordFailed(3, 0);
                            }
                        }
                    }
                });

        // Wires capturer to crop, crop to overlay and overlay to writer on the render thread.
        // Filters are created only if null, which holds after releaseCaptureAndGLResource.
        screenCapturer.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                if (bitmapFilter == null) {
                    bitmapFilter = new BitmapFilter(EngineManager.getInstance().getAppContext());
                }
                if (cropFilter == null) {
                    cropFilter = new CropFilter(EngineManager.getInstance().getAppContext());
                }
                screenCapturer.addTarget(cropFilter);
                cropFilter.addTarget(bitmapFilter);
                bitmapFilter.addTarget(fileWriter);
            }
        });
        return 0;
    }

    /**
     * Returns -1 if a recording is already running or no AudioRecording exists. If the recording
     * step fails, the device is stopped and the native handle destroyed, so fields end as they
     * were before the call. The 16000 Hz rate matches the mono 16-bit frames built in
     * onMicrophoneRecordedPcmData and the writer's audio format.
     */
    private int startMicrophoneDeviceAndRecording(boolean enableAec){

        if (!isRecording && audioRecording != null) {
            int res = audioRecording.startMicrophoneDevice(enableAec,true);
            if(res != 0){
                Logger.e(TAG,"startMicrophoneDevice failed !");
                return -1;
            }
            // Wraps this object, as the microphone callback, in a native handle that
            // startMicrophoneRecording takes.
            nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallbackFromAudioRecording(this);
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A);
            builder.setEffectOptions(6);

            res = audioRecording.startMicrophoneRecording(nativeMicRecordingCallback,0,builder.build());
            if(res != 0){
                Logger.e(TAG,"startMicrophoneRecording failed !");
                audioRecording.stopMicrophoneDevice();
                EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallback);
                nativeMicRecordingCallback = 0;
                return -1;
            }
            isRecording = true;
            return 0;
        }else{
            Logger.e(TAG,"audioRecording == null !");
            return -1;
        }
    }

    /**
     * Stops the device before the recording and returns the recording's info. When nothing is
     * running it returns a new empty RecordingMicrophoneInfo instead of null.
     */
    private RecordingMicrophoneInfo stopMicrophoneDeviceAndRecording(){
        if (isRecording && audioRecording != null) {
            audioRecording.stopMicrophoneDevice();
            RecordingMicrophoneInfo res = audioRecording.stopMicrophoneRecording();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            isRecording = false;
            return res;
        }else{
            return new RecordingMicrophoneInfo();
        }
    }

    /**
     * Needs a capturer from setPermissionData and the kIdle state, and returns -1 otherwise. Used
     * directly, it can also start the microphone itself; startScreenRecord reaches it after the
     * microphone is already running.
     */
    @Deprecated
    public int startRecord(String rootDir, String overlayImgPath, final ScreenRecordCropConfig cropConfig, int videoEncfps, boolean needHwEnc) {
        if (screenCapturer == null) {
            Logger.e(TAG, "startRecord: no permission");
            return -1;
        }
        if (state != ScreenRecorderState.kIdle) {
            Logger.e(TAG, "startRecord: already recording");
            return -1;
        }

        //for mic
        if(this.audioDevice == null && audioRecording == null){
           // Reached only when createScreenRecord never ran. The microphone is then started
           // through DeviceEngine, which stopRecord mirrors with
           // DeviceEngine.stopRecordingMicrophone.
           int res = DeviceEngine.startRecordingMicrophone(this);
            if(res != 0){
                Logger.e(TAG, "startRecord: startRecordingMicrophone failed");
                return -1;
            }
        }

        Logger.i(TAG, "startRecord: cropInfo: screenInfo"
                + " width: " +  cropConfig.getScreenPixelWidth()
                + " height: " + cropConfig.getScreenPixelHeight()
                + ", cropConfig"
                + " offsetX: " + cropConfig.getOffsetX()
                + " offsetY: " + cropConfig.getOffsetY()
                + " cropWidth: " + cropConfig.getWidth()
                + " cropHeight: " + cropConfig.getHeight());

        // TODO: for rotate, we should use the right screen width and height
        int screenWidth = cropConfig.getScreenPixelWidth();
        int screenHeight = cropConfig.getScreenPixelHeight();

        // A zero width or height means the config has no screen size, so the full physical display
        // size is read instead, including system bars.
        if (screenWidth == 0 || screenHeight == 0) {
            Context context = EngineManager.getInstance().getAppContext();
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager)(context.getSystemService(Context.WINDOW_SERVICE)))
                    .getDefaultDisplay().getRealMetrics(metrics);
            Logger.i(TAG, "startRecord: get screen info by DisplayMetrics"
                    + ", screenInfo"
                    + " width: " + metrics.widthPixels
                    + " height: " + metrics.heightPixels
                    + ", cropConfig"
                    + " offsetX: " + cropConfig.getOffsetX()
                    + " offsetY: " + cropConfig.getOffsetY()
                    + " cropWidth: " + cropConfig.getWidth()
                    + " cropHeight: " + cropConfig.getHeight());
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        final String fPath = overlayImgPath;
        // Queued on the render thread before startCapture, so the overlay and crop region are set
        // on the filters before capture begins.
        screenCapturer.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // A null path or missing filter leaves the overlay as it was; a file that fails to
                // decode is only logged.
                if (bitmapFilter != null && fPath != null) {
                    bitmapFilter.setScaleType(3);
                    bitmap = BitmapFactory.decodeFile(fPath);
                    if (bitmap != null) {
                        bitmapFilter.update(bitmap);
                        bitmap.recycle();
                        bitmap = null;
                    } else {
                        Logger.e(TAG, "startRecord: invalid bitmap");
                    }
                }
                if (cropFilter != null) {
                    cropFilter.setCropRegion(cropConfig);
                }
            }
        });

        // On failure the method returns while state is still kIdle. A microphone started above is
        // stopped here.
        if (screenCapturer.startCapture(screenWidth, screenHeight, videoEncfps) == -1) {
            stopRecord(false);
            return -1;
        }

        // Crop width and height are fractions of the screen. For example, a 1080x2340 screen with
        // crop 1.0 by 0.5 gives 1080x1170 pixels.
        int cropPixelWidth = Math.round(screenWidth * cropConfig.getWidth());
        int cropPixelHeight = Math.round(screenHeight * cropConfig.getHeight());
        videoWidth = 1280;
        videoHeight = 720;
        // Fits the crop's aspect ratio inside 1280x720; a zero crop keeps 1280x720. For 1080x1170,
        // ratio ≈ 1.083 and height (int)(1280*1.083) = 1386 > 720, so width becomes
        // (int)(720/1.083) = 664 and height stays 720. For 2340x1080, ratio ≈ 0.4615, so height
        // becomes 590 and width stays 1280.
        if (cropPixelWidth != 0 && cropPixelHeight != 0) {
            float ratio = (float)cropPixelHeight / cropPixelWidth;
            // videoWidth and videoHeight are fields. They are reset to 1280x720 above before each
            // recording computes its size.
            int calculatedHeight = (int)(videoWidth * ratio);
            if (calculatedHeight > videoHeight) {
                videoWidth = (int)(videoHeight / ratio);
            } else {
                videoHeight = calculatedHeight;
            }
        }

        // Shifting right then left by 4 rounds down to a multiple of 16, so 664x720 becomes
        // 656x720 and 1280x590 becomes 1280x576.
        int calculatedVideoWidth = videoWidth >> 4 << 4;
        int calculatedVideoHeight = videoHeight >> 4 << 4;

        fileWriter.setEncodeVideoBlock(needHwEnc);

        fileWriter.setVideoFormat(MovieWriter.createVideoEncodeFormat(
                calculatedVideoWidth, calculatedVideoHeight,
                1000 * 1000 , 30, 150, 0), true);

        // Mono 16000 Hz, the same format that onMicrophoneRecordedPcmData gives each frame.
        fileWriter.setAudioFormat(MovieWriter.createAudioEncodeFormat(
                16000, 1,48000), true);
        // The file is named by milliseconds since boot under rootDir, so each start in one boot
        // gets a new name.
        filePath = rootDir + "/" + SystemClock.elapsedRealtime() + ".mp4";
        fileWriter.startRecord(FFMediaMuxer.createMediaMuxer(filePath));
        // The state changes only after every check passed and the writer started, so each failure
        // above leaves kIdle.
        state = ScreenRecorderState.kRecording;

        if (ylScreenRecordCallback != null) {
            ylScreenRecordCallback.onRecordStarted();
        }
        return 0;
    }

    /**
     * Only kRecording can pause; any other state returns -1 without changing anything.
     */
    public int pauseRecord() {
        if (screenCapturer == null) {
            Logger.e(TAG, "pauseRecord: no permission");
            return -1;
        }
        if (state != ScreenRecorderState.kRecording) {
            return -1;
        }
        Logger.i(TAG, "pauseRecord");
        fileWriter.pauseRecord();
        state = ScreenRecorderState.kPause;

        if (ylScreenRecordCallback != null) {
            ylScreenRecordCallback.onRecordPaused();
        }
        return 0;
    }

    /**
     * Only kPause can resume; recording and idle states return -1.
     */
    public int resumeRecord() {
        if (screenCapturer == null) {
            Logger.e(TAG, "resumeRecord: no permission");
            return -1;
        }
        if (state != ScreenRecorderState.kPause) {
            return -1;
        }
        Logger.i(TAG, "resumeRecord");
        fileWriter.resumeRecord();
        state = ScreenRecorderState.kRecording;
        if (ylScreenRecordCallback != null) {
            ylScreenRecordCallback.onRecordResumed();
        }
        return 0;
    }

    /**
     * The microphone is stopped first on whichever backend is in use, even when no capture is
     * running. Then it returns 0 early if there is no capturer or the state is idle. saveFile true
     * reports the path to both callbacks; false deletes the file.
     */
    public int stopRecord(final boolean saveFile) {
        if (audioRecording != null){
            stopMicrophoneDeviceAndRecording();
        }else if (this.audioDevice == null) {
            DeviceEngine.stopRecordingMicrophone();
        }else{
            audioDevice.stopRecordingMicrophone();
        }

        if (screenCapturer == null) {
            return 0;
        }
        if (state != ScreenRecorderState.kRecording && state != ScreenRecorderState.kPause) {
            return 0;
        }
        Logger.i(TAG, "stopRecord");
        // Capture stops before the writer, so no new frames reach a writer that is closing.
        screenCapturer.stopCapture();
        fileWriter.stopRecord();
        state = ScreenRecorderState.kIdle;
        // Callbacks and the deletion of an unsaved file run on the worker thread. The path is
        // captured here, so the file it names is the one from this stop.
        final String stoppedPath = filePath;
        // Cleared so a later stop, without a new start, sees an empty path.
        filePath = "";
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (saveFile) {
                    if (callback != null) {
                        callback.onRecordFileReady(stoppedPath);
                    }
                    if (ylScreenRecordCallback != null) {
                        ylScreenRecordCallback.onRecordStopped(stoppedPath);
                    }
                } else {
                    if (!stoppedPath.isEmpty()) {
                        // remove it
                        File file = new File(stoppedPath);
                        if (file.isFile() && file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        });

        // Runs only after an actual stop, when the capturer and filters still exist.
        postStatisticToLark();
        return 0;
    }

    /**
     * Reads the capturer and both filters directly, so it needs setPermissionData to have run;
     * stopRecord calls it only after its null and state checks. Duration is divided by 1000 to get
     * seconds, and fps averages are scaled by 100 and truncated, so 29.97 is sent as 2997.
     */
    public void postStatisticToLark() {
        LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
        entry.url = "engineSDK/screenRecordStatistic";
        entry.strValues = new HashMap<>();
        // duration: s
        entry.strValues.put("duration", String.valueOf(fileWriter.getRecordDuration() / 1000));
        // screenCapturer sourceFps * 100
        entry.strValues.put("sourceFpsAvg", String.valueOf((int)(screenCapturer.getSourceFpsTotal() * 100.0f)));
        // fileWriter sourceFps * 100
        entry.strValues.put("fileFpsAvg", String.valueOf((int)(fileWriter.getWriterFpsTotal() * 100.0f)));
        entry.strValues.put("encodeType", String.valueOf(fileWriter.getCodecType()));
        // bitmap filter overlay avg delay
        entry.strValues.put("overlayDelayAvg", String.valueOf(bitmapFilter.getDelayAvg()));
        // crop filter average delay
        entry.strValues.put("cropDelayAvg", String.valueOf(cropFilter.getDelayAvg()));

        LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);
    }

    /**
     * First it stops and discards any recording. Then it drops tasks still queued on the worker,
     * quits that thread, releases capture and GL resources and the callback, destroys the audio
     * backend, and unregisters lifecycle events.
     */
    public void release() {
        stopRecord(false);
        workerHandler.removeCallbacksAndMessages(null);
        workerThread.quit();
        releaseCaptureAndGLResource();
        ylScreenRecordCallback = null;

        // A recording still running is stopped before destroy, so its native handle is freed
        // first.
        if (audioRecording != null){
            if(isRecording){
                stopMicrophoneDeviceAndRecording();
            }

            audioRecording.destroy();
            audioRecording = null;
        }

        if (audioDevice != null) {
            audioDevice.release();
            audioDevice= null;

        }

        ((Application) EngineManager.getInstance().getAppContext()).unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    /**
     * Pausing any activity of the app while recording reports failure (0, 0) to both callbacks.
     * The state is read when the worker runs the task, and the recording itself is not stopped
     * here.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == ScreenRecorderState.kRecording) {
                    if (callback != null) {
                        callback.onRecordError(0, 0);
                    }

                    if (ylScreenRecordCallback != null) {
                        ylScreenRecordCallback.onRecordFailed(0, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Wraps each PCM chunk as a raw mono 16-bit 16000 Hz frame covering the whole array. wrap
     * shares the array without copying it. The milliseconds argument is unused; the timestamp is
     * the wall-clock time at arrival.
     */
    @Override
    public void onMicrophoneRecordedPcmData(byte[] data, int milliseconds) {
        AudioFrame frame = new AudioFrame();

        frame.isRawData = true;
        frame.sampleRate = 16000;
        frame.channelCount = 1;
        frame.bytePerSample = 2;
        frame.buffer = ByteBuffer.wrap(data);
        frame.info = new AVCodecBufferInfo();
        frame.info.size = data.length;
        frame.info.offset = 0;
        frame.info.flags = 0;
        frame.info.presentationTimeUs = System.currentTimeMillis();

        fileWriter.newAudioDataReady(frame);
    }

    /**
     * no support
     */
    @Override
    public void onMicrophoneRecordedIsacData(byte[] data, int length, int ms) {}

    /**
     * Only PCM reaches the writer; this and the other encoded-data callbacks ignore their data.
     */
    @Override
    public void onMicrophoneRecordedAacData(byte[] data, int length, int ms) {}

    @Override
    public void onMicrophoneRecordedOpusData(byte[] data, int length, int ms) {}

    @Override
    public void onNoSpeechTimeoutEvent() {

    }

    @Override
    public void onAudioRecordingStart() {

    }

    @Override
    public void onAudioRecordingStop() {

    }

    /**
     * May succeed only once: it returns -1 if either backend already exists. On the DeviceModule
     * path it returns init's result and drops the device on failure. On the AudioRecording path it
     * returns 0 without checking create.
     */
    public int createScreenRecord(YLScreenRecordCallback callback) {
        Logger.i(TAG, "call createScreenRecord function !");
        if (this.audioDevice != null || audioRecording != null) {
            Logger.e(TAG, "Screen record already created !!");
            return -1;
        }

        ylScreenRecordCallback = callback;
        if(UsingAudioEngineRecording()){
            Logger.i(TAG, "using audio recording");
            audioRecording = new AudioRecording();
            audioRecording.create("");
        }else{
            audioDevice = new DeviceModule();
            int res = this.audioDevice.init(this);
            if(res < 0){
                Logger.e(TAG, "Create audio device failed !!");
                audioDevice = null;
            }
            return res;
        }

        return 0;
    }

    /**
     * The microphone is started first. If that fails, the result is returned before any screen
     * work, and if no backend exists it returns -1. Because a backend now exists, startRecord
     * skips its own DeviceEngine microphone start.
     */
    public int startScreenRecord(YLScreenRecordConfig config ,boolean needHwEnc) {
        Logger.i(TAG, "call startScreenRecord function !");
        int res;
        if (audioRecording != null){
           res = startMicrophoneDeviceAndRecording(config.getEnableAec());
        }
        else if (this.audioDevice == null) {
            Logger.e(TAG, "startScreenRecord audioDevice is null ,can't work !");
            return -1;
         }else{
            res = this.audioDevice.startRecordingMicrophone(this, config.getEnableAec());
        }

        if (res < 0) {
           Logger.e(TAG, "audioDevice startRecordingMicrophone failed !!");
           return res;
        }

        ylScreenRecordConfig = config;

        // Only the crop offsets and size come from the config. startRecord uses the screen size
        // this crop config reports and falls back to display metrics when it is zero.
        ScreenRecordCropConfig cropConfig = new ScreenRecordCropConfig(
                config.getCropXOffset(),config.getCropYOffset(),
                config.getCropWidth(),config.getCropHeight());


        return startRecord(config.getRootDir(),config.getVideoOverlayImage(),cropConfig,config.getVideoEncFps(),needHwEnc);
    }
}
