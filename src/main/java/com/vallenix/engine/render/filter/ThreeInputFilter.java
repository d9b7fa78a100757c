/*
 * Extends the base draw with two extra textures on units 1 and 2, sampled as inputImageTexture2
 * and inputImageTexture3. onProgramCreated looks up their uniform locations once. Each
 * onBindGlslValue binds the ids last passed to setTexture2 and setTexture3, so these setters must
 * run before drawing.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * 三纹理渲染
 */
public class ThreeInputFilter extends BaseFilter {

    private int uTextureLocation2;
    private int textId2;
    private int uTextureLocation3;
    private int textId3;

    public ThreeInputFilter(Context context) {
        super(context);
    }

    @Override
    public void onBindGlslValue(int previousFPS, int textureType, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onBindGlslValue(previousFPS, textureType, textureId, cubeBuffer, textureBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(textureType, textId2);
        // If the shader lacks a named uniform, its location is -1 and OpenGL ignores this
        // glUniform1i call.
        GLES20.glUniform1i(uTextureLocation2, 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(textureType, textId3);
        GLES20.glUniform1i(uTextureLocation3, 2);
    }

    @Override
    public void onProgramCreated(int mProgramHandler) {
        super.onProgramCreated(mProgramHandler);
        uTextureLocation2 = GLES20.glGetUniformLocation(mProgramHandler, "inputImageTexture2");
        uTextureLocation3 = GLES20.glGetUniformLocation(mProgramHandler, "inputImageTexture3");
    }

    public void setTexture2(int texId) {
        this.textId2 = texId;
    }

    public void setTexture3(int textId3) {
        this.textId3 = textId3;
    }
}
