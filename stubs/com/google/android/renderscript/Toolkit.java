// Stand-in for the RenderScript Toolkit (not the library; its native code isn't here): YUV to RGB in Java.
// The app calls it by its minified names: Toolkit.a (the toolkit) and a(...) (yuvToRgbBitmap); the format is the
// app's unnamed.YuvFormat (its copy of the Toolkit's YuvFormat).
package com.google.android.renderscript;

import android.graphics.Bitmap;

import unnamed.YuvFormat;

public final class Toolkit {
    public static final Toolkit a = new Toolkit();

    private Toolkit() {}

    /** yuvToRgbBitmap: an NV21 image of width x height as an ARGB_8888 bitmap (BT.601, video range). */
    public Bitmap a(byte[] yuv, int width, int height, YuvFormat format) {
        // Only NV21 is converted here; the Toolkit also accepts YV12.
        if (format != YuvFormat.NV21) throw new IllegalArgumentException("Unsupported format " + format);
        if (yuv.length < width * height * 3 / 2) throw new IllegalArgumentException("Input is too small for " + width + "x" + height);
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = Math.max(0, (yuv[y * width + x] & 0xff) - 16);
                int uv = width * height + (y >> 1) * width + (x & ~1);
                int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                int r = clamp(1.164f * luma + 1.596f * v);
                int g = clamp(1.164f * luma - 0.813f * v - 0.391f * u);
                int b = clamp(1.164f * luma + 2.018f * u);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float c) { return Math.max(0, Math.min(255, Math.round(c))); }
}
