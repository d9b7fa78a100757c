// Stand-in for the WebRTC fork's org.webrtc.GlUtil (not the library): GL helpers GlRectDrawer uses.
package org.webrtc;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtil {
    /** A direct native-order buffer holding the values, positioned at 0. */
    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords).position(0);
        return fb;
    }

    public static void checkNoGLES2Error(String msg) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) throw new RuntimeException(msg + ": GLES20 error: " + error);
    }
}
