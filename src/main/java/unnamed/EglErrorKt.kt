/*
 * Wraps EGL calls with a check of the current thread's last EGL error. Any code other than success
 * throws in debug builds and is only reported through the stroke logger otherwise. runWithEglCheck
 * and createWithEglCheck run their block first and check afterwards, so the check sees what that
 * block left.
 */
package unnamed

import android.opengl.EGL14
import kotlin.Unit

/**
 * 检查 egl 错误并上报
 */
fun checkEglError() {
    with(EGL14.eglGetError()) {
        if (this != EGL14.EGL_SUCCESS) {
            val errorMessage = "error: ${eglErrorName(this)}"
            if (AppContextHolder.getInstance().isDebug()) {
                // Debug builds fail at the call site, while release builds report and carry on, so
                // callers cannot count on an exception here.
                throw IllegalArgumentException(errorMessage)
            } else {
                StrokeConfig.getStrokeLogger().report("glRequirementMiss",GlRequirementError(errorMessage))
            }
        }
    }
}

/**
 * 带有错误检查的执行指令
 */
fun runWithEglCheck(command: () -> Unit) {
    command.invoke()
    checkEglError()
}

/**
 * 带有错误检查并自动抛出异常的创建函数
 */
fun <T> createWithEglCheck(creator: () -> T): T {
    // apply returns the creator's own result after the check. Only a null result reaches the elvis
    // and throws, even when EGL raised no error.
    return creator().apply {
        checkEglError()
    } ?: throw IllegalArgumentException("create failure")
}

private fun eglErrorName(eglError: Int): String {
    return when (eglError) {
        EGL14.EGL_NOT_INITIALIZED -> "EGL_NOT_INITIALIZED"
        EGL14.EGL_BAD_ACCESS -> "EGL_BAD_ACCESS"
        EGL14.EGL_BAD_ALLOC -> "EGL_BAD_ALLOC"
        EGL14.EGL_BAD_ATTRIBUTE -> "EGL_BAD_ATTRIBUTE"
        EGL14.EGL_BAD_CONFIG -> "EGL_BAD_CONFIG"
        EGL14.EGL_BAD_CONTEXT -> "EGL_BAD_CONTEXT"
        EGL14.EGL_BAD_CURRENT_SURFACE -> "EGL_BAD_CURRENT_SURFACE"
        EGL14.EGL_BAD_DISPLAY -> "EGL_BAD_DISPLAY"
        EGL14.EGL_BAD_MATCH -> "EGL_BAD_MATCH"
        EGL14.EGL_BAD_NATIVE_PIXMAP -> "EGL_BAD_NATIVE_PIXMAP"
        EGL14.EGL_BAD_NATIVE_WINDOW -> "EGL_BAD_NATIVE_WINDOW"
        EGL14.EGL_BAD_PARAMETER -> "EGL_BAD_PARAMETER"
        EGL14.EGL_BAD_SURFACE -> "EGL_BAD_SURFACE"
        EGL14.EGL_CONTEXT_LOST -> "EGL_CONTEXT_LOST"
        else -> eglError.toString()
    }
}
