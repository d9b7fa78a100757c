// Stand-in for com.github.mhiew:pdfium-android's com.shockwave.pdfium.util.Size (the library's renderer is native);
// only the members android-pdf-viewer calls.
package com.shockwave.pdfium.util;

/**
 * Compares by identity, unlike the library's equals.
 */
public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
