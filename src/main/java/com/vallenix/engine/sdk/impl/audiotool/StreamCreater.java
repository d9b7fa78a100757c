/*
 * Static factories and matching destructors for stream objects. The long-returning create methods
 * return raw native pointers from JNI, and each one is released with the destroy method of the
 * same kind. The createNative... methods instead return Java stream objects built from the same
 * arguments.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class StreamCreater {
    /**
     * 创建一个AudioSource和可写的Stream
     *
     * @param audioCommonParam
     * @param cacheSize
     */
    public static long createAudioSourceAndWriteStream(
        AudioCommonParam audioCommonParam, int cacheSize, boolean isNeedRedundancy) {
        // cacheSize and isNeedRedundancy are passed through unchanged. The returned pointer is
        // released only by destroyAudioSourceAndWriteStream.
        return nativeCreateAudioSourceAndWriteStream(audioCommonParam, cacheSize, isNeedRedundancy);
    }

    public static TutorAudioStream.NativeAudioSourceAndWriteStream createNativeAudioSourceAndWriteStream(
        AudioCommonParam audioCommonParam, int cacheSize, boolean isNeedRedundancy) {
        return new AudioCacheBufferStream(audioCommonParam, cacheSize, isNeedRedundancy);
    }


    /**
     * 音频文件音频流
     *
     * @param audioFileSource
     */
    public static long createPcmFileSourceStream(AudioFileSource audioFileSource) {
        // A pointer made here is released with destroyPcmFileSourceStream and not with the other
        // destroy methods.
        return nativeCreatePcmFileSourceStream(audioFileSource);
    }

    public static TutorAudioStream.NativeAudioSourceStream createNativeAudioSourceStream(
        AudioFileSource audioFileSource) {
        return new AudioFileSourceStream(audioFileSource);
    }

    /**
     * 不创建流,始终返回0
     */
    public static long createReadAndWriteStream() {
        return 0;
    }


    /**
     * 创建一个输出流,可写可读,写是不需要进行缓存.读的时候需要进行缓存
     *
     * @param writeableStream
     */
    public static long createWriteStream(TutorAudioStream.WriteableStream writeableStream) {
        // The Java writeableStream object itself is handed to native. The returned pointer is
        // released with destroyWriteStream.
        return nativeCreateWriteStream(writeableStream);
    }

    public static TutorAudioStream.NativeWriteableStream createNativeWriteableStream(
        TutorAudioStream.WriteableStream writeableStream) {
        return new NativeWriteableStreamImpl(writeableStream);
    }

    /**
     * @param audioStreamObj 销毁音频流
     */
    public static void destroyAudioSourceAndWriteStream(long audioStreamObj) {
        // Hands the pointer straight to native with no zero check, so it must be one returned by
        // createAudioSourceAndWriteStream and not already destroyed.
        nativeDestroyAudioSourceAndWriteStream(audioStreamObj);
    }

    public static void destroyPcmFileSourceStream(long audioFileStreamObj) {
        nativeDestroyPcmFileSourceStream(audioFileStreamObj);
    }

    public static void destroyReadAndWriteStream(long readAndWriteObj) {
    }

    public static void destroyWriteStream(long writeNriteObj) {
        // Same rule as above: the pointer must come from createWriteStream.
        nativeDestroyWriteStream(writeNriteObj);
    }

    private static native long nativeCreateAudioSourceAndWriteStream(
        AudioCommonParam audioCommonParam, int cacheSize, boolean isNeedRedundancy);

    private static native long nativeCreatePcmFileSourceStream(AudioFileSource audioFileSource);

    private static native long nativeCreateReadAndWriteStream(int bufferLen, boolean allowOverwrite);

    private static native long nativeCreateWriteStream(TutorAudioStream.WriteableStream writeableStream);

    private static native void nativeDestroyAudioSourceAndWriteStream(long audioStreamObj);

    private static native void nativeDestroyPcmFileSourceStream(long audioFileStreamObj);

    private static native void nativeDestroyReadAndWriteStream(long readAndWriteObj);

    private static native void nativeDestroyWriteStream(long writeNriteObj);
}
