/*
 * Offers the effect filter API with no effect behind it. The constructor ignores its callback and
 * calls deactive() at once. Every override either does nothing or returns the same value as
 * ByteEffectFilter: -1 for the start checks and 0 otherwise.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.content.Context;

import com.vallenix.engine.sdk.api.ConcentrationCallback;
import com.vallenix.engine.sdk.api.FaceCheckCallback;

public class ByteEffectFilterFake extends ByteEffectFilter {

    private static final String TAG = "beauty";

    /**
     * The callback is never stored, so neither onByteEffectReady nor onByteEffectError is called
     * from here.
     */
    public ByteEffectFilterFake(Context context, ByteEffectCallback callback) {
        super(context);
        deactive();
    }

    @Override
    public void release() {
        // Only defers to the base release, since this class holds no state of its own to free.
        super.release();
    }

    @Override
    public void setSmoothDegree(float smoothDegree) {
    }

    @Override
    public void setReshapeDegree(float reshapeDegree, float fControlLevel) {
    }

    @Override
    public void setWhitenDegree(float whitenDegree) {
    }

    @Override
    public void setSharpDegree(float sharpDegree) {
    }

    @Override
    public void setSticker(String sticker) {
    }

    @Override
    public void setColorFilter(String filterFile) {
    }

    @Override
    public int startFaceCheck(FaceCheckCallback callback) {
        return -1;
    }

    @Override
    public int stopFaceCheck() {
        return 0;
    }

    @Override
    public int startConcentrationCheck(ConcentrationCallback callback, String tag, long maxTimeSessionMs) {
        return -1;
    }

    @Override
    public int stopConcentrationCheck() {
        return 0;
    }

    @Override
    public int currentConcentrationState() {
        return 0;
    }

    @Override
    public void statisticByteEffectInfo() {
    }
}
