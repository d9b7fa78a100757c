/*
 * Commands run inline; post is for calls without a result, and call returns the command's value
 * after the check.
 */
package unnamed

import android.opengl.GLES20

/**
 * Runs GL commands on the calling GL thread and checks glGetError after each one, the way EglErrorKt
 * checks EGL calls: debug builds throw, other builds report the error and go on.
 */
object GlThread {

    fun post(command: () -> Unit) {
        command.invoke()
        checkGlError()
    }

    fun <T> call(creator: () -> T): T = creator().also { checkGlError() }

    private fun checkGlError() {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            // For example GL_INVALID_VALUE, 1281, is reported as gl error: 0x501.
            val errorMessage = "gl error: 0x${Integer.toHexString(error)}"
            if (AppContextHolder.getInstance().isDebug()) {
                // A throw stops the GL work at the failing call, so debug builds surface the error
                // at once.
                throw IllegalArgumentException(errorMessage)
            } else {
                StrokeConfig.getStrokeLogger().report("glRequirementMiss", GlRequirementError(errorMessage))
            }
        }
    }
}
