/*
 * A single notification, raised when a live replay opens its media.
 */
package com.vallenix.engine.sdk.impl;

public interface LiveReplayCallback {
    void OnOpenMedia();
}
