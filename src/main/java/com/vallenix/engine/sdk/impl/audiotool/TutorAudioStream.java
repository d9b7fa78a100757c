/*
 * Only declares interfaces. The Java-side ones are what native code works against, as
 * NativeWriteableStreamImpl shows by handing a WriteableStream to StreamCreater.createWriteStream.
 * The Native ones add nothing to the create and destroy lifecycle of NativeBase.NativePtr except
 * through their combinations.
 */
package com.vallenix.engine.sdk.impl.audiotool;

/**
 * The audio stream views: Java-side readable/writeable/source streams, and the native-backed
 * streams (NativeBase.NativeStreamImpl) that hand their native pointer to the mixers and pipelines.
 */
public interface TutorAudioStream {
    interface ReadableStream {
        int streamRead(byte[] dstBuf);
        int streamSeek(int position);
        int streamCurrentSize();
        AudioCommonParam.StreamStatus getStreamStatus();
    }

    interface WriteableStream {
        int streamWrite(byte[] srcBuf);
        void writeCompletion();
        int sizeCanBeWritten();
    }

    interface AudioSourceStream extends ReadableStream {
        AudioCommonParam streamAudioCommonParam();
    }

    interface AudioSourceAndWriteStream extends AudioSourceStream, WriteableStream {
    }

    interface NativeReadableStream extends NativeBase.NativePtr {
    }

    interface NativeWriteableStream extends NativeBase.NativePtr {
    }

    interface NativeAudioSourceStream extends NativeReadableStream {
    }

    /**
     * The one native-backed type that also returns its Java-side views, so the same stream can be
     * reached as a source, a reader or a writer.
     */
    interface NativeAudioSourceAndWriteStream extends NativeAudioSourceStream, NativeWriteableStream {
        AudioSourceStream getAudioSoureStream();
        ReadableStream getReadableStream();
        WriteableStream getWriteableStream();
    }
}
