/*
 * Creates and destroys EGL window surfaces for a given display and config. Creation goes through
 * createWithEglCheck and destruction through runWithEglCheck.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

class EglWindowSurfaceProvider : EglWindowSurfaceFactory {
    override fun createWindowSurface(
        display: EGLDisplay,
        config: EGLConfig,
        nativeWindow: Any
    ): EGLSurface? {
        try {
            // The list holds only the EGL_NONE terminator, so the surface gets default attributes.
            val surfaceAttribs = intArrayOf(
                EGL14.EGL_NONE
            )
            return createWithEglCheck {
                EGL14.eglCreateWindowSurface(display, config, nativeWindow, surfaceAttribs, 0)
            }
        } catch (e: RuntimeException) {
        }
        // Reached when a RuntimeException escapes creation, so callers get null instead of an
        // exception.
        return null
    }

    override fun destroySurface(display: EGLDisplay, surface: EGLSurface) {
        // Errors from destroying the surface are handled by runWithEglCheck rather than passed to the
        // caller.
        runWithEglCheck { EGL14.eglDestroySurface(display, surface) }
    }
}
