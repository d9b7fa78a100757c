/*
 * Renders one texture onto a full-screen quad, using a program built lazily from a fixed vertex
 * shader and a fragment shader the subclass chooses. renderFrame takes a same-size frame from
 * FrameBufferCache, draws the input into it, copies the timestamp, gives back the input's lock and
 * returns the output with one lock. draw sets up the program, binds uniforms and attributes,
 * issues the draw call and cleans up, in that order. Subclasses change mMVPMatrix or mTexMat
 * between draws.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.common.GlUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture through a GL program into a frame (or the current surface). The program is
 * built on first draw, on the render thread. Subclasses add uniforms in onProgramCreated and
 * onBindGlslValue, or their own fragment shader through getFragmentShaderResId.
 */
public class BaseFilter extends RenderChain {
    /**
     * Positions pass through uMVPMatrix and texture coordinates through uTexMatrix, so scaling,
     * cropping and flipping are done with matrices instead of new geometry.
     */
    protected static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * position;\n"
            + "    textureCoordinate = (uTexMatrix * inputTextureCoordinate).xy;\n"
            + "}\n";
    protected static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";
    /**
     * Triangle-strip corners in clip space, in this order: bottom-left, bottom-right, top-left,
     * top-right.
     */
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates in the same corner order, so 0,0 maps to the bottom-left of the quad.
     */
    private static final float[] TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    protected final Context mContext;
    /**
     * Both matrices start as identity and are uploaded on every draw, so a subclass's change stays
     * in effect until it is reset.
     */
    protected float[] mMVPMatrix = new float[16];
    protected float[] mTexMat = new float[16];
    protected int mTextureType = GLES20.GL_TEXTURE_2D;
    protected int mProgramHandler;
    private int mPositionLocation;
    private int mTexCoordLocation;
    private int mMVPMatrixLocation;
    private int mTexMatrixLocation;
    private int mTextureLocation;
    /**
     * Direct, native-order buffers, as glVertexAttribPointer needs for client-side arrays.
     */
    private final FloatBuffer mCubeBuffer = floatBuffer(CUBE);
    private final FloatBuffer mTextureBuffer = floatBuffer(TEXTURE);

    public BaseFilter(Context context) {
        mContext = context;
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mTexMat, 0);
    }

    private static FloatBuffer floatBuffer(float[] data) {
        FloatBuffer fb = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(data).position(0);
        return fb;
    }

    public float[] getMVPMatrix() {
        return mMVPMatrix;
    }

    public void setMVPMatrix(float[] matrix) {
        // Copies 16 floats into the filter's own array, so later changes to the argument are not
        // seen; an array shorter than 16 throws.
        System.arraycopy(matrix, 0, mMVPMatrix, 0, 16);
    }

    public float[] getTexMatrix() {
        return mTexMat;
    }

    public void setTexMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, mTexMat, 0, 16);
    }

    /** A raw resource holding the fragment shader, or 0 for the built-in one. */
    public int getFragmentShaderResId() {
        return 0;
    }

    protected String getFragmentShader() {
        int resId = getFragmentShaderResId();
        if (resId == 0 || mContext == null) {
            return FRAGMENT_SHADER;
        }
        try (InputStream in = mContext.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure falls back to the built-in shader instead of failing the draw.
            return FRAGMENT_SHADER;
        }
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GlUtils.checkGlError("glCompileShader");
        return shader;
    }

    /**
     * Builds the program once per filter; after release resets the handle to 0, the next draw
     * builds it again.
     */
    private void ensureProgram() {
        if (mProgramHandler != 0) {
            return;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, getFragmentShader()));
        GLES20.glLinkProgram(program);
        GlUtils.checkGlError("glLinkProgram");
        mProgramHandler = program;
        // Runs only after linking and storing the handle, so overrides see a linked program; they
        // must call super to keep the base locations.
        onProgramCreated(program);
    }

    /**
     * Looks up the base attributes and uniforms by their shader names. A subclass shader that
     * lacks one gets -1, which GL ignores for uniforms.
     */
    public void onProgramCreated(int mProgramHandler) {
        mPositionLocation = GLES20.glGetAttribLocation(mProgramHandler, "position");
        mTexCoordLocation = GLES20.glGetAttribLocation(mProgramHandler, "inputTextureCoordinate");
        mMVPMatrixLocation = GLES20.glGetUniformLocation(mProgramHandler, "uMVPMatrix");
        mTexMatrixLocation = GLES20.glGetUniformLocation(mProgramHandler, "uTexMatrix");
        mTextureLocation = GLES20.glGetUniformLocation(mProgramHandler, "inputImageTexture");
    }

    /** Binds the input texture on unit 0, the matrices and the quad. */
    public void onBindGlslValue(int program, int textureType, int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureType, textureId);
        GLES20.glUniform1i(mTextureLocation, 0);
        GLES20.glUniformMatrix4fv(mMVPMatrixLocation, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(mTexMatrixLocation, 1, false, mTexMat, 0);
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(mTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(mTexCoordLocation);
    }

    /** Draws the bound quad with the vertex attribute at the given location. */
    public void draw(int position) {
        // Four vertices in a strip make two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(mTexCoordLocation);
    }

    /** Draws the texture into the viewport rectangle of the bound frame buffer or surface. */
    public void draw(int textureId, int x, int y, int width, int height) {
        ensureProgram();
        // The viewport, not the matrices, selects the destination rectangle; renderFrame passes
        // the full output size.
        GLES20.glViewport(x, y, width, height);
        GLES20.glUseProgram(mProgramHandler);
        onBindGlslValue(mProgramHandler, mTextureType, textureId, mCubeBuffer, mTextureBuffer);
        draw(mPositionLocation);
        // Unbinds the texture and the program, so a following draw with another texture type
        // starts clean.
        GLES20.glBindTexture(mTextureType, 0);
        GLES20.glUseProgram(0);
    }

    /** A frame from the cache, holding one lock. */
    public Frame getOutputFrame(int width, int height) {
        return FrameBufferCache.getInstance().getFrameBuffer(width, height);
    }

    @Override
    public Frame renderFrame(Frame frame) {
        // The output matches the input size; subclasses that crop or resize choose other sizes.
        Frame out = getOutputFrame(frame.getWidth(), frame.getHeight());
        out.bind();
        draw(frame.getTexId(), 0, 0, out.getWidth(), out.getHeight());
        out.unbind();
        out.timeStampNs = frame.timeStampNs;
        // The input's lock is given back only after drawing, so the cache cannot hand its texture
        // out while it is still being read.
        frame.unLock();
        return out;
    }

    @Override
    public void release() {
        super.release();
        // Deleting needs the program's context to be current, so release belongs on the render
        // thread; resetting to 0 lets a later draw rebuild the program.
        if (mProgramHandler != 0) {
            GLES20.glDeleteProgram(mProgramHandler);
            mProgramHandler = 0;
        }
    }
}
