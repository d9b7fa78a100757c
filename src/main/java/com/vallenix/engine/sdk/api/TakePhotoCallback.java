/*
 * Hands a captured picture's data to the receiver as a ByteBuffer.
 */
package com.vallenix.engine.sdk.api;

import java.nio.ByteBuffer;

public interface TakePhotoCallback {
    void onPictureData(ByteBuffer data);
}
