/*
 * Wraps one int biz type, fixed at construction, and compares it with the EngineConstData track
 * constants. isCameraHD is true only on an exact match.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.sdk.api.EngineConstData;

/**
 * Questions about a BizInfo biz type (a video track type).
 */
public class BizTypeWrapper {
    private final int bizType;

    public BizTypeWrapper(int bizType) {
        this.bizType = bizType;
    }

    public boolean isCameraHD() {
        return bizType == EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD;
    }
}
