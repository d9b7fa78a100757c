/*
 * Mirrors a LarkV2.ValueEntry into a native object through JNI and owns its handle, where 0 means
 * no object. build creates the object from the entry's url, adds the string values and the
 * non-null number values, and caches the handle. release destroys the object, after which build
 * creates a new one.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.LarkV2;

import java.util.Map;

public class LarkV2ValueEntryNativeBuilder {
    private LarkV2.ValueEntry valueEntry;
    private long nativeObj = 0;

    public LarkV2ValueEntryNativeBuilder(LarkV2.ValueEntry entry) {
        valueEntry = entry;
    }

    public long build() {
        if (null == valueEntry) {
            return 0;
        }
        // Later calls return the cached handle without reading the entry again, so changes made to
        // it after the first build are not carried over.
        if (0 != nativeObj) {
            return nativeObj;
        }
        nativeObj = createValueEntry(valueEntry.url);
        if (0 == nativeObj) {
            return 0;
        }

        if (null != valueEntry.strValues) {
            for (Map.Entry<String, String> entry : valueEntry.strValues.entrySet()) {
                addStrValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }

        if (null != valueEntry.numValues) {
            for (Map.Entry<String, Long> numEntry : valueEntry.numValues.entrySet()) {
                Long value = numEntry.getValue();
                // Null numbers are skipped, since unboxing one would throw.
                if (null != value) {
                    addNumValue(nativeObj, numEntry.getKey(), value);
                }
            }
        }
        return nativeObj;
    }

    public void release() {
        if (0 != nativeObj) {
            destroyValueEntry(nativeObj);
            nativeObj = 0;
        }
    }

    private static native long createValueEntry(String url);
    private static native void addStrValue(long nativeObj, String key, String value);
    private static native void addNumValue(long nativeObj, String key, long value);
    private static native void destroyValueEntry(long nativeObj);
}
