package com.vallenix.engine.sdk.api;

public interface StreamingEngineCallback extends VolumeStreamChangedCallback {
}
