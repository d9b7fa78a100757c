/*
 * Draws each frame into a cached frame of the fixed configured size, reads its pixels into one
 * reused byte array, releases both frames and hands the bytes to the callback. It never passes a
 * frame on, so its targets receive nothing.
 */
package com.vallenix.engine.render.filter;

import android.opengl.GLES20;
import android.os.SystemClock;

import com.vallenix.engine.render.base.Frame;

import java.nio.ByteBuffer;

/**
 * Reads each frame back as RGBA bytes, scaled to the given size, for a software consumer.
 */
public class OutputBufferFilter extends BaseFilter {
    public interface OutputBufferCallback {
        void onBufferReady(byte[] buffer, int width, int height, long timeStampNs, int length, long renderTimeMs);
    }

    private final int width;
    private final int height;
    private final OutputBufferCallback callback;
    private byte[] buffer;

    public OutputBufferFilter(int width, int height, OutputBufferCallback callback) {
        super(null);
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public Frame renderFrame(Frame frame) {
        Frame out = getOutputFrame(width, height);
        out.bind();
        draw(frame.getTexId(), 0, 0, width, height);
        // Allocated once and reused, so the callback must copy the bytes before the next frame
        // overwrites them; for example, 640x480 gives 1,228,800 bytes.
        if (buffer == null) {
            buffer = new byte[width * height * 4];
        }
        ByteBuffer bb = ByteBuffer.wrap(buffer);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bb);
        out.unbind();
        long ts = frame.timeStampNs;
        frame.unLock();
        // Both locks are given back before the callback, since only the copied bytes are needed.
        out.unLock();
        if (callback != null) {
            // The last argument is the elapsedRealtime clock reading at delivery, not a duration.
            callback.onBufferReady(buffer, width, height, ts, buffer.length, SystemClock.elapsedRealtime());
        }
        return null;
    }
}
