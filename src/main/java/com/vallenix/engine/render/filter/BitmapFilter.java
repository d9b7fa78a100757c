/*
 * Composites an uploaded bitmap texture over each input frame into a new cached frame. It draws
 * the input first with identity matrices, then draws the bitmap scaled by ScaleUtil and blended
 * over it. update replaces the texture and release deletes it. Timing is collected only for frames
 * that drew the overlay.
 */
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
 * Draws an overlay image (set by update) over each frame, blended by its alpha and fitted by the
 * scale type. Without an image frames pass through. Reports its average time per frame.
 */
public class BitmapFilter extends BaseFilter {
    private int bitmapTexId;
    private int bitmapWidth;
    private int bitmapHeight;
    private int scaleType;
    private long delaySumMs;
    private long frameCount;

    public BitmapFilter(Context context) {
        super(context);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /** Uploads the image at once, so the caller may recycle it; call on the render thread. */
    public void update(Bitmap bitmap) {
        if (bitmapTexId != 0) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTexId}, 0);
            bitmapTexId = 0;
        }
        if (bitmap != null) {
            bitmapTexId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, bitmap);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }
    }

    @Override
    public Frame renderFrame(Frame frame) {
        if (bitmapTexId == 0) {
            // Returns the input itself; its lock moves on with it, so the count is left alone.
            frame.fakeUnlock();
            return frame;
        }
        long start = SystemClock.elapsedRealtime();
        int w = frame.getWidth();
        int h = frame.getHeight();
        Frame out = getOutputFrame(w, h);
        out.bind();
        // Reset on every frame because the previous frame's scale and flip are still in the shared
        // matrices.
        Matrix.setIdentityM(mMVPMatrix, 0);
        Matrix.setIdentityM(mTexMat, 0);
        draw(frame.getTexId(), 0, 0, w, h);
        // The frame size serves as the view. For example, a 1280x720 frame and a 640x640 bitmap
        // with center inside give {0.5625, 1}, a centered square; the default scale type 0
        // stretches.
        float[] scale = ScaleUtil.getScaleRatio(scaleType, w, h, bitmapWidth, bitmapHeight);
        Matrix.scaleM(mMVPMatrix, 0, scale[0], scale[1], 1f);
        // Bitmap rows are stored top-down.
        MatrixUtil.setFlipY(mTexMat, 0);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending, so the input shows through transparent bitmap pixels.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        draw(bitmapTexId, 0, 0, w, h);
        // Blending is switched off again so later filters draw opaque copies.
        GLES20.glDisable(GLES20.GL_BLEND);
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
        update(null);
    }
}
