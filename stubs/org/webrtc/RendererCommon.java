// Stand-in for the WebRTC fork's org.webrtc.RendererCommon (not the library): the drawer interface the
// app's GlRectDrawer implements (with the fork's circle/mirror arguments), a YUV plane uploader and the
// texture-matrix rotation the engine's renderers use.
package org.webrtc;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import java.nio.ByteBuffer;

public class RendererCommon {

    public interface GlDrawer {
        void drawOes(int oesTextureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
                     int viewportWidth, int viewportHeight, boolean circle, boolean mirror, float centerX, float centerY, float radius);

        void drawRgb(int textureId, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
                     int viewportWidth, int viewportHeight, boolean circle, boolean mirror, float centerX, float centerY, float radius);

        void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight, int viewportX, int viewportY,
                     int viewportWidth, int viewportHeight, boolean circle, boolean mirror, float centerX, float centerY, float radius);

        float[] getMvpMatrix();

        void setMvpMatrix(float[] mvpMatrix);

        void useYuv709();

        void release();
    }

    /** Uploads the three planes of an I420 frame into three single-channel textures (units 0..2). */
    public static class YuvUploader {
        private int[] yuvTextures;
        private ByteBuffer packed;

        /** GLES2: luminance textures. */
        public int[] uploadYuvData(int width, int height, int[] strides, ByteBuffer[] planes) {
            return upload(width, height, strides, planes, GLES20.GL_LUMINANCE, GLES20.GL_LUMINANCE);
        }

        /** GLES3 contexts: one-channel R8 textures (GL_LUMINANCE is gone from core GLES3). */
        public int[] uploadYuvData2(int width, int height, int[] strides, ByteBuffer[] planes) {
            return upload(width, height, strides, planes, GLES30.GL_R8, GLES30.GL_RED);
        }

        private int[] upload(int width, int height, int[] strides, ByteBuffer[] planes, int internalFormat, int format) {
            if (yuvTextures == null) {
                yuvTextures = new int[3];
                GLES20.glGenTextures(3, yuvTextures, 0);
                for (int tex : yuvTextures) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                }
            }
            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            for (int i = 0; i < 3; i++) {
                // Chroma planes are half size in both directions (rounded up).
                int w = i == 0 ? width : (width + 1) / 2;
                int h = i == 0 ? height : (height + 1) / 2;
                ByteBuffer data = planes[i];
                if (strides[i] != w) data = pack(planes[i], strides[i], w, h);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, yuvTextures[i]);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, internalFormat, w, h, 0, format, GLES20.GL_UNSIGNED_BYTE, data);
            }
            return yuvTextures;
        }

        /** Copies rows of w bytes out of a plane whose rows are stride bytes apart. */
        private ByteBuffer pack(ByteBuffer plane, int stride, int w, int h) {
            if (packed == null || packed.capacity() < w * h) packed = ByteBuffer.allocateDirect(w * h);
            packed.clear();
            for (int row = 0; row < h; row++) {
                ByteBuffer line = plane.duplicate();
                line.position(row * stride).limit(row * stride + w);
                packed.put(line);
            }
            packed.flip();
            return packed;
        }

        public void release() {
            packed = null;
            if (yuvTextures != null) {
                GLES20.glDeleteTextures(3, yuvTextures, 0);
                yuvTextures = null;
            }
        }
    }

    /** The texture matrix followed by a rotation of the texture about its centre, in degrees. */
    public static float[] rotateTextureMatrix(float[] textureMatrix, float rotationDegree) {
        float[] rotation = new float[16];
        Matrix.setIdentityM(rotation, 0);
        Matrix.translateM(rotation, 0, 0.5f, 0.5f, 0);
        Matrix.rotateM(rotation, 0, rotationDegree, 0, 0, 1);
        Matrix.translateM(rotation, 0, -0.5f, -0.5f, 0);
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, textureMatrix, 0, rotation, 0);
        return result;
    }
}
