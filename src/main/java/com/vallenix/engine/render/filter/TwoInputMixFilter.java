/*
 * Mixes the main input with an overlap texture through the fragment shader returned by
 * getFragmentShaderResId, fragment_shader_twoinput. The overlap id from setOverlapInput is bound
 * to texture unit 1 on each draw. It is fed to the shader's inputImageTexture2 sampler, whose
 * location is looked up when the program is created.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.vallenix.engine.sdk.R;

import java.nio.FloatBuffer;

public class TwoInputMixFilter extends BaseFilter {

    private int overlapTexLocation;
    private int overlapTex;

    public TwoInputMixFilter(Context context) {
        super(context);
    }

    @Override
    public void onBindGlslValue(int previousFPS, int textureType, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onBindGlslValue(previousFPS, textureType, textureId, cubeBuffer, textureBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(textureType, overlapTex);
        GLES20.glUniform1i(overlapTexLocation, 1);
    }

    @Override
    public void onProgramCreated(int mProgramHandler) {
        super.onProgramCreated(mProgramHandler);
        overlapTexLocation = GLES20.glGetUniformLocation(mProgramHandler, "inputImageTexture2");
    }

    @Override
    public int getFragmentShaderResId() {
        return R.raw.fragment_shader_twoinput;
    }


    public void setOverlapInput(int overlapTex) {
        this.overlapTex = overlapTex;
    }
}
