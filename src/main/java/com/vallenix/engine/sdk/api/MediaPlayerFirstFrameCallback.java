package com.vallenix.engine.sdk.api;

/**
 * First-frame event of a media player; the native engine calls it.
 */
public interface MediaPlayerFirstFrameCallback {
}
