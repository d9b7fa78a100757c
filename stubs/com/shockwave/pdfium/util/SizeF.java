// Stand-in for com.github.mhiew:pdfium-android's com.shockwave.pdfium.util.SizeF (the library's renderer is native);
// only the members android-pdf-viewer calls.
package com.shockwave.pdfium.util;

/**
 * Compares by identity, unlike the library's equals.
 */
public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
