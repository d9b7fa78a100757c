/*
 * Defaults to opaque black, no rotation and centre-inside scaling; each instance gets its own
 * colour array.
 */
package com.vallenix.engine.playerv2;

import com.vallenix.engine.render.common.ScaleUtil;

/**
 * How a video shows on a surface: background RGBA, rotation in degrees and scale type
 * (see ScaleUtil).
 */
public class DisplayConfig {
    public float[] backgroundColor = {0f, 0f, 0f, 1f};
    public int rotation;
    public int scaleType = ScaleUtil.SCALE_CENTER_INSIDE;
}
