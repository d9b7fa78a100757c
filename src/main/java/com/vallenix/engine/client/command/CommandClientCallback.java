/*
 * Receives command-channel and radio-channel events: connection progress, reconnect reasons,
 * disconnect error codes, raw radio and user-data bytes, and the server timestamp offset.
 */
package com.vallenix.engine.client.command;

public interface CommandClientCallback {
    void onCommandConnecting();
    void onCommandConnected();
    void onCommandReconnecting(String reason);
    void onCommandDisconnected(int errorCode, int subErrorCode, String errorMessage, int failReason);
    void onRadioChannelConnecting();
    void onRadioChannelConnected();
    void onRadioMessage(byte[] message);
    void onServerTimestampOffset(long offset);
    void onUserData(byte[] message);
}
