/*
 * Wraps one native write stream built around the Java WriteableStream. It follows the same create,
 * use and destroy cycle as AudioFileSourceStream, with 0 meaning no native object.
 */
package com.vallenix.engine.sdk.impl.audiotool;

/**
 * A native write stream that forwards what native code writes to a Java WriteableStream.
 */
public class NativeWriteableStreamImpl extends NativeBase.NativeStreamImpl implements TutorAudioStream.NativeWriteableStream {
    private final TutorAudioStream.WriteableStream writeableStream;
    private long mNativePtr = 0;

    public NativeWriteableStreamImpl(TutorAudioStream.WriteableStream writeableStream) {
        this.writeableStream = writeableStream;
    }

    @Override
    public void createNativePtr() {
        // Frees an existing stream before replacing it, so repeated createNativePtr calls never
        // keep two native streams.
        if (0 != mNativePtr) {
            StreamCreater.destroyWriteStream(mNativePtr);
        }
        mNativePtr = StreamCreater.createWriteStream(writeableStream);
    }

    @Override
    public void destroyNativePtr() {
        if (0 != mNativePtr) {
            StreamCreater.destroyWriteStream(mNativePtr);
            mNativePtr = 0;
        }
    }

    @Override
    public long getNativeStream(int type) {
        if (0 == mNativePtr) {
            return 0;
        }
        // Unlike the file source, the raw pointer is passed as it is, tagged with the WRITE bit
        // alone. The result is 0 before create or after destroy.
        return StreamOperation.translateStream(AudioCommonParam.StreamAttributes.WRITE.value(), type, mNativePtr);
    }
}
