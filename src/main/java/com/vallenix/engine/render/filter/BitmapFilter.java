package com.vallenix.engine.render.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.render.common.ScaleUtil;

/**
 * Draws each frame onto a bitmap background (the bitmap set by update), fitted by the scale type.
 * Without a bitmap the frame passes through unchanged. Reports its average time per frame.
 */
public class BitmapFilter extends BaseFilter {
    private Bitmap pendingBitmap;
    private int bitmapTexId;
    private int bitmapWidth;
    private int bitmapHeight;
    private int scaleType;
    private long delaySumMs;
    private long frameCount;
    private final float[] identity = new float[16];

    public BitmapFilter(Context context) {
        super(context);
        Matrix.setIdentityM(identity, 0);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /** Takes effect on the next frame, on the render thread. */
    public synchronized void update(Bitmap bitmap) {
        pendingBitmap = bitmap;
    }

    @Override
    public Frame renderFrame(Frame frame) {
        long start = SystemClock.elapsedRealtime();
        synchronized (this) {
            if (pendingBitmap != null) {
                if (bitmapTexId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{bitmapTexId}, 0);
                }
                bitmapTexId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, pendingBitmap);
                bitmapWidth = pendingBitmap.getWidth();
                bitmapHeight = pendingBitmap.getHeight();
                pendingBitmap = null;
            }
        }
        if (bitmapTexId == 0) {
            frame.fakeUnlock();
            return frame;
        }
        Frame out = getOutputFrame(bitmapWidth, bitmapHeight);
        out.bind();
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mTexMat, 0);
        // Bitmap rows are stored top-down.
        MatrixUtil.setFlipY(mTexMat, 0);
        draw(bitmapTexId, 0, 0, bitmapWidth, bitmapHeight);
        float[] scale = ScaleUtil.getScaleRatio(scaleType, bitmapWidth, bitmapHeight, frame.getWidth(), frame.getHeight());
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.scaleM(mMVPMatrix, 0, scale[0], scale[1], 1f);
        setTexMatrix(identity);
        draw(frame.getTexId(), 0, 0, bitmapWidth, bitmapHeight);
        out.unbind();
        out.timeStampNs = frame.timeStampNs;
        frame.unLock();
        delaySumMs += SystemClock.elapsedRealtime() - start;
        frameCount++;
        return out;
    }

    public float getDelayAvg() {
        return frameCount == 0 ? 0f : (float) delaySumMs / frameCount;
    }

    @Override
    public void release() {
        super.release();
        if (bitmapTexId != 0) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTexId}, 0);
            bitmapTexId = 0;
        }
    }
}
