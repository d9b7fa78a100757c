/*
 * Works like the base filter plus one extra texture on unit 1, sampled as inputImageTexture2. Its
 * uniform location is found on program creation, and its id, set by setTexture2, is bound on every
 * draw.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * 两纹理渲染
 */
public class TwoInputFilter extends BaseFilter {

    private int uTextureLocation2;
    /**
     * Stays 0 until setTexture2 is called, and binding 0 gives unit 1 the default texture.
     */
    private int textId2;

    public TwoInputFilter(Context context) {
        super(context);
    }

    @Override
    public void onBindGlslValue(int previousFPS, int textureType, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onBindGlslValue(previousFPS, textureType, textureId, cubeBuffer, textureBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(textureType, textId2);
        GLES20.glUniform1i(uTextureLocation2, 1);
    }

    @Override
    public void onProgramCreated(int mProgramHandler) {
        super.onProgramCreated(mProgramHandler);
        uTextureLocation2 = GLES20.glGetUniformLocation(mProgramHandler, "inputImageTexture2");
    }

    public void setTexture2(int texId) {
        this.textId2 = texId;
    }
}
