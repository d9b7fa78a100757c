/*
 * Wraps a native audio device engine and runs several independent microphone sessions on top of
 * it, each one tracked by its own handle or flags. The constructor creates the native engine from
 * the LiveEngine's native pointer, prepares storage directories and builds an AudioRecording
 * helper. The native recording path and the processed-data path share the microphone handle
 * checks, the mix path has its own handle, and the AudioRecording path uses two boolean flags. The
 * singing path has its own handle pair. Each start turns on VolumeManager recording, registers a
 * native callback through the engine callback and undoes both on failure, and each stop reverses
 * them. destroy stops active microphone sessions, then zeroes the engine handle that most methods
 * check first.
 */
package com.vallenix.engine.sdk.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.engine.audio.VolumeManager;
import com.vallenix.engine.common.Logger;
import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.engine.sdk.api.AudioProcessStatusCallback;
import com.vallenix.engine.sdk.api.AudioProcessedDataCallback;
import com.vallenix.engine.sdk.api.AudioSingingTimeCallback;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.api.SceneInfo;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;

import java.io.File;

/**
 * A long handle of 0 means "not created" or "released" throughout the class, and every start and
 * stop method tests these handles before touching native code.
 */
public class DeviceEngineImpl {

    private static final String TAG = "DeviceEngineImpl";

    public static final int MIC_AEC_PROCESSOR = 0;

    public static final int MIC_AEC_ERASE_PROCESSOR = 1;
    public static final int MIC_NO_PROCESS = 5;

    public static final String AEC_DSP_PROCESSO_DELAY = "aec_dsp_processor_delay";

    public static final int AUDIO_PCM_DATA = 1;
    public static final int AUDIO_AAC_DATA = 2;

    /**
     * Set while a plain microphone recording session runs. The start methods refuse to begin while
     * this or nativeProcessedDataCallbackHandler is non-zero, and stopRecordingMicrophone releases
     * it.
     */
    private long nativeMicRecordingCallback = 0;
    /**
     * Microphone callback for the AudioRecording path. It is created when the device starts and
     * kept across recording restarts, and it is released only by stopMicrophoneDeviceAndRecording
     * or by a failed combined start.
     */
    private long nativeMicRecordingCallbackFromAudioRecording = 0;
    /**
     * Status callback for the AudioRecording path. A new one is created for each recording start
     * and released when that recording stops.
     */
    private long nativeAudioDspStatusCallback = 0;
    /**
     * Non-zero only while a processor-based session from the five-argument
     * startRecordingMicrophoneWithSpeakerData is active. In that mode nativeMicRecordingCallback
     * stays zero, so this handle alone marks the microphone as busy.
     */
    private long nativeProcessedDataCallbackHandler = 0;
    /**
     * Handle for the mix playout-and-mic session, which is checked independently of the microphone
     * handles.
     */
    private long nativeMixCallback = 0;
    /**
     * Native engine handle from the constructor. It stays zero if no live engine existed, and
     * destroy sets it back to zero, after which the gated methods return their failure values.
     */
    private long nativeDeviceEngine = 0;
    /**
     * Audio processor created by the processor-based start. startAudioProcessing,
     * stopAudioProcessing and getAudioProcessorStatus all need it to be non-zero.
     */
    private long nativeAudioProcessorHandler = 0;
    /**
     * The two flags form a small state machine for the AudioRecording path: both false means idle,
     * only micDeviceStarted means device open, and both true means recording. The shown methods
     * never set isMicRecording true while micDeviceStarted is false.
     */
    private boolean isMicRecording = false;
    private boolean micDeviceStarted = false;
    /**
     * Read when the processed-data adapter fires, so whatever callback is stored at that moment
     * receives completion and event notifications. stopRecordingMicrophone clears it.
     */
    private AudioProcessStatusCallback audioProcessStatusCallback;
    /**
     * Stays null until initEngineParams parses a JSON string.
     */
    private EngineParams engineParams;

    /**
     * Static, so every instance shares one scene object. updateSceneInfo replaces it, the
     * processor-based start overwrites its scene field, and the stop paths push scene and
     * requestId to the native processor.
     */
    private static SceneInfo sceneInfo = new SceneInfo();

    /**
     * Set to null by destroy, so the AudioRecording-based methods must not be called after
     * destroy.
     */
    private AudioRecording audioRecording = null;

    /**
     * Chosen by sceneType in the processor-based start: 0 selects this name and 1 selects the
     * speaking name below.
     */
    private static final String ZEBRA_MUSIC_SCENE_NAME = "zebraMusic-engine";
    private static final String ZEBRA_SPEAKING_SCENE_NAME = "zebraSpeaking-engine";

    /**
     * Singing session state: the callback handle and the session handle are set together in
     * startSingingTime and zeroed together on stop or on a failed start.
     */
    private long nativeSingingTimeCallback = 0;
    private long nativeSingingTime = 0;



    /**
     * Filled from JSON by GsonHelper in initEngineParams. The private constructor means other code
     * cannot build one directly.
     */
    public static class EngineParams {
        /**
         * Exposes only getters, so height, width and frame rate can be set only by
         * deserialization.
         */
        public static class VideoParams {
            private int height;
            private int width;
            private int framerate;

            public int getHeight() {
                return height;
            }

            public int getWidth() {
                return width;
            }

            public int getFrameRate() {
                return framerate;
            }
        }

        private VideoParams videoParams;
        private VideoParams videoParamsHD;

        /**
         * Creates both VideoParams up front so a freshly constructed instance returns zero
         * dimensions instead of null.
         */
        private EngineParams() {
            videoParams = new VideoParams();
            videoParamsHD = new VideoParams();
        }

        public VideoParams getVideoParams() {
            return videoParams;
        }

        public VideoParams getVideoParamsHD() {
            return videoParamsHD;
        }
    }


    /**
     * Builds the native engine only when the live engine already has a native instance. If it does
     * not, the object is still usable for the AudioRecording path, but every method gated on
     * nativeDeviceEngine fails.
     */
    public DeviceEngineImpl() {

        // LiveEngine must have been set up before this object is constructed. Otherwise the handle
        // is 0, no native engine is created and the error branch below logs it.
        long nativeLiveEngine = LiveEngine.getInstance().getNativeLiveEngine();
        String audioCacheDir = "";
        if (nativeLiveEngine != 0) {
            nativeDeviceEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());
            //set audio param save path
            try {
                // Without an application context both directory setups are skipped and
                // audioCacheDir stays empty.
                Context context = EngineManager.getInstance().getAppContext();
                if (context != null) {
                    // getExternalFilesDir can return null. In that case getAbsolutePath throws,
                    // the catch below logs the exception, and the cache directory step never runs.
                    File audioParamsSaveDir = context.getExternalFilesDir("audioParams");
                    audioParamsSavePath = audioParamsSaveDir.getAbsolutePath();
                    if (audioParamsSavePath != null && !audioParamsSavePath.isEmpty()) {
                        File dir = new File(audioParamsSavePath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The native engine is told the parameter directory only after it is known
                        // to exist or after mkdirs has been attempted.
                        nativeSetAudioParamSavePath(audioParamsSavePath);
                    }

                    // This path is handed to AudioRecording.create at the end of the constructor.
                    // It stays an empty string if any earlier step failed.
                    File audioCacheDiro = context.getExternalFilesDir("audio_engine_cache");
                    audioCacheDir = audioCacheDiro.getAbsolutePath();
                    if (audioCacheDir != null && !audioCacheDir.isEmpty()) {
                        File audioCacheDiroFile = new File(audioCacheDir);
                        if (!audioCacheDiroFile.exists()) {
                            audioCacheDiroFile.mkdirs();
                        }
                    }
                }

            } catch (Exception e) {
                // Any failure here is logged at info level and does not abort construction, so the
                // engine can exist without the save paths being set.
                Logger.i(TAG, e.toString());
            }
        } else {
            Logger.e(TAG, "native live engine is null when creating device engine");
        }

        // Created whether or not the native engine exists, using an empty cache directory when
        // none was prepared.
        audioRecording = new AudioRecording();
        audioRecording.create(audioCacheDir);
    }

    /**
     * Only clears the Java-side handle. Because it is synchronized, it uses the same monitor as
     * VolumeChanged and HeadSetChanged.
     */
    private synchronized void destroyNativeDevice() {
        nativeDeviceEngine = 0;
    }

    /**
     * Returns -1 when there is no native engine. Otherwise the order is: stop the native or
     * processor microphone session, stop the AudioRecording path if its device is open, destroy
     * AudioRecording, and finally clear the engine handle so the stop calls above still pass their
     * handle checks.
     */
    public int destroy() {
        if (nativeDeviceEngine == 0) {
            return -1;
        }

        if (0 != nativeMicRecordingCallback || 0 != nativeProcessedDataCallbackHandler) {
            stopRecordingMicrophone();
        }
        if (isUsingAudioEngineRecording()) {
            stopMicrophoneDeviceAndRecording();
        }
        audioRecording.destroy();
        audioRecording = null;
        destroyNativeDevice();
        return 0;
    }

    /**
     * Synchronized so the handle check and the native call cannot interleave with
     * destroyNativeDevice.
     */
    public synchronized int VolumeChanged(int streamtype, int volume) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when volume changed");
            return -1;
        }
        return nativeVolumeChanged(streamtype, volume);
    }

    public synchronized int HeadSetChanged(boolean connected) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when HeadSet changed");
            return -1;
        }
        return nativeHeadSetChanged(connected);
    }

    /**
     * Returns the native result unchanged, so zero or a positive value counts as success. On a
     * negative result the native recording, VolumeManager recording and callback handle are rolled
     * back so a retry is allowed.
     */
    public int startRecordingMicrophone(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback,
                                        boolean enableLocalAudioEffects) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (0 != nativeMicRecordingCallback || 0 != nativeProcessedDataCallbackHandler) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        // The flag is inverted: passing true for enableLocalAudioEffects calls
        // disableBuiltinAec(false), which keeps the platform echo canceller on.
        volumeManager.disableBuiltinAec(!enableLocalAudioEffects);
        volumeManager.startRecording();

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(microphoneRecordingCallback);
        int result = nativeStartRecordingMicrophone(nativeMicRecordingCallback, enableLocalAudioEffects);
        if (result < 0) {
            // The rollback stop receives a throwaway info object because only the native teardown
            // matters here.
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            volumeManager.stopRecording();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            return result;
        }
        return result;
    }

    /**
     * Same flow as startRecordingMicrophone, but it leaves the built-in AEC setting as it was and
     * forwards needcheckSignal to the native timeout start.
     */
    public int startRecordingMicrophoneTimeout(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback,
                                               int needcheckSignal) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (0 != nativeMicRecordingCallback || 0 != nativeProcessedDataCallbackHandler) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.startRecording();

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(microphoneRecordingCallback);
        int result = nativeStartRecordingMicrophoneTimeout(nativeMicRecordingCallback, needcheckSignal);
        if (result < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            volumeManager.stopRecording();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            return result;
        }
        return result;
    }

    /**
     * Always disables the built-in AEC before recording, then follows the same start-and-rollback
     * steps.
     */
    public int startRecordingMicrophoneWithSpeakerData(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (0 != nativeMicRecordingCallback || 0 != nativeProcessedDataCallbackHandler) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.disableBuiltinAec(true);
        volumeManager.startRecording();

        nativeMicRecordingCallback = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallback(microphoneRecordingCallback);
        int result = nativeStartRecordingMicrophoneWithSpeakerData(nativeMicRecordingCallback);
        if (result < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            volumeManager.stopRecording();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            return result;
        }
        return result;
    }

    public int startRecordingMicrophoneWithSpeakerData(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback,
                                                       int sceneType,
                                                       int mode) {
        // Uses a 16000 Hz sample rate and 1 channel as defaults.
        return  startRecordingMicrophoneWithSpeakerData(microphoneRecordingCallback, sceneType, mode, 16000, 1);
    }

    /**
     * Runs the microphone through a native audio processor and delivers its output through a
     * processed-data callback instead of the plain recording callback.
     */
    public int startRecordingMicrophoneWithSpeakerData(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback,
                                                       int sceneType,
                                                       int mode,
                                                       int sampleRate,
                                                       int channelCount) {

        // The scene name is written before any check, so the shared sceneInfo changes even when
        // the start later fails. A sceneType other than 0 or 1 leaves the previous scene in place.
        if (sceneType == 1) {
            sceneInfo.scene = ZEBRA_SPEAKING_SCENE_NAME;
        } else if (sceneType == 0) {
            sceneInfo.scene = ZEBRA_MUSIC_SCENE_NAME;
        }


        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        // Like the other start variants, this one refuses to start while either the plain
        // recording callback or a processed-data session is active.
        if (0 != nativeMicRecordingCallback || 0 != nativeProcessedDataCallbackHandler) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.disableBuiltinAec(true);
        volumeManager.startRecording();

        // The adapter routes AAC and PCM output to the caller's recording callback and routes
        // completion and event notifications to the audioProcessStatusCallback field, which
        // startAudioProcessing may set later.
        nativeProcessedDataCallbackHandler = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessedDataCallback(new AudioProcessedDataCallback() {
            @Override
            public void onProcessedAACData(byte[] data, int dataSize, int offset) {
                if (microphoneRecordingCallback != null) {
                    microphoneRecordingCallback.onMicrophoneRecordedAacData(data, dataSize, offset);
                }
            }

            @Override
            public void onProcessedPCMData(byte[] data, int offset) {
                if (microphoneRecordingCallback != null) {
                    microphoneRecordingCallback.onMicrophoneRecordedPcmData(data, offset);
                }
            }

            @Override
            public void onAudioStreamProcessCompleted() {
                if (audioProcessStatusCallback != null) {
                    audioProcessStatusCallback.onAudioStreamProcessCompleted();
                }
            }

            @Override
            public void onAudioEventDetected(int event, int detail) {
                if (audioProcessStatusCallback != null) {
                    audioProcessStatusCallback.onAudioEventDetected(event, detail);
                }
            }
        });

        // The processor is bound to the processed-data handle. The native start then receives 0 as
        // the plain callback, so audio reaches the caller only through that processor.
        nativeAudioProcessorHandler = nativeCreateAudioProcessor(nativeProcessedDataCallbackHandler);
        int result = nativeStartRecordingMicrophoneWithAudioProcessor(0/*callback*/, nativeAudioProcessorHandler, sceneType, mode, sampleRate, channelCount);
        // On failure the plain recording callback, the processor and the processed-data handle are
        // all released and zeroed, so a later start is allowed.
        if (result < 0) {
            nativeStopRecordingMicrophone(new RecordingMicrophoneInfo());
            volumeManager.stopRecording();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;
        }
        return result;
    }

    /**
     * Checks only nativeMixCallback, so it does not look at the microphone session handles. param
     * must be non-null because its mode is read before the native start.
     */
    public int startMixPlayoutAndMic(@NonNull MixCallback mixCallback, MixParam param) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when starting microphone");
            return -1;
        }

        if (0 != nativeMixCallback) {
            Logger.e(TAG, "microphone is already started when tried to start");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }

        // The built-in AEC stays on only when VolumeManager reports double-talk support and the
        // mode is 1. For example, mode 0 on such a device still disables it.
        if (volumeManager.enableDoubletalkBuiltinAec() && param.getMode() == 1) {
            volumeManager.disableBuiltinAec(false);
        } else {
            volumeManager.disableBuiltinAec(true);
        }
        volumeManager.startRecording();

        nativeMixCallback = EngineManager.getInstance().getEngineCallback().createNativeMixCallback(mixCallback);
        int result = nativeStartMixPlayoutAndMic(nativeMixCallback, param);
        if (result < 0) {
            nativeStopMixPlayoutAndMic();
            volumeManager.stopRecording();
            EngineManager.getInstance().getEngineCallback().destroyNativeMixCallback(nativeMixCallback);
            nativeMixCallback = 0;
            return result;
        }

        return result;
    }

    /**
     * If the native stop fails, it returns -1 and keeps the mix handle, so the caller can retry
     * the stop.
     */
    public int stopMixPlayoutAndMic() {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when stopping microphone");
            return -1;
        }

        if (0 == nativeMixCallback) {
            Logger.e(TAG, "microphone is already stopped when tried to stop");
            return -1;
        }

        int result = nativeStopMixPlayoutAndMic();
        if (result < 0) {
            Logger.e(TAG, "nativestopMixPlayoutAndMic failed");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager != null) {
            volumeManager.stopRecording();
            // Re-enables the built-in AEC, which the start may have disabled.
            volumeManager.disableBuiltinAec(false);
        }
        EngineManager.getInstance().getEngineCallback().destroyNativeMixCallback(nativeMixCallback);
        nativeMixCallback = 0;
        return 0;
    }

    /**
     * Stops whichever native microphone session is active and returns the recording info the
     * native stop fills in, or null when there is nothing to stop or the stop fails.
     */
    public RecordingMicrophoneInfo stopRecordingMicrophone() {
        // Processor teardown runs before the engine-handle check, so a processor is released even
        // after the engine handle is gone. Its order is: stop playout and mic, push the latest
        // scene, stop processing, then destroy. A failure in the first step is only logged.
        if (0 != nativeAudioProcessorHandler) {
            int result = nativeStopMixPlayoutAndMic();
            if (result < 0) {
                Logger.e(TAG, "nativeStopRecordingMicrophone failed nativeAudioProcessorHandler is not null");
            }

            nativeUpdateSceneInfo(nativeAudioProcessorHandler, sceneInfo.scene, sceneInfo.requestId);
            nativeStopAudioProcessing(nativeAudioProcessorHandler);
            nativeDestroyAudioProcessor(nativeAudioProcessorHandler);
            nativeAudioProcessorHandler = 0;
        }

        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when stopping microphone");
            return null;
        }

        // Returns null when neither microphone handle is set, so calling it twice is harmless.
        if (0 == nativeMicRecordingCallback && 0 == nativeProcessedDataCallbackHandler) {
            Logger.e(TAG, "microphone is already stopped when tried to stop");
            return null;
        }

        RecordingMicrophoneInfo recordingMicrophoneInfo = new RecordingMicrophoneInfo();
        // On a native failure it returns null before releasing any handle, so the start methods
        // keep refusing until a later stop succeeds.
        int result = nativeStopRecordingMicrophone(recordingMicrophoneInfo);
        if (result < 0) {
            Logger.e(TAG, "nativeStopRecordingMicrophone failed");
            return null;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager != null) {
            volumeManager.stopRecording();
            volumeManager.disableBuiltinAec(false);
        }
        if (0 != nativeProcessedDataCallbackHandler) {
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeProcessedDataCallbackHandler);
            nativeProcessedDataCallbackHandler = 0;
        }
        // Cleared so that later processed-data events are not delivered to this session's status
        // callback.
        audioProcessStatusCallback = null;
        if (0 != nativeMicRecordingCallback) {
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallback(nativeMicRecordingCallback);
            nativeMicRecordingCallback = 0;
        }

        return recordingMicrophoneInfo;
    }

    public int setInputMute(boolean mute) {
        if (0 == nativeDeviceEngine) {
            return -1;
        }
        return nativeSetInputMute(mute);
    }

    public boolean getInputMute() {
        if (0 == nativeDeviceEngine) {
            return false;
        }
        return nativeGetInputMute();
    }

    public int setOutputMute(boolean mute) {
        if (0 == nativeDeviceEngine) {
            return -1;
        }
        // The native return value is ignored, so this returns 0 whenever the engine handle exists.
        nativeSetOutputMute(mute);
        return 0;
    }

    public boolean getOutputMute() {
        if (0 == nativeDeviceEngine) {
            return false;
        }
        return nativeGetOutputMute();
    }

    public int setOutputChannelMute(long channelId, boolean mute) {
        if (0 == nativeDeviceEngine) {
            return -1;
        }
        return nativeSetOutputChannelMute(channelId, mute);
    }

    public int setOutputChannelVolume(long channelId, int volume) {
        if (0 == nativeDeviceEngine) {
            return -1;
        }
        return nativeSetOutputChannelVolume(channelId, volume);
    }

    /**
     * Returns 0 without an engine, which callers cannot tell apart from a real zero delay.
     */
    public int getPlayoutDelayMs(){
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when getting playout delay");
            return 0;
        }
        return nativeGetPlayoutDelayMs();
    }

    public int getRecordingDelayMs(){
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when getting recording delay");
            return 0;
        }
        return nativeGetRecordingDelayMs();
    }

    /**
     * Returns -1 without an engine, unlike the delay getters, which return 0.
     */
    public int getRecommendedPlayoutSampleRate() {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when getting recommended playout sample rate");
            return -1;
        }
        return nativeGetRecommendedPlayoutSampleRate();
    }

    /**
     * Not gated on the device engine. It forwards to the live engine if one exists, otherwise to
     * the local one, and returns -1 only when neither is present.
     */
    public int setCaptureDevice(boolean isInput) {
        if (EngineManager.getInstance().getLive() != null) {
            EngineManager.getInstance().getLive().setCaptureDevice(isInput);
            return 0;
        } else if (EngineManager.getInstance().getLocal() != null) {
            EngineManager.getInstance().getLocal().setCaptureDevice(isInput);
            return 0;
        }
        return -1;
    }

    public int getSpeechInputLevel() {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when getting speech input level");
            return -1;
        }
        return nativeGetSpeechInputLevel();
    }

    public int getSpeechOutputLevel(int index) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when getting speech output level");
            return -1;
        }
        return nativeGetSpeechOutputLevel(index);
    }

    /**
     * Only a native result of exactly 0 counts as success. Any other value returns null and
     * discards the partly filled info object.
     */
    public RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (0 == nativeDeviceEngine) {
            return null;
        }
        RecordingMicrophoneInfo recordingInfo = new RecordingMicrophoneInfo();
        int result = nativeGetRecordInfoAndReset(recordingInfo);
        if (result == 0) {
            return recordingInfo;
        }
        return null;
    }

    public boolean getAgcStatus() {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when getting agc status");
            return false;
        }
        return nativeGetAgcStatus();
    }

    public int setAgcStatus(boolean enable) {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when setting agc status");
            return -1;
        }
        return nativeSetAgcStatus(enable);
    }

    /**
     * Reports the native engine's own recording state, which is separate from the isMicRecording
     * flag of the AudioRecording path.
     */
    public boolean IsRecording() {
        if (0 == nativeDeviceEngine) {
            Logger.e(TAG, "nativeDeviceEngine is null when get recording status");
            return false;
        }
        return nativeIsRecording();
    }


    public int startAudioProcessing(AudioProcessStatusCallback callback) {
        // Defaults needCreateWav to true.
        return startAudioProcessing(true, callback);
    }

    /**
     * Requires the processor from the processor-based start. The callback is stored before the
     * native call and stays stored even when the native start returns an error.
     */
    public int startAudioProcessing(boolean needCreateWav, AudioProcessStatusCallback callback) {
        if (0 != nativeAudioProcessorHandler) {
            audioProcessStatusCallback = callback;
            return nativeStartAudioProcessing(needCreateWav, nativeAudioProcessorHandler);
        } else {
            return -1;
        }
    }

    public int stopAudioProcessing() {
        if (0 != nativeAudioProcessorHandler) {
            // Pushes the current shared scene info to the processor before stopping it, so the
            // processor receives the latest scene and requestId at stop time.
            nativeUpdateSceneInfo(nativeAudioProcessorHandler, sceneInfo.scene, sceneInfo.requestId);
            return nativeStopAudioProcessing(nativeAudioProcessorHandler);
        } else {
            return -1;
        }
    }


    /**
     * Opens the AudioRecording device and starts recording in one call. It is refused if either
     * flag is already set, and both flags are set only when both steps succeed.
     */
    public int startMicrophoneDeviceAndRecording(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback, AudioProcessStatusCallback audioProcessStatusCallback, AudioRecordingConfig audioRecordingConfig) {
        if (isMicRecording || micDeviceStarted) {
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.disableBuiltinAec(true);
        volumeManager.startRecording();

        // The second argument, taken from the config, controls whether playout starts at the
        // beginning.
        int result = audioRecording.startMicrophoneDevice(false, audioRecordingConfig.getNeedStartPlayoutAtBeginning());
        if (result != 0) {
            return -1;
        }

        nativeMicRecordingCallbackFromAudioRecording = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallbackFromAudioRecording(microphoneRecordingCallback);
        nativeAudioDspStatusCallback = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessStatusCallbackFromAudioRecording(audioProcessStatusCallback);
        result = audioRecording.startMicrophoneRecording(nativeMicRecordingCallbackFromAudioRecording, nativeAudioDspStatusCallback, audioRecordingConfig);
        // If recording fails, the device is stopped and both callback handles are released, so the
        // flags stay false and a retry is possible.
        if (result != 0) {
            audioRecording.stopMicrophoneDevice();
            EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
            nativeMicRecordingCallbackFromAudioRecording = 0;
            EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
            nativeAudioDspStatusCallback = 0;
            return -1;
        }

        isMicRecording = true;
        micDeviceStarted = true;
        return 0;
    }

    /**
     * Opens only the device, always with playout starting at the beginning. The microphone
     * callback handle created here is reused by every later startMicrophoneRecording until the
     * device is stopped.
     */
    public int startMicrophoneDevice(@NonNull MicrophoneRecordingCallback microphoneRecordingCallback) {
        if (isMicRecording || micDeviceStarted) {
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.disableBuiltinAec(true);
        volumeManager.startRecording();

        int result = audioRecording.startMicrophoneDevice(false, true);
        if (result != 0) {
            return -1;
        }

        nativeMicRecordingCallbackFromAudioRecording = EngineManager.getInstance().getEngineCallback().createNativeMicRecordingCallbackFromAudioRecording(microphoneRecordingCallback);

        micDeviceStarted = true;
        return 0;
    }

    /**
     * Requires an open device and no active recording. It creates a new status handle on each call
     * and releases it if the start fails.
     */
    public int startMicrophoneRecording(AudioProcessStatusCallback audioProcessStatusCallback, AudioRecordingConfig audioRecordingConfig) {
        if (isMicRecording || !micDeviceStarted) {
            return -1;
        }

        nativeAudioDspStatusCallback = EngineManager.getInstance().getEngineCallback().createNativeAudioProcessStatusCallbackFromAudioRecording(audioProcessStatusCallback);
        int result = audioRecording.startMicrophoneRecording(nativeMicRecordingCallbackFromAudioRecording, nativeAudioDspStatusCallback, audioRecordingConfig);
        if (result != 0) {
            EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
            nativeAudioDspStatusCallback = 0;
            return -1;
        }

        isMicRecording = true;
        return 0;
    }

    /**
     * Stops only the recording half. The device and its microphone callback handle stay alive, so
     * startMicrophoneRecording can be called again.
     */
    public int stopMicrophoneRecording() {
        if (!isMicRecording || !micDeviceStarted) {
            return -1;
        }

        audioRecording.stopMicrophoneRecording();
        EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
        nativeAudioDspStatusCallback = 0;
        isMicRecording = false;
        return 0;
    }

    /**
     * Returns an empty info object when not recording. Otherwise AudioRecording produces the info
     * and resets its counters.
     */
    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        if (!isMicRecording) {
            return new RecordingMicrophoneInfo();
        }

        return audioRecording.resetMicrophoneRecording();
    }

    /**
     * Returns an empty info object when the path is idle. Otherwise it stops the device before the
     * recording, returns the info from the recording stop, releases both callback handles and
     * clears both flags.
     */
    public RecordingMicrophoneInfo stopMicrophoneDeviceAndRecording() {
        if (!isMicRecording && !micDeviceStarted) {
            return new RecordingMicrophoneInfo();
        }
        audioRecording.stopMicrophoneDevice();
        RecordingMicrophoneInfo recordingInfo = audioRecording.stopMicrophoneRecording();

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager != null) {
            volumeManager.stopRecording();
        }

        EngineManager.getInstance().getEngineCallback().destroyNativeMicRecordingCallbackFromAudioRecording(nativeMicRecordingCallbackFromAudioRecording);
        nativeMicRecordingCallbackFromAudioRecording = 0;
        EngineManager.getInstance().getEngineCallback().destroyNativeAudioProcessStatusCallbackFromAudioRecording(nativeAudioDspStatusCallback);
        nativeAudioDspStatusCallback = 0;
        isMicRecording = false;
        micDeviceStarted = false;
        return recordingInfo;
    }

    /**
     * True as soon as the device is open, even before recording starts. destroy relies on this to
     * decide whether to tear the path down.
     */
    public boolean isUsingAudioEngineRecording() {
        return micDeviceStarted;
    }

    public EngineParams getEngineParams() {
        return engineParams;
    }

    /**
     * Replaces any previous parameters with the parsed result.
     */
    public void initEngineParams(String params) {
        engineParams = GsonHelper.fromJson(params, EngineParams.class);
    }


    public int currentVolumeStreamType() {
        return EngineManager.getInstance().getCurrentVolumeStream();
    }

    /**
     * Replaces the static object for all instances. A later processor-based start writes its scene
     * name into the object passed here.
     */
    public void updateSceneInfo(SceneInfo sceneInfo) {
        DeviceEngineImpl.sceneInfo = sceneInfo;
    }

    /**
     * Goes straight to AudioRecording and does not change the shared static sceneInfo used by the
     * processor path.
     */
    public void updateMicrophoneSceneInfo(SceneInfo sceneInfo) {
        audioRecording.updateMicrophoneSceneInfo(sceneInfo.scene, sceneInfo.requestId);
    }

    public int getAecProcessLatencyMs() {
        return audioRecording.getAecProcessLatencyMs();
    }

    /**
     * Returns 0 both when there is no processor and when the native query fails. For example, a
     * native result of -3 is logged and reported as 0.
     */
    public int getAudioProcessorStatus(String key) {
        int ret = 0;
        if (0 != nativeAudioProcessorHandler) {
            ret = nativeGetAudioProcessorStatus(nativeAudioProcessorHandler, key);
            if (ret < 0) {
                Logger.e(TAG, "nativeGetAudioProcessorStatus return value:" + ret);
                return 0;
            }
        }
        return ret;
    }


    /**
     * Only one singing session at a time: if either handle is set, this returns -1. If the native
     * start returns a zero handle, the callback handle is zeroed and -1 is returned.
     */
    public int startSingingTime(AudioSingingTimeCallback singingTimeCallback) {

        if (0 != nativeSingingTimeCallback || 0 != nativeSingingTime) {
            return -1;
        }

        // The directory path is passed to the native singing session as its save location.
        Context context = EngineManager.getInstance().getAppContext();
        // getExternalFilesDir may return null when external storage is unavailable.
        File singingTimeSaveDir = context.getExternalFilesDir("conanSinging");
        if (singingTimeSaveDir == null) {
            Logger.e(TAG, "singing time save dir is null when starting singing time");
            return -1;
        }

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.disableBuiltinAec(true);
        volumeManager.startRecording();

        // The callback handle is registered before the native start because the start needs it as
        // an argument.
        nativeSingingTimeCallback = EngineManager.getInstance().getEngineCallback().createNativeSingingTimeCallback(singingTimeCallback);
        String singingTimeSavePath = singingTimeSaveDir.getAbsolutePath();

        // The returned value is the session handle, and zero means the native start failed.
        nativeSingingTime = nativeStartSingingTime(singingTimeSavePath, nativeSingingTimeCallback);
        if (0 == nativeSingingTime) {
            nativeSingingTimeCallback = 0;
            // Undoes the VolumeManager recording started above when the native start fails.
            volumeManager.stopRecording();
            return -1;
        }
        return 0;
    }

    /**
     * Returns -1 when no session exists. Both handles are cleared before the VolumeManager lookup,
     * so the session counts as stopped even if that lookup fails and -1 is returned.
     */
    public int stopSingingTime() {
        if (0 == nativeSingingTime) {
            return -1;
        }

        nativeStopSingingTime(nativeSingingTime);
        nativeSingingTime = 0;
        nativeSingingTimeCallback = 0;

        VolumeManager volumeManager = EngineManager.getInstance().getVolumeManager();
        if (volumeManager == null) {
            Logger.e(TAG, "volume manager is null when starting microphone");
            return -1;
        }
        volumeManager.stopRecording();
        return 0;
    }

    /**
     * This method and the three sentence methods below need an active singing session and pass its
     * handle to native code as the first argument.
     */
    public int startSingingSingleSentence(String singingFilePath) {
        if (0 == nativeSingingTime) {
            return -1;
        }
        return nativeStartSingingSingleSentence(nativeSingingTime, singingFilePath);
    }

    public int startWritingUserVoice() {
        if (0 == nativeSingingTime) {
            return -1;
        }
        return nativeStartWritingUserVoice(nativeSingingTime);
    }

    public int interruptSingingCurrentSentence() {
        if (0 == nativeSingingTime) {
            return -1;
        }
        return nativeInterruptSingingCurrentSentence(nativeSingingTime);
    }

    public int stopSingingSingleSentenceAndGetFile() {
        if (0 == nativeSingingTime) {
            return -1;
        }
        return nativeStopSingingSingleSentenceAndGetFile(nativeSingingTime);
    }

    /**
     * Not gated on the engine handle: the delay and first-restart flag go straight to native code.
     */
    public int RestartPlayoutIfneeded(int delay, boolean firstRestart) {
        return nativeRestartPlayoutIfneeded(delay, firstRestart);
    }

    /**
     * Same ungated pass-through as the playout variant, but for recording.
     */
    public int RestartRecordIfneeded(int delay, boolean firstRestart) {
        return nativeRestartRecordIfneeded(delay, firstRestart);
    }

    /**
     * Returns the native engine handle, or a value the constructor stores as-is.
     */
    private native long nativeCreate(long nativeLiveEngine);

    private native int nativeVolumeChanged(int streamtype, int volume);

    private native int nativeHeadSetChanged(boolean connected);

    private native int nativeStartRecordingMicrophone(long callback, boolean enableLocalAudioEffects);

    private native int nativeStartRecordingMicrophoneTimeout(long callback, int needcheckSignal);

    private native int nativeStartRecordingMicrophoneWithSpeakerData(long callback);

    /**
     * The processor-based start takes the plain callback, the processor, scene type, mode, sample
     * rate and channel count, in that order.
     */
    private native int nativeStartRecordingMicrophoneWithAudioProcessor(long callback, long processor, int scene, int param, int sampleRate, int channelCount);

    /**
     * Fills the given info object. A negative return means failure.
     */
    private native int nativeStopRecordingMicrophone(RecordingMicrophoneInfo recordingMicrophoneInfo);

    private native int nativeSetInputMute(boolean mute);

    private native boolean nativeGetInputMute();

    private native int nativeSetOutputMute(boolean mute);

    private native boolean nativeGetOutputMute();

    private native int nativeSetOutputChannelMute(long channelId, boolean mute);

    private native int nativeSetOutputChannelVolume(long channelId, int volume);

    private native int nativeSetSpeakerVolume(int volume);

    private native int nativeSetMicrophoneVolume(int volume);

    private native int nativeGetSpeakerVolume();

    private native int nativeGetMicrophoneVolume();

    private native int nativeGetPlayoutDelayMs();

    private native int nativeGetRecordingDelayMs();

    private native int nativeGetRecommendedPlayoutSampleRate();

    private native int nativeGetSpeechInputLevel();

    private native int nativeGetSpeechOutputLevel(int index);

    private native int nativeGetRecordInfoAndReset(RecordingMicrophoneInfo recordingInfo);

    private native int nativeStartAudioProcessing(boolean needCreateWav, long processor);

    private native int nativeStopAudioProcessing(long processor);

    private native long nativeCreateAudioProcessor(long callback);

    private native void nativeDestroyAudioProcessor(long processor);

    /**
     * Hands scene and requestId to the processor. Both stop paths call it just before stopping
     * processing.
     */
    private native int nativeUpdateSceneInfo(long processor, String scene, String requestId);

    private native boolean nativeGetAgcStatus();

    private native int nativeSetAgcStatus(boolean enable);

    private native boolean nativeIsRecording();

    private native int nativeSetAudioParamSavePath(String absolutePath);

    private native int nativeStartMixPlayoutAndMic(long callback, MixParam mixParam);

    private native int nativeStopMixPlayoutAndMic();

    private native int nativeGetAudioProcessorStatus(long processor, String key);

    /**
     * Returns the singing session handle, where zero signals failure to startSingingTime.
     */
    private native long nativeStartSingingTime(String dirPath, long singingTimeCallback);


    private native int nativeStartSingingSingleSentence(long callback, String filePath);

    private native int nativeStartWritingUserVoice(long callback);

    private native int nativeInterruptSingingCurrentSentence(long callback);

    private native void nativeStopSingingTime(long callback);

    private native int nativeStopSingingSingleSentenceAndGetFile(long callback);


    private native int nativeRestartPlayoutIfneeded(int delay, boolean firstRestart);

    private native int nativeRestartRecordIfneeded(int delay, boolean firstRestart);

    /**
     * Static and written by each constructor call that resolves the external parameter directory.
     */
    private static String audioParamsSavePath;


}
