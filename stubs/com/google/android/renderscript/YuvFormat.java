// Stand-in for the RenderScript Toolkit's YuvFormat (not the library): the YUV layouts Toolkit converts.
package com.google.android.renderscript;

public enum YuvFormat {
    /** Y plane, then interleaved V/U at half resolution. */
    NV21
}
