/*
 * Static GL helpers for the render thread: error logging, texture creation with or without a
 * bitmap upload, and readback of a frame buffer into a Bitmap. All of them need a current GL
 * context.
 */
package com.vallenix.engine.render.common;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GlUtils {
    private static final String TAG = "GlUtils";

    /** Logs the pending GL error, if any, with the operation that caused it. */
    public static void checkGlError(String op) {
        // glGetError returns one pending flag per call, so only one error is logged even when
        // several have built up.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** An empty texture of the given target (GL_TEXTURE_2D or GL_TEXTURE_EXTERNAL_OES). */
    public static int createTexture(int target) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        GLES20.glBindTexture(target, tex[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Leaves the target unbound, so callers always bind explicitly.
        GLES20.glBindTexture(target, 0);
        checkGlError("createTexture");
        return tex[0];
    }

    public static int createTexture(int target, Bitmap bitmap) {
        int tex = createTexture(target);
        GLES20.glBindTexture(target, tex);
        // Uploads level 0 using the bitmap's own size and format.
        GLUtils.texImage2D(target, 0, bitmap, 0);
        GLES20.glBindTexture(target, 0);
        checkGlError("createTexture bitmap");
        return tex;
    }

    /** Reads the bound frame buffer into a bitmap; flipY turns the rows upside down. */
    public static Bitmap readFromFrameBuffer(int width, int height, boolean flipY) {
        // Four bytes per RGBA pixel, computed in int; for example, 1920x1080 needs 8,294,400
        // bytes.
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        buf.rewind();
        // glReadPixels returns rows bottom-up; flipY reorders them top-down.
        if (flipY) {
            ByteBuffer flipped = ByteBuffer.allocateDirect(buf.capacity()).order(ByteOrder.nativeOrder());
            byte[] row = new byte[width * 4];
            // Copies source rows from last to first; with a height of 3, rows 2, 1, 0 become
            // output rows 0, 1, 2.
            for (int y = height - 1; y >= 0; y--) {
                buf.position(y * row.length);
                buf.get(row);
                flipped.put(row);
            }
            flipped.rewind();
            buf = flipped;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // RGBA byte order matches the memory layout of ARGB_8888, so the bytes copy straight in.
        bitmap.copyPixelsFromBuffer(buf);
        return bitmap;
    }
}
