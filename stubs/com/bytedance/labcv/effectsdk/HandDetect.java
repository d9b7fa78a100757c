// Stand-in for the ByteDance effect SDK's HandDetect (not the library). The native detector and its licence
// check are not on this host: createHandle fails and nothing is detected.
package com.bytedance.labcv.effectsdk;

import android.content.Context;

import java.nio.ByteBuffer;

public class HandDetect {
    /** 0 on success; here the detector is not available. */
    public int createHandle(Context context, String licensePath) { return RenderManager.BEF_RESULT_FAIL; }

    public int setModel(BytedEffectConstants.HandModelType type, String modelPath) { return RenderManager.BEF_RESULT_FAIL; }

    public int setParam(BytedEffectConstants.HandParamType type, float value) { return RenderManager.BEF_RESULT_FAIL; }

    /** Hands found in the image: none here. */
    public BefHandInfo detectHand(ByteBuffer image, BytedEffectConstants.PixlFormat format, int width, int height, int stride,
                                  BytedEffectConstants.Rotation rotation, int detectModels, int detectConfig) {
        return new BefHandInfo(new BefHandInfo.BefHand[0]);
    }

    public void release() {}
}
