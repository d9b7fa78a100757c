/*
 * Wraps a native audio render module that runs in one of two modes. In pull mode, the native side
 * asks for audio through a callback that fills a direct buffer sized for 10 ms. In push mode, the
 * caller feeds PCM through pushAudioData, and data arriving in a heap buffer is staged in a direct
 * buffer sized for 500 ms. Either init call releases a previous setup first. start, stop, push,
 * clear and the space query return -1 until an init succeeds, and release frees the native module
 * and callback.
 */
package com.vallenix.engine.sdk.impl;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.api.YLAudioRenderModuleCallback;

import java.nio.ByteBuffer;

public class YLAudioRenderModuleImpl {
    private static final String TAG = "YLAudioRenderModule";

    /**
     * Samples are 16-bit, so each sample takes 2 bytes per channel in the buffer sizes below.
     */
    private static final int BITS_PER_SAMPLE = 16;          // 16 位深
    private static final int CALLBACK_BUFFER_SIZE_MS = 10;  // 10ms buffer
    private static final int PUSH_BUFFER_SIZE_MS = 500;
    /**
     * With the 10 ms and 500 ms sizes, this works out to 100 pull callbacks per second and 2 push
     * buffers per second.
     */
    private static final int PULL_BUFFERS_PER_SECOND = 1000 / CALLBACK_BUFFER_SIZE_MS;  // 每秒回调次数
    private static final int PUSH_BUFFERS_PER_SECOND = 1000 / PUSH_BUFFER_SIZE_MS;  // 每秒推送缓冲区个数

    private long nativeAudioRenderModule = 0;
    private long nativeAudioRenderModuleCallback = 0;
    /**
     * Set only after a native init succeeds. It gates start, stop, push, clear and the space
     * query.
     */
    private boolean initialized = false;
    /**
     * Sized per mode in the init calls. In push mode it stages heap-buffer data and caps the value
     * getSpaceCanPushInBytes reports.
     */
    private ByteBuffer byteBuffer = null;
    private YLAudioRenderModuleCallbackInternal callbackInternal = null;

    public int stop() {
        if (!initialized) {
            Logger.e(TAG, "stop failed, not init");
            return -1;
        }

        return nativeStop(nativeAudioRenderModule);
    }

    /**
     * Keyed on the native handle rather than the flag, so a module created by an init whose native
     * setup failed is still freed. Push mode never creates a callback handle in this class.
     */
    public void release() {
        if (nativeAudioRenderModule == 0) {
            return;
        }

        nativeRelease(nativeAudioRenderModule);
        nativeAudioRenderModule = 0;

        EngineManager.getInstance().getEngineCallback().destroyNativeAudioRenderCallback(nativeAudioRenderModuleCallback);
        nativeAudioRenderModuleCallback = 0;
        initialized = false;
    }

    public int initPullMode(int sampleRate, int channelCount, int streamType,
                            @NonNull YLAudioRenderModuleCallback callback) {
        if (initialized) {
            Logger.w(TAG, "audio render is initialized when init is called, reinit.");
            release();
        }

        // Bytes for one 10 ms callback. For example, 48000 Hz stereo gives 2 * 2 * 48000 / 100 =
        // 1920 bytes.
        byteBuffer = ByteBuffer.allocateDirect(channelCount * (BITS_PER_SAMPLE / 8) * sampleRate / PULL_BUFFERS_PER_SECOND);
        callbackInternal = new YLAudioRenderModuleCallbackInternal(callback, byteBuffer);
        nativeAudioRenderModule = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());
        // The same direct buffer goes to both the internal callback and the native callback, so
        // the two share that memory.
        nativeAudioRenderModuleCallback = EngineManager.getInstance().getEngineCallback().createNativeAudioRenderCallback(callbackInternal, byteBuffer);
        int ret = nativeInitPullMode(nativeAudioRenderModule,
                                     sampleRate,
                                     channelCount,
                                     streamType,
                                     nativeAudioRenderModuleCallback);
        // On failure initialized stays false, so the other calls keep refusing until a later init
        // succeeds.
        if (ret < 0) {
            Logger.e(TAG, "nativeInit failed " + ret);
            return -1;
        }
        initialized = true;
        return 0;
    }

    public int initPushMode(int sampleRate, int channelCount, int streamType) {
        if (initialized) {
            Logger.w(TAG, "audio render is initialized when init is called, reinit.");
            release();
        }

        // Half a second of audio. For example, 48000 Hz stereo gives 2 * 2 * 48000 / 2 = 96000
        // bytes.
        byteBuffer = ByteBuffer.allocateDirect(channelCount * (BITS_PER_SAMPLE / 8) * sampleRate / PUSH_BUFFERS_PER_SECOND);
        nativeAudioRenderModule = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());
        int ret = nativeInitPushMode(nativeAudioRenderModule,
                                     sampleRate,
                                     channelCount,
                                     streamType);
        if (ret < 0) {
            Logger.e(TAG, "nativeInit failed " + ret);
            return -1;
        }
        initialized = true;
        return 0;
    }

    public int start() {
        if (!initialized) {
            Logger.e(TAG, "start failed, not init");
            return -1;
        }

        return nativeStart(nativeAudioRenderModule);
    }

    // Return -1 if failed to push
    public int pushAudioData(ByteBuffer audioData, int byteNeed) {
        if (!initialized) {
            Logger.e(TAG, "pushAudioData failed, not init");
            return -1;
        }

        if (audioData.isDirect()) {
            if (audioData.remaining() < byteNeed) {
                Logger.e(TAG, "pushAudioData failed, buffer remaining "
                        + audioData.remaining() + " is smaller than " + byteNeed);
                return -1;
            }
            return nativePushAudioData(nativeAudioRenderModule, audioData, audioData.position(), byteNeed);
        } else {
            if (audioData.remaining() != byteNeed) {
                Logger.e(TAG, "pushAudioData failed, buffer remaining "
                        + audioData.remaining() + " is not equal to " + byteNeed);
                return -1;
            }
            if (byteBuffer.capacity() < byteNeed) {
                Logger.e(TAG, "pushAudioData failed, byteBuffer capacity "
                        + byteBuffer.capacity() + " is smaller than " + byteNeed);
                return -1;
            }
            // Copies the heap data into the staging buffer, which advances audioData to its limit.
            // Staging is then rewound so native code reads from offset 0.
            byteBuffer.put(audioData);
            byteBuffer.position(0);
            int ret = nativePushAudioData(nativeAudioRenderModule, byteBuffer, byteBuffer.position(), byteNeed);
            // Clearing resets position and limit so the next push starts at the beginning again.
            byteBuffer.clear();
            return ret;
        }
    }

    // Return -1 if not initialized
    public int clearPushedAudioData() {
        if (!initialized) {
            Logger.e(TAG, "clearPushedAudioData failed, not init");
            return -1;
        }

        return nativeClearPushedAudioData(nativeAudioRenderModule);
    }

    // Return -1 if not initialized
    // Otherwise the space that can be pushed, capped at the buffer capacity.
    public int getSpaceCanPushInBytes() {
        if (!initialized) {
            Logger.e(TAG, "stop failed, not init");
            return -1;
        }

        int ret = nativeGetSpaceCanPushInBytes(nativeAudioRenderModule);
        if (ret < 0) {
            return ret;
        }
        // With a 96000-byte staging buffer, a native report of 200000 becomes 96000, while 5000
        // stays 5000.
        return (ret >= byteBuffer.capacity()) ? byteBuffer.capacity() : ret;
    }

    private static native long nativeCreate(long engine);

    private static native int nativeInitPullMode(long audioRenderModule,
                                                 int sampleRate,
                                                 int channelCount,
                                                 int streamType,
                                                 long callback);

    private static native int nativeInitPushMode(long audioRenderModule,
                                                 int sampleRate,
                                                 int channelCount,
                                                 int streamType);

    private static native int nativeStart(long audioRenderModule);

    private static native int nativeStop(long audioRenderModule);

    private static native void nativeRelease(long audioRenderModule);

    /**
     * position is the byte offset in audioData where the byteNeed bytes begin.
     */
    private static native int nativePushAudioData(long audioRenderModule,
                                                  ByteBuffer audioData,
                                                  int position,
                                                  int byteNeed);

    private static native int nativeClearPushedAudioData(long audioRenderModule);

    private static native int nativeGetSpaceCanPushInBytes(long audioRenderModule);
}
