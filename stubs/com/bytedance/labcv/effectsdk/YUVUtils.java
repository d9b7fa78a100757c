// Stand-in for the ByteDance effect SDK's YUVUtils (not the library): NV21 to RGBA in Java
// (nearest-neighbour scaling, optional horizontal mirror; the engine passes orientation 0).
package com.bytedance.labcv.effectsdk;

public class YUVUtils {
    public static void YUV2RGBA(byte[] yuv, byte[] rgba, int pixelFormat, int width, int height,
                                int outWidth, int outHeight, int orientation, boolean mirror) {
        if (pixelFormat != BytedEffectConstants.PixlFormat.BEF_AI_PIX_FMT_NV21.getValue() || orientation != 0) {
            throw new IllegalArgumentException("only NV21 without rotation is converted");
        }
        int frame = width * height;
        for (int oy = 0; oy < outHeight; oy++) {
            int y = oy * height / outHeight;
            for (int ox = 0; ox < outWidth; ox++) {
                int x = (mirror ? outWidth - 1 - ox : ox) * width / outWidth;
                int luma = Math.max(0, (yuv[y * width + x] & 0xff) - 16);
                // NV21: one V,U pair (in that order) for each 2x2 block after the Y plane.
                int uv = frame + (y >> 1) * width + (x & ~1);
                int v = (yuv[uv] & 0xff) - 128;
                int u = (yuv[uv + 1] & 0xff) - 128;
                int i = (oy * outWidth + ox) * 4;
                rgba[i] = clamp(1.164f * luma + 1.596f * v);
                rgba[i + 1] = clamp(1.164f * luma - 0.813f * v - 0.391f * u);
                rgba[i + 2] = clamp(1.164f * luma + 2.018f * u);
                rgba[i + 3] = (byte) 0xff;
            }
        }
    }

    private static byte clamp(float c) { return (byte) Math.max(0, Math.min(255, Math.round(c))); }
}
