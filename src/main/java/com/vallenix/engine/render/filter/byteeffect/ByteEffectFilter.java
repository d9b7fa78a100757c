/*
 * Defines the beauty-effect filter API as a pass-through BaseFilter. Every setter does nothing,
 * the start checks return -1, and the stop and state queries return 0, while renderFrame and
 * release simply defer to BaseFilter. Subclasses override these members. ByteEffectCallback
 * declares the ready and error notices passed to the builder.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.content.Context;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.sdk.api.ConcentrationCallback;
import com.vallenix.engine.sdk.api.FaceCheckCallback;

public class ByteEffectFilter extends BaseFilter {


    public ByteEffectFilter(Context context) {
        super(context);
    }

    public void setSmoothDegree(float smoothDegree) {
    }

    public void setReshapeDegree(float reshapeDegree, float fControlLevel) {
    }

    public void setWhitenDegree(float whitenDegree) {
    }

    public void setSharpDegree(float sharpDegree) {
    }

    public void setSticker(String sticker) {
    }

    public void setColorFilter(String filterFile) {
    }

    public int startFaceCheck(FaceCheckCallback callback) {
        return -1;
    }

    public int stopFaceCheck() {
        return 0;
    }

    public int startConcentrationCheck(ConcentrationCallback callback, String tag, long maxSessionLimitMs) {
        return -1;
    }

    public int stopConcentrationCheck() {
        return 0;
    }

    public int currentConcentrationState() {
        return 0;
    }

    public void statisticByteEffectInfo() {
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public Frame renderFrame(Frame inputFrame) {
        return super.renderFrame(inputFrame);
    }

    /**
     * The builder passes one of these to each filter it creates.
     */
    public interface ByteEffectCallback {
        void onByteEffectReady();

        void onByteEffectError(int error);
    }
}
