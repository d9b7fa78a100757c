/*
 * Maps a fractional sub-rectangle of the input onto a whole output frame by shrinking and
 * offsetting the texture matrix, and sizes the output in proportion; without a usable config it
 * copies the full frame.
 */
package com.vallenix.engine.render.filter;

import android.content.Context;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.sdk.api.ScreenRecordCropConfig;

/**
 * Cuts a region (fractions of the input) out of each frame; reports its average time per frame.
 */
public class CropFilter extends BaseFilter {
    private ScreenRecordCropConfig cropConfig;
    private long delaySumMs;
    private long frameCount;

    public CropFilter(Context context) {
        super(context);
    }

    public void setCropRegion(ScreenRecordCropConfig config) {
        cropConfig = config;
    }

    @Override
    public Frame renderFrame(Frame frame) {
        long start = SystemClock.elapsedRealtime();
        // Read once, so one frame never mixes two configs if setCropRegion is called in between.
        ScreenRecordCropConfig c = cropConfig;
        int w = frame.getWidth();
        int h = frame.getHeight();
        // Reset on every frame, so removing the region does not keep the last crop.
        Matrix.setIdentityM(mTexMat, 0);
        if (c != null && c.getWidth() > 0 && c.getHeight() > 0) {
            // Example: a 1920x1080 input with width 0.5 and height 0.25 gives a 960x270 output;
            // max keeps tiny fractions at no less than 1 pixel.
            w = Math.max(1, Math.round(frame.getWidth() * c.getWidth()));
            h = Math.max(1, Math.round(frame.getHeight() * c.getHeight()));
            // Texture rows run bottom-up, so the top offset is taken from the other end.
            Matrix.translateM(mTexMat, 0, c.getOffsetX(), 1f - c.getOffsetY() - c.getHeight(), 0f);
            // Translating and then scaling maps texture coordinates 0..1 to offset..offset+size on
            // each axis.
            Matrix.scaleM(mTexMat, 0, c.getWidth(), c.getHeight(), 1f);
        }
        Frame out = getOutputFrame(w, h);
        out.bind();
        draw(frame.getTexId(), 0, 0, w, h);
        out.unbind();
        out.timeStampNs = frame.timeStampNs;
        frame.unLock();
        delaySumMs += SystemClock.elapsedRealtime() - start;
        frameCount++;
        return out;
    }

    /** Average milliseconds spent per frame so far. */
    public float getDelayAvg() {
        return frameCount == 0 ? 0f : (float) delaySumMs / frameCount;
    }
}
