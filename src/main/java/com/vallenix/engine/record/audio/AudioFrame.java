/*
 * Plain public fields with no logic: buffer and info locate the bytes, the format fields describe
 * them, and the flags, stream id and delay travel alongside.
 */
package com.vallenix.engine.record.audio;

import com.vallenix.engine.record.codec.AVCodecBufferInfo;

import java.nio.ByteBuffer;

/**
 * A block of audio, raw PCM or coded, with its format and buffer info.
 */
public class AudioFrame {
    public ByteBuffer buffer;
    public AVCodecBufferInfo info;
    public int sampleRate;
    public int channelCount;
    public int bytePerSample;
    public boolean isRawData;
    public boolean isEof;
    public int streamID;
    public int delayMs;
}
