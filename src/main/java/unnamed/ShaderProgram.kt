/*
 * Compiles a vertex shader and a fragment shader, links them into a GLES 2.0 program, and holds
 * the three handles until release. Every GL call goes through GlThread: call is used where a
 * handle must come back, and post for the rest. A failed compile or link throws in debug mode;
 * otherwise it is reported and the handle is still kept.
 */
package unnamed

import android.opengl.GLES20

/**
 * Helper class. Encapsulates shader program.
 */
class ShaderProgram
{
    // GL_NONE marks a slot that holds no handle, which release relies on to skip it.
    var program = GLES20.GL_NONE
    var vertexShader = GLES20.GL_NONE
    var fragmentShader = GLES20.GL_NONE

    fun load(vertexShaderCode: String, fragmentShaderCode: String)
    {
        // Releasing first queues deletion of any earlier program and shaders before their handles
        // are overwritten.
        release()
        vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
        fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)
        program = linkProgram(vertexShader, fragmentShader)
    }

    fun release()
    {
        if (program != GLES20.GL_NONE) {
            GlThread.post { GLES20.glDeleteProgram(program) }
            program = GLES20.GL_NONE
        }
        if (vertexShader != GLES20.GL_NONE) {
            GlThread.post { GLES20.glDeleteShader(vertexShader) }
            vertexShader = GLES20.GL_NONE
        }
        if (fragmentShader != GLES20.GL_NONE) {
            GlThread.post { GLES20.glDeleteShader(fragmentShader) }
            fragmentShader = GLES20.GL_NONE
        }
    }

    private fun linkProgram(vertexShader: Int, fragmentShader: Int): Int
    {
        // call returns the new handle, which the posted steps below need.
        val program = GlThread.call { GLES20.glCreateProgram() }
        GlThread.post { GLES20.glAttachShader(program, vertexShader) }
        GlThread.post { GLES20.glAttachShader(program, fragmentShader) }
        GlThread.post { GLES20.glLinkProgram(program) }
        // Starts as GL_FALSE, so anything but GL_TRUE in slot 0 counts as a link failure.
        val linkStatus = intArrayOf(GLES20.GL_FALSE)
        GlThread.post { GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0) }
        if (linkStatus[0] != GLES20.GL_TRUE) {
            val error = GLES20.glGetProgramInfoLog(program)
            if (HostConfig.isDebugMode) {
                throw IllegalArgumentException(error)
            }

            // Outside debug mode the failure is only reported, and the handle is still returned.
            StrokeConfig.getStrokeLogger().report("glRequirementMiss", GlRequirementError(error))
        }

        return program
    }

    private fun compileShader(type: Int, shaderCode: String): Int
    {
        val shader = GlThread.call { GLES20.glCreateShader(type) }
        GlThread.post { GLES20.glShaderSource(shader, shaderCode) }
        GlThread.post { GLES20.glCompileShader(shader) }
        // Same check as in linkProgram, against the compile status.
        val linkStatus = intArrayOf(GLES20.GL_FALSE)
        GlThread.post { GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, linkStatus, 0) }
        if (linkStatus[0] != GLES20.GL_TRUE) {
            val error = GLES20.glGetShaderInfoLog(shader)
            if (HostConfig.isDebugMode) {
                throw IllegalArgumentException(error)
            }

            StrokeConfig.getStrokeLogger().report("glRequirementMiss", GlRequirementError(error))
        }

        return shader
    }
}
