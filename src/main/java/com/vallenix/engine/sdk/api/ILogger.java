/*
 * Receives each log message with its int level, so logs can be routed elsewhere.
 */
package com.vallenix.engine.sdk.api;

public interface ILogger {
    void onLogMessage(int level, String message);
}
