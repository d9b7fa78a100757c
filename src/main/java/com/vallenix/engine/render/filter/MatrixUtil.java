/*
 * Post-multiplies a translation and a negative scale, so a coordinate t on the flipped axis
 * becomes 1 - t and the other axis is unchanged.
 */
package com.vallenix.engine.render.filter;

import android.opengl.Matrix;

/**
 * Mirrors a 4x4 texture or model matrix about the middle of the 0..1 texture space.
 */
public class MatrixUtil {
    public static void setFlipX(float[] m, int offset) {
        Matrix.translateM(m, offset, 1f, 0f, 0f);
        Matrix.scaleM(m, offset, -1f, 1f, 1f);
    }

    public static void setFlipY(float[] m, int offset) {
        Matrix.translateM(m, offset, 0f, 1f, 0f);
        Matrix.scaleM(m, offset, 1f, -1f, 1f);
    }
}
