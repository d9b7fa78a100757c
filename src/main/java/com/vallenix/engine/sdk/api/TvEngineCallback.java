/*
 * TV room events. Unlike LivePlayEngineCallback, entering the room reports a code pair rather than
 * a boolean, and errors use that same shape.
 */
package com.vallenix.engine.sdk.api;

public interface TvEngineCallback extends VolumeStreamChangedCallback {
    void onCommandConnecting();
    void onCommandConnected();
    void onCommandReconnecting(String reason);
    void onEnterRoom(int code, int subCode);
    void onError(int code, int subCode);
    void onRadioChannelConnecting();
    void onRadioChannelConnected();
    void onRadioMessage(byte[] data);
    void onUserData(byte[] data);
}
