/*
 * Delivers collected live data as bytes, or an int error code instead.
 */
package com.vallenix.engine.sdk.api;

public interface CollectLiveDataCallback {
    void onCollectLiveData(byte[] data);
    void onError(int code);
}
