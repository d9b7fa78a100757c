/*
 * Receives each log message as one string through onLogMessage.
 */
package com.vallenix.engine.common;

public interface LogToLocalCallback {
    void onLogMessage(String message);
}
