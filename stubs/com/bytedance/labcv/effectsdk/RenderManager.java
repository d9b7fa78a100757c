// Stand-in for the ByteDance effect SDK's RenderManager (not the library). The SDK's native engine and its
// licence check are not on this host, so init() fails (returns an error code) and every effect call
// reports failure; callers then fall back to drawing without effects.
package com.bytedance.labcv.effectsdk;

import android.content.Context;

public class RenderManager {
    /** Returned by init(): the effect engine is not available. */
    public static final int BEF_RESULT_FAIL = -1;

    public int init(Context context, String modelDir, String licensePath) { return BEF_RESULT_FAIL; }

    /** Draws srcTexture with the effects into dstTexture; false: nothing was drawn. */
    public boolean processTexture(int srcTexture, int dstTexture, int width, int height,
                                  BytedEffectConstants.Rotation rotation, long timeStamp) { return false; }

    /** Faces found by the last processTexture: none here. */
    public BefFaceInfo getFaceDetectResult() { return new BefFaceInfo(new BefFaceInfo.Face106[0]); }

    public boolean setBeauty(String resourcePath) { return false; }

    public boolean setReshape(String resourcePath) { return false; }

    public boolean setFilter(String resourcePath) { return false; }

    public boolean setSticker(String resourcePath) { return false; }

    public boolean setMakeUp(String resourcePath) { return false; }

    public boolean updateIntensity(int intensityType, float intensity) { return false; }

    public boolean updateReshape(float cheekIntensity, float eyeIntensity) { return false; }

    public void release() {}
}
