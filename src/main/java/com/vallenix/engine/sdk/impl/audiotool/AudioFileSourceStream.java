/*
 * Owns one native PCM file source built from the AudioFileSource. The lifecycle is
 * createNativePtr, then any number of getNativeStream calls, then destroyNativePtr. A value of 0
 * in mNativePtr means no native object exists.
 */
package com.vallenix.engine.sdk.impl.audiotool;

/**
 * A native PCM file source stream (readable audio source) over an AudioFileSource.
 */
public class AudioFileSourceStream extends NativeBase.NativeStreamImpl implements TutorAudioStream.NativeAudioSourceStream {
    private final AudioFileSource audioFileSource;
    private long mNativePtr = 0;

    public AudioFileSourceStream(AudioFileSource audioFileSource) {
        this.audioFileSource = audioFileSource;
    }

    @Override
    public void createNativePtr() {
        // Frees the previous native source first, so calling createNativePtr twice replaces it
        // instead of leaving it behind.
        if (0 != mNativePtr) {
            StreamCreater.destroyPcmFileSourceStream(mNativePtr);
        }
        mNativePtr = StreamCreater.createPcmFileSourceStream(audioFileSource);
    }

    @Override
    public void destroyNativePtr() {
        if (0 != mNativePtr) {
            StreamCreater.destroyPcmFileSourceStream(mNativePtr);
            // Zeroing makes a second destroy a no-op and makes getNativeStream return 0
            // afterwards.
            mNativePtr = 0;
        }
    }

    @Override
    public long getNativeStream(int type) {
        if (0 == mNativePtr) {
            return 0;
        }
        // The handle is first unwrapped to its audio-source pointer, then tagged with the AUDIO
        // and READ bits OR-ed together as a readable audio view.
        return StreamOperation.translateStream(
                AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value(),
                type, StreamOperation.getRealPtrFromAudioSourceStream(mNativePtr));
    }
}
