/*
 * Pairs a caller's CommandClientCallback with a native callback object and passes each event
 * straight through to it. CommandClient creates the native side when it starts and destroys it
 * when it stops. Each event method keeps its arguments unchanged and only maps to the callback's
 * own method name, for example onConnected to onCommandConnected.
 */
package com.vallenix.engine.client.command;

public class JNICommandClientCallback {
    private long nativeCommandCallback;
    private final CommandClientCallback callback;

    public JNICommandClientCallback(CommandClientCallback callback) {
        this.callback = callback;
    }

    /**
     * The handle is zeroed after it is freed, so a second call does nothing.
     */
    public void destroyNativeCallback() {
        if(nativeCommandCallback != 0) {
            nativeDestroy(nativeCommandCallback);
        }
        nativeCommandCallback = 0;
    }

    /**
     * The returned handle is also stored, so destroyNativeCallback can free it later.
     */
    public long createNativeCallback() {
        nativeCommandCallback = nativeCreate();
        return nativeCommandCallback;
    }

    public long getNativeCallback() {
        return nativeCommandCallback;
    }

    public void onConnected() {
        callback.onCommandConnected();
    }

    public void onConnecting() {
        callback.onCommandConnecting();
    }

    /**
     * The error codes and message are forwarded as received, with no mapping.
     */
    public void onDisconnected(int errorCode, int subErrorCode, String errorMessage, int lastSdkErrorCode) {
        callback.onCommandDisconnected(errorCode, subErrorCode, errorMessage, lastSdkErrorCode);
    }

    public void onRadioChannelConnected() {
        callback.onRadioChannelConnected();
    }

    public void onRadioChannelConnecting() {
        callback.onRadioChannelConnecting();
    }

    public void onRadioMessage(byte[] message) {
        callback.onRadioMessage(message);
    }

    public void onReconnecting(String reason) {
        callback.onCommandReconnecting(reason);
    }

    public void onServerTimestampOffset(long timestampOffset) {
        callback.onServerTimestampOffset(timestampOffset);
    }

    public void onUserData(byte[] message) {
        callback.onUserData(message);
    }

    private native long nativeCreate();
    private native void nativeDestroy(long nativeCommandCallback);
}
