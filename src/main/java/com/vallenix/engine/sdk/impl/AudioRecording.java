/*
 * Thin Java wrapper around a native recorder that is identified by a long handle. create() stores
 * the handle, and every other method passes it to its native counterpart. create must run first;
 * until then the handle is 0. The field keeps its value after destroy(), so nothing else may be
 * called on the object afterwards.
 */
package com.vallenix.engine.sdk.impl;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;

public class AudioRecording {
    private long nativeHandler = 0;

    public void create(@NonNull String rootDir) {
        // The current handle is passed in as well; on a first call it is 0.
        nativeHandler = nativeCreate(rootDir, nativeHandler);
    }

    public void destroy() {
        nativeDestroy(nativeHandler);
    }

    public int getAecProcessLatencyMs() {
        return nativeGetAecProcessLatencyMs(nativeHandler);
    }

    public int getAudioRecordingLevel() {
        return nativeGetAudioRecordingLevel(nativeHandler);
    }

    public void updateMicrophoneSceneInfo(String sceneName, String sceneInfo) {
        nativeUpdateMicrophoneSceneInfo(sceneName, sceneInfo, nativeHandler);
    }

    public int startMicrophoneDevice(boolean enableRecord, boolean enableAec) {
        return nativeStartMicrophoneDevice(enableRecord, enableAec, nativeHandler);
    }

    public int stopMicrophoneDevice() {
        return nativeStopMicrophoneDevice(nativeHandler);
    }

    /**
     * The callback and filenames arguments are native long handles, such as the ones
     * EngineCallback returns. The config is unpacked into primitives, and the pipeline type is
     * sent as its integer value.
     */
    public int startMicrophoneRecording(long callback, long filenames, AudioRecordingConfig config) {
        return nativeStartMicrophoneRecording(
                callback,
                filenames,
                config.getPipelineType().getValue(),
                config.getEffectOptions(),
                config.getSampleRate(),
                config.getVadTimeOutMs(),
                config.getBitRate(),
                nativeHandler);
    }

    /**
     * Native code fills a freshly allocated info object. The native int status is discarded, so a
     * caller cannot tell failure from an empty result.
     */
    public RecordingMicrophoneInfo stopMicrophoneRecording() {
        RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
        nativeStopMicrophoneRecording(info, nativeHandler);
        return info;
    }

    public RecordingMicrophoneInfo resetMicrophoneRecording() {
        RecordingMicrophoneInfo info = new RecordingMicrophoneInfo();
        nativeResetMicrophoneRecording(info, nativeHandler);
        return info;
    }



    /**
     * Create and destroy are static natives; the remaining natives are instance methods that also
     * receive the handle explicitly.
     */
    private native static long nativeCreate(String rootDir, long nativeHandler);

    private native static void nativeDestroy(long nativeHandler);

    private native int nativeGetAecProcessLatencyMs(long nativeHandler);

    private native int nativeGetAudioRecordingLevel(long nativeHandler);

    private native int nativeStartMicrophoneDevice(boolean enableRecord, boolean enableAec, long nativeHandler);

    private native int nativeStopMicrophoneDevice(long nativeHandler);

    private native void nativeUpdateMicrophoneSceneInfo(String sceneInfo, String sceneInfo2, long nativeHandler);

    private native int nativeStartMicrophoneRecording(
            long pipeline,
            long filenames,
            int pipelineType,
            int effectOptions,
            int sampleRate,
            int vadTimeOutMs,
            int bitRate,
            long nativeHandler);

    private native int nativeStopMicrophoneRecording(RecordingMicrophoneInfo recordingInfo, long nativeHandler);

    private native int nativeResetMicrophoneRecording(RecordingMicrophoneInfo recordInfo, long nativeHandler);
}
