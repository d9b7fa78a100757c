/*
 * Public mutable fields; only beautyParam starts non-null.
 */
package com.vallenix.engine.beauty;

import com.vallenix.engine.sdk.api.BeautyParam;

/**
 * Beauty settings from the engine params: on/off, retry policy and degrees.
 */
public class BeautyManagerConfig {
    public boolean enable;
    public boolean tryOnError;
    public int tryTimesMax;
    public int tryTimeout;
    public BeautyParam beautyParam = new BeautyParam();
}
