/*
 * Static bridge that forwards logging configuration and entries to native code. Each post or
 * update method wraps its entry in a builder and passes the long from build(), together with the
 * category's integer code, to the native call. It releases the builder once that call returns.
 * init, udpateConfig and the test callback setter pass their arguments through unchanged.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.common.util.LarkV2HeaderNativeBuilder;
import com.vallenix.engine.common.util.LarkV2SerializedEntryNativeBuilder;
import com.vallenix.engine.common.util.LarkV2ValueEntryNativeBuilder;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.api.LocalLarkCallback;

public class LarkV2Impl {
    /**
     * Settings passed whole to the native side by udpateConfig; the fields are set only through
     * the constructor.
     */
    public static class Config {
        private int userId;
        private String serverHost;

        public Config(int userId, String host) {
            this.userId = userId;
            this.serverHost = host;
        }

        public String getServerHost() {
            return serverHost;
        }

        public int getUserId() {
            return userId;
        }
    }

    public enum Category {
        SYSTEM,
        ENGINE,
        TUTOR,
    }

    /**
     * Maps the enum to the integer codes the native calls take: SYSTEM is 0, ENGINE is 1 and TUTOR
     * is 2. A null category throws NullPointerException at the switch.
     */
    private static int categoryToInt(Category category) {
        switch (category) {
            case SYSTEM: return 0;
            case ENGINE: return 1;
            case TUTOR: return 2;
        }
        return 0;
    }

    public static void init() {
        LarkV2Impl.nativeInit();
    }

    public static void udpateConfig(Config config) {
        LarkV2Impl.nativeUpdateConfig(config);
    }

    public static void SetLocalLarkCallbackForTest(LocalLarkCallback callback) {
        LarkV2Impl.nativeSetLocalLarkCallbackForTest(callback);
    }

    public static void postSerializedEntry(LarkV2.SerializedEntry entry, Category category) {
        LarkV2SerializedEntryNativeBuilder nativeBuilder = new LarkV2SerializedEntryNativeBuilder(entry);
        LarkV2Impl.nativePostSerializedEntry(nativeBuilder.build(), categoryToInt(category));
        // The builder is released only after the native call has returned, so the handle from
        // build() must not be used after this line.
        nativeBuilder.release();
    }

    public static void updateHeader(LarkV2.Header entry, Category category) {
        LarkV2HeaderNativeBuilder nativeBuilder = new LarkV2HeaderNativeBuilder(entry);
        LarkV2Impl.nativeUpdateHeader(nativeBuilder.build(), categoryToInt(category));
        nativeBuilder.release();
    }

    /**
     * Uses the same builder and release sequence as updateHeader, but sends the handle to the
     * native common-state update instead of the header update.
     */
    public static void updateCommonState(LarkV2.Header entry, Category category) {
        LarkV2HeaderNativeBuilder nativeBuilder = new LarkV2HeaderNativeBuilder(entry);
        LarkV2Impl.nativeUpdateCommonState(nativeBuilder.build(), categoryToInt(category));
        nativeBuilder.release();
    }

    public static void postValueEntry(LarkV2.ValueEntry entry, Category category) {
        LarkV2ValueEntryNativeBuilder nativeBuilder = new LarkV2ValueEntryNativeBuilder(entry);
        LarkV2Impl.nativePostValueEntry(nativeBuilder.build(), categoryToInt(category));
        nativeBuilder.release();
    }

    private static native void nativeInit();
    private static native void nativeUpdateConfig(Config config);
    private static native void nativeSetLocalLarkCallbackForTest(LocalLarkCallback callback);

    private static native void nativePostSerializedEntry(long entry, int category);
    private static native void nativeUpdateHeader(long entry, int category);
    private static native void nativeUpdateCommonState(long entry, int category);
    private static native void nativePostValueEntry(long entry, int category);
}
