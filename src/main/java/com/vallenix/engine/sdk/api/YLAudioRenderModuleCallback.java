package com.vallenix.engine.sdk.api;

/**
 * Pull-mode audio render source; the native engine reaches it through
 * YLAudioRenderModuleCallbackInternal and the shared buffer.
 */
public interface YLAudioRenderModuleCallback {
}
