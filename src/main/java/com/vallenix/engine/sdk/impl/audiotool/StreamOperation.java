/*
 * Static helpers that act on native stream pointers. They convert one stream kind into a view of
 * another, do blocking and non-blocking reads and writes, query sizes and positions, and read a
 * stream's format and status. The object-based blockingRead and blockingWrite unwrap a
 * NativeBase.NativeStreamImpl into its READ or WRITE pointer, then reach the same native entry
 * points as the pointer-based methods. translateStream picks a converter from the two-level table
 * mTranslatePtrMap, keyed first by the source attribute mask and then by the wanted one. Only
 * translateStream checks a pointer for 0; the other methods pass theirs straight to native.
 */
package com.vallenix.engine.sdk.impl.audiotool;

import java.util.HashMap;

/**
 * 流操作方法
 */
public class StreamOperation {
    /**
     * The outer keys are source masks. AUDIO|READ|WRITE maps to WRITE, READ and AUDIO|READ
     * converters, while AUDIO|READ maps to READ only. Any pair not listed has no converter.
     */
    private static final HashMap<Integer, HashMap<Integer, TranslateStreamPtr>> mTranslatePtrMap
        = new HashMap<Integer, HashMap<Integer, TranslateStreamPtr>>() {
        {
            int i = AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value();
            put(i|AudioCommonParam.StreamAttributes.WRITE.value(), new HashMap<Integer, TranslateStreamPtr>() {
                {
                    // This i is a new local holding WRITE alone, not the outer AUDIO|READ mask.
                    int i = AudioCommonParam.StreamAttributes.WRITE.value();
                    put(i, new TranslateStreamPtr() {
                        @Override
                            public long translateStreamPtr(long streamPtr){
                            return audioSourceAndWriteStreamToWriteableStream(streamPtr);
                        }
                    });

                    final int j = AudioCommonParam.StreamAttributes.READ.value();
                    put(j, new TranslateStreamPtr() {
                        @Override
                            public long translateStreamPtr(long streamPtr){
                            return audioSourceAndWriteStreamToReadableStream(streamPtr);
                        }
                    });
                    // j|AUDIO is the AUDIO|READ mask, so a combined stream can also be viewed as
                    // an audio source stream.
                    put(j|AudioCommonParam.StreamAttributes.AUDIO.value(), new TranslateStreamPtr() {
                        @Override
                            public long translateStreamPtr(long streamPtr){
                            return audioSourceAndWriteStreamToAudioSouceStream(streamPtr);
                        }
                    });
                }
            });
            // A stream with only AUDIO|READ has no write side, so its one converter gives a
            // readable view.
            put(i, new HashMap<Integer, TranslateStreamPtr>() {
                {
                    put(AudioCommonParam.StreamAttributes.READ.value(), new TranslateStreamPtr() {
                        @Override
                            public long translateStreamPtr(long streamPtr){
                            return audioSourceStreamToReadableStream(streamPtr);
                        }
                    });
                }
            });
        }
    };

    /**
     * @param readableStream  可读音频流
     * @param outBuffer       保存输出数据的buffer
     * @param interruptBlock  打断接口
     * @param isCacheOverflow 是否需要判断缓存越界
     * @return 读取的数据个数
     */
    public static int blockingRead(
        TutorAudioStream.NativeReadableStream readableStream, byte[] outBuffer, InterruptBlock interruptBlock, boolean isCacheOverflow) {
        // readableStream must be a NativeBase.NativeStreamImpl or the cast throws. Its READ
        // pointer goes to native without a zero check.
        NativeBase.NativeStreamImpl streamImpl = (NativeBase.NativeStreamImpl)readableStream;
        return nativeBlockingReadFromReadableStream(
            streamImpl.getNativeStream(AudioCommonParam.StreamAttributes.READ.value()), outBuffer, interruptBlock, isCacheOverflow);
    }

    /**
     * @param writableStream  要写入的可写流
     * @param inBuffer        要写入数据的buffer
     * @param interruptBlock  打断接口
     * @param isCacheOverflow 是否需要判断缓存越界
     * @return 写入的数据个数
     */
    public static int blockingWrite(
        TutorAudioStream.NativeWriteableStream writableStream, byte[] inBuffer, InterruptBlock interruptBlock, boolean isCacheOverflow) {
        // Mirrors blockingRead but uses the WRITE pointer and routes through
        // blockingWriteFromWriteableStream.
        NativeBase.NativeStreamImpl streamImpl = (NativeBase.NativeStreamImpl)writableStream;
        return blockingWriteFromWriteableStream(
            streamImpl.getNativeStream(AudioCommonParam.StreamAttributes.WRITE.value()), inBuffer, interruptBlock, isCacheOverflow);
    }

    /**
     * 获取读取流的状态
     * @param readableStream
     */
    public static AudioCommonParam.StreamStatus getStreamStatusFromReadableStream(long readableStream) {
        int status = nativeGetStreamStatusFromReadableStream(readableStream);
        // The native code is used as an index into StreamStatus. For example, a code of 1 returns
        // the second constant when there are at least two, while a code equal to or above the
        // constant count falls back to values()[0].
        if(status < AudioCommonParam.StreamStatus.values().length)
            return AudioCommonParam.StreamStatus.values()[status];

        return AudioCommonParam.StreamStatus.values()[0];
    }

    /**
     * @param origAttr  传入Jni层流对象的属性
     * @param destAttr 传出Jni层流对象的属性
     * @param streamPtr Jni层流对象
     * @return jni层流对象
     */
    public static long translateStream(int origAttr, int destAttr, long streamPtr) {
        // destAttr must be a subset of origAttr. For example, with orig AUDIO|READ and dest WRITE,
        // dest&orig drops the WRITE bits, no longer equals dest, and 0 is returned. A 0 pointer
        // also gives 0.
        if((destAttr&origAttr) != destAttr || 0 == streamPtr)
            return 0;

        // Asking for the same attributes needs no conversion, so the input pointer comes back
        // unchanged.
        if(destAttr == origAttr){
            return streamPtr;
        }

        // A mask missing from the outer table yields null here.
        HashMap<Integer, TranslateStreamPtr> destStream = mTranslatePtrMap.get(origAttr);

        // A pair that passes the subset check but has no entry in either table level returns 0.
        // Without this check, the lookup below would throw NullPointerException.
        if(null == destStream || null == destStream.get(destAttr))
            return 0;

        //转换数据
        return destStream.get(destAttr).translateStreamPtr(streamPtr);
    }


    /**
     * 从音频流转换为Jni层音频源流
     *
     * @param nativeObj Jni层音频流对象
     * @return C++中音频源流对象指针,传给C++命令字符串用
     */
    public static long audioSourceAndWriteStreamToAudioSouceStream(long nativeObj) {
        // Valid only for a pointer of the combined audio source and write stream kind, since that
        // is the only source mask mapped to this converter.
        return nativeAudioSourceAndWriteStreamToAudioSourceStream(nativeObj);
    }

    /**
     * 从音频流转换为Jni层可读音频流
     *
     * @param nativeObj Jni层音频流对象
     * @return C++中可读音频流对象指针,传给C++命令字符串用
     */
    public static long audioSourceAndWriteStreamToReadableStream(long nativeObj) {
        return nativeAudioSourceAndWriteStreamToReadableStream(nativeObj);
    }

    /**
     * 音频流转换为可写音频流, 然后才能进行写入操作
     *
     * @param nativeObj          Jni层音频流对象
     * @return C++中可写音频流对象指针,传给C++命令字符串用
     */
    public static long audioSourceAndWriteStreamToWriteableStream(long nativeObj) {
        return nativeAudioSourceAndWriteStreamToWriteableStream(nativeObj);
    }

    /**
     * 从文件音频流转换为Jni层可读音频流
     *
     * @param nativeObj Jni层音频流对象
     * @return C++中可读音频流对象指针,传给C++命令字符串用
     */
    public static long audioSourceStreamToReadableStream(long nativeObj) {
        // Used for the AUDIO|READ source mask, the one conversion a plain audio source stream has.
        return nativeAudioSourceStreamToReadableStream(nativeObj);
    }

    /**
     * 从可读音频流中读取数据
     *
     * @param readableStream  可读音频流
     * @param outBuffer       保存输出数据的buffer
     * @param interruptBlock  打断接口
     * @param isCacheOverflow 是否需要判断缓存越界
     * @return 读取的数据个数
     */
    public static int blockingReadFromReadableStream(
        long readableStream, byte[] outBuffer, InterruptBlock interruptBlock, boolean isCacheOverflow) {
        // interruptBlock and isCacheOverflow are passed to native unchanged, and the count
        // returned is whatever native reports.
        return nativeBlockingReadFromReadableStream(readableStream, outBuffer, interruptBlock, isCacheOverflow);
    }

    /**
     * 要写入的可写流
     *
     * @param writeableStream 可写流
     * @param inBuffer        要写入数据的buffer
     * @param interruptBlock  打断接口
     * @param isCacheOverflow 是否需要判断缓存越界
     * @return 返回写入的数据个数
     */
    public static int blockingWriteFromWriteableStream(
        long writeableStream, byte[] inBuffer, InterruptBlock interruptBlock, boolean isCacheOverflow) {
        return nativeBlockingWriteFromWriteableStream(writeableStream, inBuffer, interruptBlock, isCacheOverflow);
    }

    /**
     * 获取可读流目前有多少个数据
     *
     * @param readableStream 可读流
     */
    public static int currentSizeFromReadableStream(long readableStream) {
        return nativeCurrentSizeFromReadableStream(readableStream);
    }

    /**
     * 通过AudioSourceAndWriteStream的指针获取指针分别指向的C++层的对象指针
     *
     * @param audioSourceAndWriteStream
     */
    public static long getRealPtrFromAudioSourceAndWriteStream(long audioSourceAndWriteStream) {
        // Pointer-based like the rest: no zero check is made before the native call.
        return nativeGetRealPtrFromAudioSourceAndWriteStream(audioSourceAndWriteStream);
    }

    /**
     * 通过AudioSourceStream的指针获取指针分别指向的C++层的AudioSource
     *
     * @param audioSourceStream
     */
    public static long getRealPtrFromAudioSourceStream(long audioSourceStream) {
        return nativeGetRealPtrFromAudioSourceStream(audioSourceStream);
    }

    /**
     * 从可读流中读取数据到buffer
     *
     * @param readStreamObj
     */
    public static int readFromReadableStream(long readStreamObj, byte[] outBuffer) {
        // Unlike blockingReadFromReadableStream, this passes no InterruptBlock and no overflow
        // flag.
        return nativeReadFromReadableStream(readStreamObj, outBuffer);
    }

    /**
     * 移动指定流的读写位置到指定point
     */
    public static int seekFromReadableStream(long readStreamObj, int offset) {
        return nativeSeekFromReadableStream(readStreamObj, offset);
    }

    /**
     * 可写流可以写入的数据
     *
     * @param writableStream 可写流
     */
    public static int sizeCanBeWrittenFromWriteableStream(long writableStream) {
        return nativeSizeCanBeWrittenFromWriteableStream(writableStream);
    }

    /**
     * 从音频流AudioSourceStream中获取音频格式配置参数
     *
     * @param readableStreamObj 音频流指针
     */
    public static AudioCommonParam streamAudioCommonParamFromAudioSource(long readableStreamObj) {
        // The format comes back as an AudioCommonParam built by native code.
        return nativeStreamAudioCommonParamFromAudioSource(readableStreamObj);
    }

    /**
     * 通知可写流写入完成
     *
     * @param writeStream 可写音频流
     */
    public static void writeCompletionFromWriteableStream(long writeStream) {
        nativeWriteCompletionFromWriteableStream(writeStream);
    }

    /**
     * 非阻塞写入流,由于这是往fifo里面写数据,所以不需要缓存,
     *
     * @param writeStream 可写音频流
     * @param inBuffer    输入buffer
     * @return 返回写入的数据个数
     */
    public static int writeFromWriteableStream(long writeStream, byte[] inBuffer) {
        // Unlike blockingWriteFromWriteableStream, this passes no InterruptBlock and no overflow
        // flag.
        return nativeWriteFromWriteableStream(writeStream, inBuffer);
    }

    private static native void nativeWriteCompletionFromWriteableStream(long writeStream);

    private static native int nativeWriteFromWriteableStream(long writeStream, byte[] inBuffer);

    private static native AudioCommonParam nativeStreamAudioCommonParamFromAudioSource(long audioSourceStream);

    private static native int nativeSeekFromReadableStream(long readStreamObj, int offset);

    private static native int nativeReadFromReadableStream(long readStreamObj, byte[] outBuffer);

    private static native long nativeGetRealPtrFromAudioSourceStream(long audioSourceStream);

    private static native long nativeGetRealPtrFromAudioSourceAndWriteStream(long audioSourceAndWriteStream);

    private static native int nativeCurrentSizeFromReadableStream(long readableStream);

    private static native int nativeBlockingWriteFromWriteableStream(
        long writableStream, byte[] inBuffer, InterruptBlock interruptBlock, boolean isCacheOverflow);

    private static native int nativeBlockingReadFromReadableStream(
        long readableStream, byte[] outBuffer, InterruptBlock interruptBlock, boolean isCacheOverflow);

    private static native int nativeGetStreamStatusFromReadableStream(long readableStream);

    private static native long nativeAudioSourceStreamToReadableStream(long audioSourceStream);

    private static native long nativeAudioSourceAndWriteStreamToWriteableStream(long nativeObj);

    private static native long nativeAudioSourceAndWriteStreamToReadableStream(long nativeObj);

    private static native long nativeAudioSourceAndWriteStreamToAudioSourceStream(long nativeObj);

    private static native int nativeSizeCanBeWrittenFromWriteableStream(long writeStreamObj);

    /**
     * Handed to the native blocking read and write calls together with the stream pointer and
     * buffer.
     */
    public interface InterruptBlock {
        boolean interruptFunction();
    }

    /**
     * Converter type stored in mTranslatePtrMap. Each implementation maps a pointer of the outer
     * key's kind to a pointer of the inner key's kind.
     */
    public interface TranslateStreamPtr {
        long translateStreamPtr(long streamPtr);
    }
}
