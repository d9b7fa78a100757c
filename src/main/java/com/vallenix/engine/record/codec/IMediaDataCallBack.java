/*
 * Gets codec output and format changes; the codecs here pass type 1 for audio and 2 for video.
 */
package com.vallenix.engine.record.codec;

import java.nio.ByteBuffer;

public interface IMediaDataCallBack {
    int onMediaData(ByteBuffer data, AVCodecBufferInfo info, boolean isSync, int type);
    void onMediaFormatChange(AVMediaFormat format, int type);
}
