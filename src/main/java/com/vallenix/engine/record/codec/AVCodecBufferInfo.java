/*
 * Fields start at 0; MovieReader's readLoop fills all five for each packet it reads.
 */
package com.vallenix.engine.record.codec;

/**
 * Where a coded or raw sample sits in its buffer, with its times and MediaCodec flags.
 */
public class AVCodecBufferInfo {
    public int offset;
    public int size;
    public long presentationTimeUs;
    public long decodeTimeUs;
    public int flags;
}
