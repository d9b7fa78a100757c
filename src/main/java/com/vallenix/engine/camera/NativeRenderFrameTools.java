/*
 * Converts one NV21 frame into three direct I420 plane buffers and passes them, with their size
 * and strides, to a caller-supplied OnExternalRenderFrame callback within the same call.
 */
package com.vallenix.engine.camera;

import java.nio.ByteBuffer;

/**
 * Turns an NV21 camera buffer into I420 planes for a renderer.
 */
public class NativeRenderFrameTools {
    public interface OnExternalRenderFrame {
        void onFrame(int width, int height, int rotation, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                     int yStride, int uStride, int vStride, long timestamp);
    }

    /**
     * Splits the NV21 buffer (Y plane, then interleaved V/U) into Y, U and V planes and hands them
     * to the callback. Scaling is not supported: the destination size must equal the source size.
     * Returns 0, or -1 for a short buffer or a size change.
     */
    public static int CreateI420ExternalRenderFrame(byte[] nv21, int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                                    int length, OnExternalRenderFrame callback) {
        int ySize = srcWidth * srcHeight;
        // Chroma planes are half size, rounded up: a 5 x 3 frame gives cw 3 and ch 2.
        int cw = (srcWidth + 1) / 2;
        int ch = (srcHeight + 1) / 2;
        // Needs the Y bytes plus 2 x cw x ch chroma bytes: a 4 x 2 frame needs length of at least
        // 8 + 2 x 2 x 1 = 12, and the array must hold length bytes.
        if (nv21 == null || callback == null || srcWidth != dstWidth || srcHeight != dstHeight
                || length < ySize + 2 * cw * ch || nv21.length < length) {
            return -1;
        }
        ByteBuffer y = ByteBuffer.allocateDirect(ySize);
        // flip sets the limit to the bytes written and the position to 0, so the callback reads
        // from the start.
        y.put(nv21, 0, ySize).flip();
        ByteBuffer u = ByteBuffer.allocateDirect(cw * ch);
        ByteBuffer v = ByteBuffer.allocateDirect(cw * ch);
        for (int i = 0; i < cw * ch; i++) {
            // NV21 interleaves chroma with V first: the byte pairs after the Y plane run V, U, V,
            // U.
            v.put(nv21[ySize + 2 * i]);
            u.put(nv21[ySize + 2 * i + 1]);
        }
        u.flip();
        v.flip();
        // Rotation is always 0, each plane's stride equals its width, and the timestamp is taken
        // at this call in nanoseconds.
        callback.onFrame(srcWidth, srcHeight, 0, y, u, v, srcWidth, cw, cw, System.nanoTime());
        return 0;
    }
}
