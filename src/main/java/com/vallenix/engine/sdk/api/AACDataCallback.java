/*
 * Delivers each chunk of AAC-encoded microphone audio as a byte array.
 */
package com.vallenix.engine.sdk.api;

public interface AACDataCallback {
    void onMicphoneAACData(byte[] data);
}
