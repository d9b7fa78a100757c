/*
 * Reports the width and height of a received video frame.
 */
package com.vallenix.engine.sdk.api;

public interface VideoFrameReceivedCallback {
    void onVideoFrameReceived(int width, int height);
}
