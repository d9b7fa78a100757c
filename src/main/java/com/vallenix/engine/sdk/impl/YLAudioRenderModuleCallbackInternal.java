/*
 * Both fields are final and set only in the constructor, so a callback and its buffer stay paired
 * for the object's whole life. Neither is checked for null.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.sdk.api.YLAudioRenderModuleCallback;

import java.nio.ByteBuffer;

/**
 * Pairs the caller's pull-mode callback with the direct buffer that native code reads and writes.
 */
public class YLAudioRenderModuleCallbackInternal {
    public final YLAudioRenderModuleCallback callback;
    public final ByteBuffer byteBuffer;

    public YLAudioRenderModuleCallbackInternal(YLAudioRenderModuleCallback callback, ByteBuffer byteBuffer) {
        this.callback = callback;
        this.byteBuffer = byteBuffer;
    }
}
