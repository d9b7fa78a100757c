/*
 * Copies a LarkV2.Header into a native object on the first build call and returns its handle;
 * later builds reuse that handle. The native object is freed only through release, which resets
 * the handle to 0 so a later build creates a fresh one.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.LarkV2;

import java.util.Map;

/**
 * Native copy of a LarkV2.Header (values to set and keys to remove), like
 * LarkV2ValueEntryNativeBuilder for value entries.
 */
public class LarkV2HeaderNativeBuilder {
    private LarkV2.Header header;
    private long nativeObj = 0;

    public LarkV2HeaderNativeBuilder(LarkV2.Header entry) {
        header = entry;
    }

    /** Builds the native header once and returns the cached handle; 0 means none. */
    public long build() {
        if (null == header) {
            return 0;
        }
        // Returns the cached handle as it is; changes made to the header after the first build are
        // not copied until release and a new build.
        if (0 != nativeObj) {
            return nativeObj;
        }
        nativeObj = createHeader();
        // Creation failed: nativeObj stays 0, so the next build tries again.
        if (0 == nativeObj) {
            return 0;
        }
        if (null != header.strValues) {
            for (Map.Entry<String, String> entry : header.strValues.entrySet()) {
                addStrValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }
        if (null != header.numValues) {
            for (Map.Entry<String, Long> entry : header.numValues.entrySet()) {
                // Null numbers are skipped, since unboxing one for addNumValue would throw
                // NullPointerException.
                if (null != entry.getValue()) {
                    addNumValue(nativeObj, entry.getKey(), entry.getValue());
                }
            }
        }
        // Removals run after all additions, string keys first and then number keys.
        if (null != header.removeStrValues) {
            for (String key : header.removeStrValues) {
                removeStrValue(nativeObj, key);
            }
        }
        if (null != header.removeNumValues) {
            for (String key : header.removeNumValues) {
                removeNumValue(nativeObj, key);
            }
        }
        return nativeObj;
    }

    public void release() {
        if (0 != nativeObj) {
            destroyHeader(nativeObj);
            nativeObj = 0;
        }
    }

    private static native long createHeader();
    private static native void addStrValue(long nativeObj, String key, String value);
    private static native void addNumValue(long nativeObj, String key, long value);
    private static native void removeStrValue(long nativeObj, String key);
    private static native void removeNumValue(long nativeObj, String key);
    private static native void destroyHeader(long nativeObj);
}
