/*
 * Java side of a native command client, identified by a pointer that is 0 when absent or stopped.
 * Each send, query and sync first checks the pointer and returns false, null or -1 instead of
 * calling native code with 0. start wraps the caller's callback in a JNICommandClientCallback and
 * hands its native counterpart to the client. stop shuts the client down, zeroes the pointer and
 * then frees that native callback.
 */
package com.vallenix.engine.client.command;

import com.vallenix.engine.sdk.api.CommandNetworkCondition;

public class CommandClient {
    private long nativeCommandClientPointer = 0;
    /**
     * Non-null from start until stop; its presence is what turns later start calls into no-ops.
     */
    JNICommandClientCallback commandClientCallback;

    public CommandClient(long clientPointer) {
        this.nativeCommandClientPointer = clientPointer;
    }

    /**
     * Native code fills the new object in place. A negative return discards it and yields null, as
     * a stopped client also does.
     */
    public CommandNetworkCondition getCommandNetworkCondition() {
        if (nativeCommandClientPointer == 0) {
            return null;
        }
        CommandNetworkCondition networkCondition = new CommandNetworkCondition();
        int ret = nativeGetCommandNetworkCondition(nativeCommandClientPointer, networkCondition);
        if (ret < 0) {
            return null;
        }
        return networkCondition;
    }

    public void networkTypeChanged(int networkType) {
        if (nativeCommandClientPointer != 0) {
            nativeNetworkTypeChanged(nativeCommandClientPointer, networkType);
        }
    }

    /**
     * The result is the native send's own flag; false also covers a stopped client.
     */
    public boolean sendRadioData(byte[] data) {
        if (nativeCommandClientPointer == 0) {
            return false;
        }
        return nativeSendRadioData(nativeCommandClientPointer, data);
    }

    public boolean sendUserData(byte[] data) {
        if (nativeCommandClientPointer == 0) {
            return false;
        }
        return nativeSendUserData(nativeCommandClientPointer, data);
    }

    /**
     * Only the first call has an effect; later calls, and calls once stopped, are ignored.
     */
    public void start(CommandClientCallback callback) {
        if (commandClientCallback != null || nativeCommandClientPointer == 0) {
            return;
        }
        commandClientCallback = new JNICommandClientCallback(callback);
        long nativeCallback = commandClientCallback.createNativeCallback();
        nativeStart(nativeCommandClientPointer, nativeCallback);
    }

    public void stop() {
        if (nativeCommandClientPointer != 0) {
            nativeStop(nativeCommandClientPointer);
        }
        // The pointer is cleared even when it was already 0, so a repeated stop only finds nothing
        // left to release.
        nativeCommandClientPointer = 0;
        // The native callback is freed only after the native stop, so a running client is never
        // left holding a freed callback.
        if (commandClientCallback != null) {
            commandClientCallback.destroyNativeCallback();
        }
        commandClientCallback = null;
    }

    /**
     * 0 means only that the client was running and the native call was made.
     */
    public int syncClock() {
        if (nativeCommandClientPointer == 0) {
            return -1;
        }
        nativeSyncClock(nativeCommandClientPointer);
        return 0;
    }

    private native void nativeStart(long nativeClient, long nativeCommandCallback);
    private native void nativeStop(long nativeClient);
    private native void nativeSyncClock(long nativeClient);
    private native boolean nativeSendRadioData(long nativeClient, byte[] data);
    private native boolean nativeSendUserData(long nativeClient, byte[] data);
    private native void nativeNetworkTypeChanged(long nativeClient, int networkType);
    private native int  nativeGetCommandNetworkCondition(long nativeClient, CommandNetworkCondition condition);
}
