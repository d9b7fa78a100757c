package com.vallenix.engine.sdk.api;

/**
 * Streaming room events; the native engine calls it.
 */
public interface StreamingEngineCallback {
}
