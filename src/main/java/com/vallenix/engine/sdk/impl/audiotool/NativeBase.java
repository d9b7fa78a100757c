/*
 * Holds only nested types. The audiotool stream classes extend NativeStreamImpl, so callers can
 * create, query and destroy any of them through one abstract type.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class NativeBase {
    /** An object that owns a native counterpart, made and freed explicitly. */
    public interface NativePtr {
        void createNativePtr();
        void destroyNativePtr();
    }

    /** A native-backed stream; getNativeStream gives its native pointer seen as the given view (StreamAttributes bits). */
    public abstract static class NativeStreamImpl implements NativePtr {
        public abstract long getNativeStream(int type);
    }
}
