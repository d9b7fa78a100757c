/*
 * Pluggable EGL window surface creation; nativeWindow is untyped, so each implementation decides
 * which window objects it accepts.
 */
package unnamed

import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/** Creates and destroys the window surface [EglHelper] draws to; null when the surface can't be made. */
interface EglWindowSurfaceFactory {
    fun createWindowSurface(display: EGLDisplay, config: EGLConfig, nativeWindow: Any): EGLSurface?
    fun destroySurface(display: EGLDisplay, surface: EGLSurface)
}
