/*
 * Resolves a named uniform's location on GlThread whenever a program is set; location stays -1
 * before that.
 */
package unnamed

import android.opengl.GLES20

class ShaderUniform(val name: String) : GlBindable {
    var location = -1
        private set

    override fun setProgram(program: Int) {
        location = GlThread.call {
            GLES20.glGetUniformLocation(
                program, name
            )
        }
    }
}
