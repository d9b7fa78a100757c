/*
 * Bridges Java callback objects to native code. Each create method hands a Java callback (or a
 * pair of them) to native code and returns a long handle, and the matching destroy method takes
 * that handle back. Each private native is reached through a public wrapper whose name adds
 * "Native". The handles are what other wrappers, such as AudioRecording.startMicrophoneRecording,
 * receive as long arguments. Holding on to the handle between create and destroy is the caller's
 * job; this class keeps no record of the handles it has given out.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.sdk.api.AudioDeviceErrorCallback;
import com.vallenix.engine.sdk.api.AudioProcessStatusCallback;
import com.vallenix.engine.sdk.api.AudioProcessedDataCallback;
import com.vallenix.engine.sdk.api.AudioSingingTimeCallback;
import com.vallenix.engine.sdk.api.AudioVadStatusCallback;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.LocalEngineCallback;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;
import com.vallenix.engine.sdk.api.StreamingEngineCallback;
import com.vallenix.engine.sdk.api.TvEngineCallback;

import java.nio.ByteBuffer;

public class EngineCallback {
    private native long createTvCallback(TvEngineCallback callback);
    private native long createStreamingCallback(StreamingEngineCallback callback);
    private native long createReplayCallback(ReplayEngineCallback callback);
    /**
     * The local callback is the only one here created from two Java callbacks at once.
     */
    private native long createLocalCallback(LocalEngineCallback callback,AudioDeviceErrorCallback audioDeviceErrorCallback);
    private native long createLivePlayCallback(LivePlayEngineCallback callback);
    private native long createMixCallback(MixCallback callback);
    private native long createSingingTimeCallback(AudioSingingTimeCallback callback);
    private native void destroyTvCallback(long tvCallback);
    private native void destroyStreamingCallback(long streamingCallback);
    private native void destroyReplayCallback(long replayCallback);
    private native void destroyLocalCallback(long localCallback);
    private native void destroyLivePlayCallback(long livePlayCallback);
    private native void destroyMixCallback(long mixCallback);
    private native void destroySingingTimeCallback(long singingTimeCallback);
    private native long createMicRecordingCallback(MicrophoneRecordingCallback callback);
    private native void destroyMicRecordingCallback(long micRecordingCallback);
    private native long createVadStatsCallback(AudioVadStatusCallback callback);
    private native void destroyVadStatsCallback(long callback);
    private native long createAudioProcessStatusCallbackFromAudioRecording(AudioProcessStatusCallback callback);
    private native void destroyAudioProcessStatusCallbackFromAudioRecording(long nativeHandler);

    private native long createAudioProcessedDataCallback(AudioProcessedDataCallback callback);
    private native void destroyAudioProcessedDataCallback(long nativeHandler);

    private native long createMicRecordingCallbackFromAudioRecording(MicrophoneRecordingCallback callback);
    private native void destroyMicRecordingCallbackFromAudioRecording(long nativeHandler);
    /**
     * A ByteBuffer is passed to native code along with the render callback.
     */
    private native long createAudioRenderCallback(YLAudioRenderModuleCallbackInternal callback, ByteBuffer byteBuffer);
    private native void destroyAudioRenderCallback(long callback);

    /**
     * Returns the handle for destroyNativeAudioRenderCallback.
     */
    public long createNativeAudioRenderCallback(YLAudioRenderModuleCallbackInternal callback, ByteBuffer byteBuffer)
    {
        return createAudioRenderCallback(callback, byteBuffer);
    }


    public void destroyNativeAudioRenderCallback(long callback)
    {
        destroyAudioRenderCallback(callback);
    }

    private native long createMediaPlayerCallback(MediaPlayerCallback callback, MediaPlayerFirstFrameCallback firstFrameCallback);
    private native void destroyMediaPlayerCallback(long MediaPlayerCallback);


    /**
     * This "FromAudioRecording" variant and the plain createNativeMicRecordingCallback below call
     * different natives, and each has its own destroy method.
     */
    public long createNativeMicRecordingCallbackFromAudioRecording(MicrophoneRecordingCallback callback) {
        return createMicRecordingCallbackFromAudioRecording(callback);
    }

    public void destroyNativeMicRecordingCallbackFromAudioRecording(long nativeHandler) {
        destroyMicRecordingCallbackFromAudioRecording(nativeHandler);
    }

    public long createNativeAudioProcessedDataCallback(AudioProcessedDataCallback callback) {
        return createAudioProcessedDataCallback(callback);
    }

    public void destroyNativeAudioProcessedDataCallback(long nativeHandler) {
        destroyAudioProcessedDataCallback(nativeHandler);
    }

    /**
     * The handle is released through destroyNativeAudioProcessStatusCallbackFromAudioRecording.
     */
    public long createNativeAudioProcessStatusCallbackFromAudioRecording(AudioProcessStatusCallback callback) {
        return createAudioProcessStatusCallbackFromAudioRecording(callback);
    }

    public void destroyNativeAudioProcessStatusCallbackFromAudioRecording(long nativeHandler) {
        destroyAudioProcessStatusCallbackFromAudioRecording(nativeHandler);
    }

    public long createNativeTvCallback(TvEngineCallback callback) {
        return createTvCallback(callback);
    }

    public long createNativeStreamingCallback(StreamingEngineCallback callback) {
        return createStreamingCallback(callback);
    }

    public long createNativeReplayCallback(ReplayEngineCallback callback) {
        return createReplayCallback(callback);
    }

    /**
     * Both callbacks go to one native call, which returns a single handle;
     * destroyNativeLocalCallback takes only that handle.
     */
    public long createNativeLocalCallback(LocalEngineCallback callback,AudioDeviceErrorCallback audioDeviceErrorCallback) {
        return createLocalCallback(callback,audioDeviceErrorCallback);
    }

    public long createNativeLivePlayCallback(LivePlayEngineCallback callback) {
        return createLivePlayCallback(callback);
    }

    /**
     * MixCallback is a type from this same package.
     */
    public long createNativeMixCallback(MixCallback callback) {
        return createMixCallback(callback);
    }

    public long createNativeSingingTimeCallback(AudioSingingTimeCallback callback) {
        return createSingingTimeCallback(callback);
    }

    public long createNativeMicRecordingCallback(MicrophoneRecordingCallback callback) {
        return createMicRecordingCallback(callback);
    }

    public long createNativeVadStatsCallback(AudioVadStatusCallback callback) {
        return createVadStatsCallback(callback);
    }

    /**
     * Each destroy method here takes a handle returned by its same-named create method.
     */
    public void destroyNativeTvCallback(long tvCallback) {
        destroyTvCallback(tvCallback);
    }

    public void destroyNativeStreamingCallback(long streamingCallback) {
        destroyStreamingCallback(streamingCallback);
    }

    public void destroyNativeReplayCallback(long replayCallback) {
        destroyReplayCallback(replayCallback);
    }

    public void destroyNativeLocalCallback(long localCallback) {
        destroyLocalCallback(localCallback);
    }

    public void destroyNativeLivePlayCallback(long livePlayCallback) {
        destroyLivePlayCallback(livePlayCallback);
    }

    public void destroyNativeMixCallback(long mixCallback) {
        destroyMixCallback(mixCallback);
    }

    public void destroyNativeSingingTimeCallback(long singingTimeCallback) {
        destroySingingTimeCallback(singingTimeCallback);
    }

    public void destroyNativeMicRecordingCallback(long micRecordingCallback) {
        destroyMicRecordingCallback(micRecordingCallback);
    }

    public void destroyNativeVadStatsCallback(long callback) {
        destroyVadStatsCallback(callback);
    }

    /**
     * Passes null as the first-frame callback.
     */
    public long createNativeMediaPlayerCallback(MediaPlayerCallback callback)
    {
        return createMediaPlayerCallback(callback, null);
    }

    /**
     * Both overloads return a handle that destroyNativeMediaPLayerCallback releases.
     */
    public long createNativeMediaPlayerCallback(MediaPlayerCallback callback, MediaPlayerFirstFrameCallback firstFrameCallback)
    {
        return createMediaPlayerCallback(callback, firstFrameCallback);
    }

    public void destroyNativeMediaPLayerCallback(long callback)
    {
        destroyMediaPlayerCallback(callback);
    }

}
