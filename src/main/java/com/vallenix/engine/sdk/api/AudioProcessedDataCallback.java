/*
 * Adds processed PCM and AAC output to the status events it inherits.
 */
package com.vallenix.engine.sdk.api;

public interface AudioProcessedDataCallback extends AudioProcessStatusCallback {
    void onProcessedPCMData(byte[] data, int offset);
    void onProcessedAACData(byte[] data, int dataSize, int offset);
}
