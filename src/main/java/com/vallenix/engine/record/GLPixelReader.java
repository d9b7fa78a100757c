/*
 * Forwards each call, with the stored handle, to a native pixel reader that is built once for a
 * fixed width, height and the device SDK level.
 */
package com.vallenix.engine.record;

import android.os.Build;

import java.nio.ByteBuffer;

public class GLPixelReader {

    private long mNativeHandle;

    public GLPixelReader(int width, int height) {
        mNativeHandle = createReadPixel(width, height, Build.VERSION.SDK_INT);
    }

    private static native void bind(long handle);

    private static native long createReadPixel(int width, int height, int sdkInt);

    private static native void destroyReadPixel(long handle);

    private static native ByteBuffer readPixel(long handle);

    private static native void unBind(long handle);


    public void bind() {
        bind(mNativeHandle);
    }

    public ByteBuffer readPixel() {
        return readPixel(mNativeHandle);
    }

    /**
     * Destroys the native object but keeps the handle value, so release must be the last call.
     */
    public void release() {
        destroyReadPixel(mNativeHandle);
    }

    public void unbind() {
        unBind(mNativeHandle);
    }

}
