package com.vallenix.engine.sdk.api;

/**
 * Singing-time events; the native engine calls it.
 */
public interface AudioSingingTimeCallback {
}
