/*
 * Adds the one extra event. Implementers must still supply every MediaPlayerCallback method, since
 * none has a default.
 */
package com.vallenix.engine.sdk.api;

/**
 * A MediaPlayerCallback that also wants the time of each received video frame.
 */
public interface MediaPlayerCallbackAdapter extends MediaPlayerCallback {
    void onVideoFrameReceived(int playerId, int time);
}
