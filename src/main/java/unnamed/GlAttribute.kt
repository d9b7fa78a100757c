/*
 * setProgram must run on the GL thread after linking and before the other calls, which all use the
 * looked-up location.
 */
package unnamed

import android.opengl.GLES20

/**
 * A vertex attribute of [size] components of [type]: looks up its location in a program and reads
 * its values from a GL buffer.
 */
class GlAttribute(val name: String, val size: Int, val type: Int) : GlBindable {
    /** Stays -1 until setProgram runs; GL also reports -1 for an unknown name. */
    var location = -1
        private set

    override fun setProgram(program: Int) {
        location = GlThread.call { GLES20.glGetAttribLocation(program, name) }
    }

    /** Points the attribute at the buffer's values (uploaded first if they changed). */
    fun setData(buffer: SpeedDefaults) {
        val id = buffer.getId()
        // The buffer is bound first because glVertexAttribPointer's last 0 is then an offset into
        // it; stride 0 means the values are tightly packed.
        GlThread.post { GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id) }
        GlThread.post { GLES20.glVertexAttribPointer(location, size, type, false, 0, 0) }
    }

    fun enable() {
        GlThread.post { GLES20.glEnableVertexAttribArray(location) }
    }

    fun disable() {
        GlThread.post { GLES20.glDisableVertexAttribArray(location) }
    }
}
