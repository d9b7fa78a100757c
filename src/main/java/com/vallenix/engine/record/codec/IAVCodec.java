/*
 * Codec lifecycle: open with a format and optional surface, set the callback, start, feed data and
 * the end flag, then close.
 */
package com.vallenix.engine.record.codec;

import android.view.Surface;

import java.nio.ByteBuffer;

public interface IAVCodec {
    int openCodec(String mime, AVMediaFormat mediaFormat, Surface surface, boolean isEncode);
    int setCallBack(IMediaDataCallBack callBack);
    int sendData(ByteBuffer frame, AVCodecBufferInfo info);
    int sendEndFlag();
    int start();
    int foreEndThread();
    int closeCodec();
    Surface getInputSurface();
}
