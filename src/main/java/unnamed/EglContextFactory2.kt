/*
 * Pluggable EGL context creation; a non-null sharedContext lets the new context share GL objects
 * such as textures with it.
 */
package unnamed

import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay

/** Creates and destroys the EGL contexts [EglHelper] renders with. */
interface EglContextFactory2 {
    fun createContext(display: EGLDisplay, eglConfig: EGLConfig, sharedContext: EGLContext?): EGLContext
    fun destroyContext(display: EGLDisplay, context: EGLContext)
}
