/*
 * Turns a LarkV2.SerializedEntry's url and bytes into a native object on the first build and
 * caches the handle for later builds. release frees that object and resets the handle to 0.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.LarkV2;

/**
 * Native copy of a LarkV2.SerializedEntry (url and serialized bytes), like
 * LarkV2ValueEntryNativeBuilder for value entries.
 */
public class LarkV2SerializedEntryNativeBuilder {
    private LarkV2.SerializedEntry entry;
    private long nativeObj = 0;

    public LarkV2SerializedEntryNativeBuilder(LarkV2.SerializedEntry entry) {
        this.entry = entry;
    }

    public long build() {
        if (null == entry) {
            return 0;
        }
        // A 0 from createSerializedEntry is stored as it is, so a failed creation is retried on
        // the next build.
        if (0 == nativeObj) {
            nativeObj = createSerializedEntry(entry.url, entry.serializedValue);
        }
        return nativeObj;
    }

    public void release() {
        if (0 != nativeObj) {
            destroySerializedEntry(nativeObj);
            nativeObj = 0;
        }
    }

    private static native long createSerializedEntry(String url, byte[] serializedValue);
    private static native void destroySerializedEntry(long nativeObj);
}
