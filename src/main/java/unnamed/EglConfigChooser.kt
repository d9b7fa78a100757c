/*
 * Picks an EGL config for a display given a recordable flag, returning a nullable result.
 */
package unnamed

import android.opengl.EGLConfig
import android.opengl.EGLDisplay

interface EglConfigChooser {
    fun chooseConfig(display: EGLDisplay, recordable: Boolean): EGLConfig?
}
