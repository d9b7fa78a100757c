/*
 * Callbacks for a replay seek and for drag updates.
 */
package com.vallenix.zebra.live.ui;

public interface IReplayCallback {
    void onSeek(float d);
    void onDrag(float dragX, float dX);
}
