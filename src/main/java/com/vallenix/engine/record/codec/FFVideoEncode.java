/*
 * Reuses HWVideoEncode's output handling, media type 2 and key-frame flag, but reports no input
 * surface.
 */
package com.vallenix.engine.record.codec;

/**
 * Video encoder of the software path: frames come as bytes through sendData (no input surface)
 * rather than drawn onto a surface.
 */
public class FFVideoEncode extends HWVideoEncode {
    @Override
    public android.view.Surface getInputSurface() {
        return null;
    }
}
