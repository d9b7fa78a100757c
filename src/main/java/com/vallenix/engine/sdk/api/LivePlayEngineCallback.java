/*
 * Groups the room lifecycle into separate channels. The command channel runs connecting,
 * connected, reconnecting with a reason, and disconnected with codes and a fail reason. The media
 * channel and radio channel have their own connect events. Shared audio and video connections
 * report int states. Entering the room reports a boolean, and frame sizes, user data and the
 * server time offset arrive separately, with audioStreamTypeChanged inherited.
 */
package com.vallenix.engine.sdk.api;

/**
 * Live room events, raised by the native engine (and by LivePlayEngineImpl for the command channel).
 */
public interface LivePlayEngineCallback extends VolumeStreamChangedCallback {
    void onCommandConnecting();
    void onCommandConnected();
    void onCommandReconnecting(String reason);
    void onCommandDisconnected(int errorCode, int subErrorCode, String errorMessage, int failReason);
    void onMediaConnecting();
    void onMediaConnected();
    void onMediaReconnecting();
    /**
     * The same pair of error codes as the command disconnect, plus a flag in place of a fail
     * reason.
     */
    void onMediaDisconnected(boolean isNormalShutdown, int errorCode, int subErrorCode);
    void onEnterRoom(boolean success);
    void onRadioChannelConnecting();
    void onRadioChannelConnected();
    void onRadioMessage(byte[] data);
    void onAudioSharedConnectionStateChanged(int state);
    void onVideoSharedConnectionStateChanged(int state);
    void onVideoFrameReceived(int width, int height);
    void onUserData(byte[] data);
    void onServerTimestampOffset(long offset);
}
