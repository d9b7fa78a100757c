package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

/**
 * An EGL context factory that creates contexts for the given client version.
 * @param contextClientVersion The value passed as EGL_CONTEXT_CLIENT_VERSION
 * @see EglContextFactory2
 */
class EglContextFactory(private val contextClientVersion: Int) : EglContextFactory2 {
    override fun createContext(display: EGLDisplay, eglConfig: EGLConfig, sharedContext: EGLContext?): EGLContext {
        // The attribute list must end with EGL_NONE, or EGL reads past the array.
        val attrib = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, contextClientVersion,
            EGL14.EGL_NONE
        )
        // A null sharedContext creates a context that shares no objects with others.
        return createWithEglCheck { EGL14.eglCreateContext(display, eglConfig, sharedContext, attrib, 0) }
    }

    override fun destroyContext(display: EGLDisplay, context: EGLContext) {
        runWithEglCheck { EGL14.eglDestroyContext(display, context) }
    }
}
