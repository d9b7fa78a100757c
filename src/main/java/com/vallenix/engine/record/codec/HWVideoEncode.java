/*
 * Passes each coded video buffer and format change straight to the callback set on BaseAvCodec.
 */
package com.vallenix.engine.record.codec;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * MediaCodec video encoder; coded data and format changes go to the callback as media type 2.
 */
public class HWVideoEncode extends BaseAvCodec {
    @Override
    public int processOutBuffer(ByteBuffer buffer, AVCodecBufferInfo info) {
        if (mMediaDataCallBack == null) {
            return 0;
        }
        // The sync flag is true exactly when MediaCodec marked the buffer as a key frame; other
        // flags are ignored.
        return mMediaDataCallBack.onMediaData(buffer, info, (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0, 2);
    }

    @Override
    public int processMediaFormatChange(AVMediaFormat mediaFormat) {
        if (mMediaDataCallBack != null) {
            mMediaDataCallBack.onMediaFormatChange(mediaFormat, 2);
        }
        return 0;
    }
}
