/*
 * Carries four float beauty strengths as public fields starting at 0; the bare @FloatRange sets no
 * bounds.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.FloatRange;

public class BeautyParam {
    @FloatRange
    public float whitenDegree = 0f; //美白强度
    @FloatRange
    public float smoothDegree = 0f; //磨皮程度
    @FloatRange
    public float eyeDegree = 0f; //大眼程度
    @FloatRange
    public float cheekDegree = 0f; //瘦脸程度
}
