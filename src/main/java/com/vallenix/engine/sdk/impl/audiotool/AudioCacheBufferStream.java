/*
 * Java wrapper around a native audio buffer that is both written and read, so one object serves as
 * audio source, readable stream and writeable stream. The native buffer exists only between
 * createNativePtr and destroyNativePtr; capacity and the auto-expand flag are used only when it is
 * created. Each stream operation turns the stored handle into the real native pointer, converts
 * that to the needed stream view, and calls the matching StreamOperation function. While the
 * handle is 0, the read, write, size and seek calls return -1, the status is EOF, and the
 * parameters are an empty PCMINT16 set.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class AudioCacheBufferStream extends NativeBase.NativeStreamImpl implements TutorAudioStream.AudioSourceAndWriteStream, TutorAudioStream.NativeAudioSourceAndWriteStream {
    private AudioCommonParam mAudioParam;
    boolean mAutoExpandCapacity;
    int mCapacity;

    private long mNativePtr = 0;

    public AudioCacheBufferStream(AudioCommonParam param, int capacity,
                                  boolean autoExpand) {
        mAudioParam = param;
        mCapacity = capacity;
        mAutoExpandCapacity = autoExpand;
    }

    /**
     * Goes through the readable view of the native buffer; interrupt and only_use_buffer are
     * passed through unchanged, and the blocking behaviour itself lives in StreamOperation.
     */
    public int blockingRead(byte[] dst_buf,
                            StreamOperation.InterruptBlock interrupt,
                            boolean only_use_buffer) {

        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation.blockingReadFromReadableStream(
                StreamOperation
                        .audioSourceAndWriteStreamToReadableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)),
                dst_buf, interrupt, only_use_buffer);

    }

    /**
     * Writing counterpart of blockingRead, going through the writeable view of the same buffer
     * instead.
     */
    public int blockingWrite(byte[] src_buf,
                             StreamOperation.InterruptBlock interrupt,
                             boolean only_use_buffer) {
        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation.blockingWriteFromWriteableStream(
                StreamOperation
                        .audioSourceAndWriteStreamToWriteableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)),
                src_buf, interrupt, only_use_buffer);

    }

    /**
     * Calling this a second time destroys the previous native buffer before creating a new one, so
     * the old handle is not left behind; any data held in the old buffer is lost.
     */
    @Override
    public void createNativePtr() {
        if (0 != mNativePtr) {
            StreamCreater.destroyAudioSourceAndWriteStream(mNativePtr);
        }
        mNativePtr = StreamCreater.createAudioSourceAndWriteStream(mAudioParam,
                mCapacity, mAutoExpandCapacity);
    }

    /**
     * Resetting the handle to 0 makes later stream calls take their 0-handle fallbacks instead of
     * reaching a freed object.
     */
    @Override
    public void destroyNativePtr() {
        if (0 != mNativePtr) {
            StreamCreater.destroyAudioSourceAndWriteStream(mNativePtr);
            mNativePtr = 0;
        }
    }

    /**
     * Describes the stream as AUDIO | READ | WRITE, i.e. 4 | 1 | 2 = 7, and lets the native side
     * produce the view asked for by type.
     */
    @Override
    public long getNativeStream(int type) {
        return StreamOperation.translateStream(
                AudioCommonParam.StreamAttributes.AUDIO.value()
                        | AudioCommonParam.StreamAttributes.READ.value()
                        | AudioCommonParam.StreamAttributes.WRITE.value(),
                type, StreamOperation
                        .getRealPtrFromAudioSourceAndWriteStream(mNativePtr));
    }

    @Override
    public AudioCommonParam.StreamStatus getStreamStatus() {
        if (0 == mNativePtr) {
            return AudioCommonParam.StreamStatus.EOF;
        }
        return StreamOperation
                .getStreamStatusFromReadableStream(StreamOperation
                        .audioSourceAndWriteStreamToReadableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)));
    }

    @Override
    public int sizeCanBeWritten() {
        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation
                .sizeCanBeWrittenFromWriteableStream(StreamOperation
                        .audioSourceAndWriteStreamToWriteableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)));
    }

    /**
     * Without a native buffer this returns a zero-rate, zero-channel PCMINT16 parameter set rather
     * than null.
     */
    @Override
    public AudioCommonParam streamAudioCommonParam() {
        if (0 == mNativePtr) {
            return new AudioCommonParam(
                    0,
                    0,
                    AudioCommonParam.AudioCodecFormat.PCMINT16,
                    AudioCommonParam.AudioMuxFormat.NONE);
        }
        return StreamOperation
                .streamAudioCommonParamFromAudioSource(StreamOperation
                        .audioSourceAndWriteStreamToAudioSouceStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)));
    }

    @Override
    public int streamCurrentSize() {
        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation
                .currentSizeFromReadableStream(StreamOperation
                        .audioSourceAndWriteStreamToReadableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)));
    }

    @Override
    public int streamRead(byte[] dst_buf) {
        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation.readFromReadableStream(StreamOperation
                        .audioSourceAndWriteStreamToReadableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)),
                dst_buf);
    }

    @Override
    public int streamSeek(int postion) {
        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation.seekFromReadableStream(StreamOperation
                        .audioSourceAndWriteStreamToReadableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)),
                postion);
    }

    @Override
    public int streamWrite(byte[] src_buf) {
        if (0 == mNativePtr) {
            return -1;
        }
        return StreamOperation
                .writeFromWriteableStream(StreamOperation
                        .audioSourceAndWriteStreamToWriteableStream(StreamOperation
                                .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)),
                        src_buf);

    }

    /**
     * Signals the end of writing to the native buffer; does nothing when no buffer exists.
     */
    @Override
    public void writeCompletion() {
        if (0 == mNativePtr) {
            return;
        }
        StreamOperation
                .writeCompletionFromWriteableStream(StreamOperation
                    .audioSourceAndWriteStreamToWriteableStream(StreamOperation
                        .getRealPtrFromAudioSourceAndWriteStream(mNativePtr)));
    }

    /**
     * These three accessors return this object, since the class implements each of those stream
     * interfaces directly.
     */
    @Override
    public TutorAudioStream.AudioSourceStream getAudioSoureStream() {
        return this;
    }

    @Override
    public TutorAudioStream.ReadableStream getReadableStream() {
        return this;
    }

    @Override
    public TutorAudioStream.WriteableStream getWriteableStream() {
        return this;
    }

}
