/*
 * Passes each coded audio buffer and format change straight to the callback set on BaseAvCodec.
 */
package com.vallenix.engine.record.codec;

import java.nio.ByteBuffer;

/**
 * MediaCodec audio encoder; coded data and format changes go to the callback as media type 1.
 */
public class HWAudioEncode extends BaseAvCodec {
    @Override
    public int processOutBuffer(ByteBuffer buffer, AVCodecBufferInfo info) {
        // Without a callback, output is dropped and 0 is returned; audio buffers are always
        // reported with the sync flag false.
        if (mMediaDataCallBack == null) {
            return 0;
        }
        return mMediaDataCallBack.onMediaData(buffer, info, false, 1);
    }

    @Override
    public int processMediaFormatChange(AVMediaFormat mediaFormat) {
        if (mMediaDataCallBack != null) {
            mMediaDataCallBack.onMediaFormatChange(mediaFormat, 1);
        }
        return 0;
    }
}
