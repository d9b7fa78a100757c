/*
 * Every event method follows one pattern: read the volatile callback once and forward only if it
 * is non-null. Events that arrive before registerCallback, or after registerCallback(null), are
 * dropped without notice. A later registration replaces the earlier receiver rather than adding a
 * second one.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.sdk.api.LocalEngineCallback;

/**
 * The callback LocalEngineImpl hands to native code; it forwards to the caller's callback once
 * one is registered.
 */
public class LocalEngineCallbackImpl implements LocalEngineCallback {
    /**
     * volatile so that a receiver registered on one thread is seen by events delivered on another.
     */
    private volatile LocalEngineCallback callback;

    public void registerCallback(LocalEngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onVideoFrameReceived(int width, int height) {
        // Copying to a local keeps the null check and the call on the same reference, even if
        // registerCallback swaps it in between.
        LocalEngineCallback c = callback;
        if (c != null) c.onVideoFrameReceived(width, height);
    }

    @Override
    public void onRecordFileReady(String path) {
        LocalEngineCallback c = callback;
        if (c != null) c.onRecordFileReady(path);
    }

    @Override
    public void onRecordError(int error, int arg) {
        LocalEngineCallback c = callback;
        if (c != null) c.onRecordError(error, arg);
    }

    @Override
    public void onAudioRecordingStart() {
        LocalEngineCallback c = callback;
        if (c != null) c.onAudioRecordingStart();
    }

    @Override
    public void onAudioRecordingStop() {
        LocalEngineCallback c = callback;
        if (c != null) c.onAudioRecordingStop();
    }

    @Override
    public void audioStreamTypeChanged(int streamType) {
        LocalEngineCallback c = callback;
        if (c != null) c.audioStreamTypeChanged(streamType);
    }
}
