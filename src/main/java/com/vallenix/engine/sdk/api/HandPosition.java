/*
 * Holds the four edges of a detected hand's box as public floats, each starting at zero.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.FloatRange;

/**
 * 检测到的手出现的位置坐标。
 **/
public class HandPosition {
    @FloatRange()
    public float left= 0.0F;
    @FloatRange()
    public float top= 0.0F;
    @FloatRange()
    public float right= 0.0F;
    @FloatRange()
    public float bottom= 0.0F;

}
