/*
 * Runs queryMaxTextureSize at most once and keeps its answer for the process. The query sets up an
 * EGL display, a 1×1 pbuffer surface and a GLES 2 context only so that glGetIntegerv has a current
 * context to ask, and then tears them down.
 */
package unnamed

import android.content.Context
import android.opengl.EGL14
import android.opengl.GLES20

/**
 * The largest bitmap side the device can draw: the GL maximum texture size, read once from a
 * throwaway EGL context; 2048 (the least any GLES 2 device offers) when no context can be made.
 */
object BitmapSizeProvider {
    private const val MIN_GUARANTEED = 2048

    /**
     * by lazy runs the query once, thread-safely, on whichever thread asks first. An exception, 0
     * or a negative value all give 2048.
     */
    private val maxSize: Int by lazy { runCatching { queryMaxTextureSize() }.getOrNull()?.takeIf { it > 0 } ?: MIN_GUARANTEED }

    @JvmStatic
    fun getMaxBitmapSize(context: Context): Int = maxSize

    private fun queryMaxTextureSize(): Int {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // Returning 0 on any EGL failure makes maxSize fall back to MIN_GUARANTEED.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return 0
        try {
            val configs = arrayOfNulls<android.opengl.EGLConfig>(1)
            val count = IntArray(1)
            // Asks for a GLES 2 config that can back a pbuffer, because the query draws to no
            // window.
            val attrs = intArrayOf(EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE)
            if (!EGL14.eglChooseConfig(display, attrs, 0, configs, 0, 1, count, 0) || count[0] == 0) return 0
            val context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
            val surface = EGL14.eglCreatePbufferSurface(display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0)
            // glGetIntegerv reads from the current context, so the throwaway context must be made
            // current first.
            EGL14.eglMakeCurrent(display, surface, surface, context)
            val size = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0)
            // Unbinds the context and surface first, so neither is still current when it is
            // destroyed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
            return size[0]
        } finally {
            // Runs on every exit from the try, the early return included, so the display is
            // terminated whenever initialization succeeded.
            EGL14.eglTerminate(display)
        }
    }
}
