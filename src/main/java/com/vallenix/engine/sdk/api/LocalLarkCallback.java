package com.vallenix.engine.sdk.api;

/**
 * Local lark (statistics) events for tests; the native engine calls it.
 */
public interface LocalLarkCallback {
}
