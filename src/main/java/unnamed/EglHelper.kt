/*
 * Manages one EGL display, config, context and window surface for rendering to an encoder output.
 * createContext must run first, since setOutputSurface needs the stored display and config to
 * build a window surface and make it current, replacing any earlier one. swapBuffers and
 * setPresentationTime act on that surface, while release frees the context and display but leaves
 * the surface to releaseSurface.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface

// 负责opengl相关
class EglHelper(
    private val eglConfigChooser: EglConfigChooser,
    private val eglContextFactory: EglContextFactory2,
    private val eglWindowSurfaceFactory: EglWindowSurfaceFactory
) : EncoderSurface {

    private var display: EGLDisplay? = null

    private var config: EGLConfig? = null

    private var context: EGLContext? = null

    private var surface: EGLSurface? = null

    override fun release() {
        val display = display
        val context = context
        if (context != null && display != null) {
            eglContextFactory.destroyContext(display, context)
        }
        if (display != null) {
            EGL14.eglTerminate(display)
        }
        this.display = null
        this.context = null
    }

    // 返回EGL错误码, 成功时为EGL_SUCCESS
    override fun swapBuffers(): Int {
        // On failure the EGL error is read at once, before another EGL call can replace it.
        if (!EGL14.eglSwapBuffers(display, surface)) {
            return EGL14.eglGetError()
        }
        return EGL14.EGL_SUCCESS
    }

    override fun setPresentationTime(presentationTimeNs: Long) {
        // A zero timestamp skips the call, so no presentation time is attached.
        if (presentationTimeNs != 0L) {
            EGLExt.eglPresentationTimeANDROID(display, surface, presentationTimeNs)
        }
    }

    override fun releaseSurface() {
        destroySurface()
    }

    override fun createContext(sharedContext: EGLContext?): EGLContext {
        val display = createWithEglCheck { EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY) }
        // eglInitialize writes the major version to index 0 and the minor version to index 1.
        val version = IntArray(2)
        runWithEglCheck { EGL14.eglInitialize(display, version, 0, version, 1) }
        val config = eglConfigChooser.chooseConfig(display, false)
            ?: throw IllegalArgumentException("failed to get eglConfig")
        val context = eglContextFactory.createContext(display, config, sharedContext)
        this.context = context
        // A new context starts with no surface; setOutputSurface attaches one later.
        this.surface = null
        this.display = display
        this.config = config
        return context
    }

    override fun setOutputSurface(surface: Any): Boolean {
        val display = display ?: throw IllegalArgumentException("eglDisplay not initialized")
        val config = config ?: throw IllegalArgumentException("eglConfig not initialized")

        // Any previous surface is unbound and destroyed first, so the helper holds one window
        // surface at a time.
        destroySurface()
        this.surface = eglWindowSurfaceFactory.createWindowSurface(display, config, surface)
        if (this.surface == EGL14.EGL_NO_SURFACE) {
            return false
        }
        runWithEglCheck {
            EGL14.eglMakeCurrent(display, this.surface, this.surface, context)
        }
        return true
    }

    fun destroySurface() {
        // Returns early only for EGL_NO_SURFACE; a null surface still unbinds the current context.
        if (surface == EGL14.EGL_NO_SURFACE) {
            return
        }
        runWithEglCheck {
            EGL14.eglMakeCurrent(
                display,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
        }
        if (display != null && surface != null) {
            eglWindowSurfaceFactory.destroySurface(display!!, surface!!)

        }
        surface = null
    }

}
