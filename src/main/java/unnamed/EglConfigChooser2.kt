/*
 * Builds an EGL attribute list from a base spec, adds a renderable-type requirement and, if asked,
 * the Android recordable flag, then asks EGL for one matching config.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLDisplay
import android.opengl.EGLExt

abstract class EglConfigChooser2(
    private val configSpec: IntArray,
    private val contextClientVersion: Int
) : EglConfigChooser {

    override fun chooseConfig(display: EGLDisplay, recordable: Boolean): EGLConfig? {
        // Drops the spec's last element, which is expected to be EGL_NONE, so attributes can be
        // appended before a new terminator.
        val list = configSpec.asList().subList(0, configSpec.size - 1).toMutableList()
        val i = if (contextClientVersion >= 3) EGLExt.EGL_OPENGL_ES3_BIT_KHR or EGL14.EGL_OPENGL_ES2_BIT else EGL14.EGL_OPENGL_ES2_BIT
        list += EGL14.EGL_RENDERABLE_TYPE
        list += i
        if (recordable) {
            list += EGLExt.EGL_RECORDABLE_ANDROID
            list += 1
        }

        list += EGL14.EGL_NONE
        val configs = arrayOfNulls<EGLConfig?>(1)
        val numConfigs = IntArray(1)
        runWithEglCheck {
            EGL14.eglChooseConfig(display, list.toIntArray(), 0, configs, 0, configs.size, numConfigs, 0)
        }
        return configs[0]
    }

    companion object
}
