package com.vallenix.engine.sdk.api;

/**
 * Remote voice-activity events; the native engine calls it.
 */
public interface AudioVadStatusCallback {
}
