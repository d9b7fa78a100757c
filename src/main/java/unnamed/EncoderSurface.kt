package unnamed

import android.opengl.EGLContext

/**
 * Declares EGL surface operations for encoding: bind an output, create a context, set frame
 * timestamps, swap buffers and release.
 */
interface EncoderSurface {

    fun setOutputSurface(surface: Any): Boolean

    fun createContext(sharedContext: EGLContext?): EGLContext

    fun setPresentationTime(timeNs: Long)

    fun swapBuffers(): Int

    fun releaseSurface()

    fun release()

}
