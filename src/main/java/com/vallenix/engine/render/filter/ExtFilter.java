/*
 * Swaps in a samplerExternalOES fragment shader and the external texture target, so BaseFilter's
 * draw path can sample SurfaceTexture images; the transform matrix is supplied through
 * setTexMatrix.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES11Ext;

/**
 * Copies an external (OES) texture, e.g. a SurfaceTexture image, with its transform matrix.
 */
public class ExtFilter extends BaseFilter {
    private static final String OES_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    public ExtFilter(Context context) {
        super(context);
        mTextureType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    /**
     * Replaces the resource lookup entirely, so getFragmentShaderResId has no effect in this
     * filter.
     */
    @Override
    protected String getFragmentShader() {
        return OES_FRAGMENT_SHADER;
    }
}
