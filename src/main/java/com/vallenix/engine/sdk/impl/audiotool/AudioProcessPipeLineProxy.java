/*
 * Wraps one native audio-processing pipeline behind a long handle that createNativePtr allocates
 * and destroyNativePtr frees. The pipeline starts with two readable audio source streams, one
 * writeable output stream and an optional Java callback. The native pointers of the streams are
 * pulled out of the stream objects, and the callback is turned into its own native object. While
 * it runs, sendEvent passes event ids into it and getStatus returns a PipeLineInfo snapshot.
 * stopAudioProcessPipeLineProxy halts it and frees the callback wrapper. Every operation returns
 * -1 or null while no handle exists.
 */
package com.vallenix.engine.sdk.impl.audiotool;

/**
 * jni层对应类
 */
public class AudioProcessPipeLineProxy implements NativeBase.NativePtr {

    //消息ID
    public static final int FLUSHEVENT = 1;         //设置flush event

    //质量
    public static final int QUALITYOK = 0;
    public static final int QUALITYWARNING = 1;
    public static final int QUALITYFATAL = 2;

    public static final int DELAY_STATUS_INVALID = 0;
    public static final int DELAY_STATUS_VALID = 1;

    //效果取值
    public static final int ZEBRASHOTMODE = 1;

    //底层对象
    private long mHandle = 0;
    /**
     * Native wrapper around the PipeLineCallback passed to the last start call. It is 0 when there
     * is none, and it is freed on a restart or on stop.
     */
    private long mCallback = 0;

    @Override
    public void createNativePtr() {
        // Destroys any earlier pipeline first, so a second call replaces the old native object
        // instead of leaving it allocated.
        if(0 != mHandle)
            nativeDestroyAudioProcessPipeLineProxy(mHandle);

        mHandle = nativeCreateAudioProcessPipeLineProxy();
    }

    @Override
    public void destroyNativePtr() {
        if (0 != mHandle) {
            nativeDestroyAudioProcessPipeLineProxy(mHandle);
            mHandle = 0;
        }
    }

    public PipeLineInfo getStatus() {
        if(0 == mHandle)
            return null;

        return nativeGetStatus(mHandle);
    }

    public int sendEvent(int event) {
        if(0 == mHandle)
            return -1;

        return nativeSendEvent(mHandle, event);
    }

    public int startAudioProcessPipeLineProxy(TutorAudioStream.NativeAudioSourceStream Loop,
                                              TutorAudioStream.NativeAudioSourceStream Mic,
                                              TutorAudioStream.NativeWriteableStream Output,
                                              AudioCommonParam targetAudioParam,
                                              int flag,
                                              PipeLineCallback callback) {
        if(0 == mHandle){
            return -1;
        }

        // A second start releases the callback wrapper of the first before making a new one. With
        // a null callback, mCallback stays 0 and 0 is handed to native.
        if(0 != mCallback){
            nativeDestroyPipeLineCallback(mCallback);
            mCallback = 0;
        }

        if(null != callback)
            mCallback = nativeCreatePipeLineCallback(callback);

        int readMask = AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value();
        //获取读写Stream指针
        NativeBase.NativeStreamImpl loopImpl = (NativeBase.NativeStreamImpl)Loop;
        NativeBase.NativeStreamImpl micImpl = (NativeBase.NativeStreamImpl)Mic;
        long writeStream = ((NativeBase.NativeStreamImpl)Output).getNativeStream(AudioCommonParam.StreamAttributes.WRITE.value());
        // If any of the three views comes back 0, start aborts with -1 before native start is
        // called.
        if(0 == loopImpl.getNativeStream(readMask) || 0 == micImpl.getNativeStream(readMask) || 0 == writeStream)
            return -1;

        return nativeStartAudioProcessPipeLineProxy(mHandle, loopImpl.getNativeStream(readMask), micImpl.getNativeStream(readMask), writeStream, targetAudioParam, flag, mCallback);
    }

    public int stopAudioProcessPipeLineProxy() {
        int ret = -1;
        if(0 != mHandle){
            ret = nativeStopAudioProcessPipeLineProxy(mHandle);
        }

        //销毁cb对象
        if(0 != mCallback){
            nativeDestroyPipeLineCallback(mCallback);
            mCallback = 0;
        }

        return ret;
    }

    private static native long nativeCreateAudioProcessPipeLineProxy();
    private static native void nativeDestroyAudioProcessPipeLineProxy(long handle);
    private static native int nativeStartAudioProcessPipeLineProxy(long handle, long piaudioRead, long micAudioRead, long writeStream, AudioCommonParam targetAudioParam, int flag, long callback);
    private static native int nativeStopAudioProcessPipeLineProxy(long handle);
    private static native int nativeSendEvent(long handle, int eventID);
    private static native PipeLineInfo nativeGetStatus(long handle);
    private static native long nativeCreatePipeLineCallback(PipeLineCallback callback);
    private static native void nativeDestroyPipeLineCallback(long callback);

    public interface PipeLineCallback {
        void onUpdateSpeakerGain(float gain);
    }

    /**
     * pipline返回状态的结构体
     */
    public static class PipeLineInfo {
        //pipline当前状态的buffer
        byte[] mStatus;
        private int mDelayTimeMs;
        private int mIsVlidDelay;
        //当前录音质量状态
        private int mRecQuality;

        //这是上层调用返回结果的结构体，我们需要生成局部引用，不然内存不再合法性
        public PipeLineInfo(byte[] data, int delayTimeMs, int isVaildDelay, int recQuality) {
            // data must be non-null. Its bytes are copied below, so the caller may reuse its array
            // once the constructor returns.
            mDelayTimeMs = delayTimeMs;
            mIsVlidDelay = isVaildDelay;
            mRecQuality = recQuality;
            mStatus = new  byte[data.length];
            System.arraycopy(data, 0, mStatus, 0, data.length);
        }

        public int getDelayStatus() {
            return mIsVlidDelay;
        }

        public int getDelayTimeMs() {
            return mDelayTimeMs;
        }

        public int getRecQuality() {
            return mRecQuality;
        }

        /**
         * Returns the array held by this object itself, not a new copy, so writes into it change
         * this snapshot.
         */
        public byte[] getStatus() {
            return mStatus;
        }
    };
}
