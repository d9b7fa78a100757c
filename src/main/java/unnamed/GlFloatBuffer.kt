/*
 * Collects floats from any thread and mirrors them into an OpenGL array buffer, with every GL call
 * posted to GlThread. put appends under the list's lock and marks the data dirty. When the data is
 * dirty, getId posts a bind and then a full re-upload, and it creates the buffer name lazily on
 * first use.
 */
package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

class GlFloatBuffer : GlPointBuffer, SpeedDefaults {
    private val values = arrayListOf<Float?>()

    private val bufferIdLazy = lazy {
        val ids = intArrayOf(0)
        GlThread.post { GLES20.glGenBuffers(1, ids, 0) }
        // A zero name means no buffer was generated: debug builds throw, and other builds report
        // it and still return 0.
        if (ids.first() == 0) {
            if (AppContextHolder.getInstance().isDebug()) {
                throw IllegalArgumentException("gen buffer failed")
            } else {
                StrokeConfig.getStrokeLogger().report("glRequirementMiss", GlRequirementError("gen buffer failed"))
            }
        }
        ids.first()
    }

    private val bufferId: Int
        get() = bufferIdLazy.value

    private var dirty = false

    override fun put(value: Float) {
        dirty = true
        synchronized(values) { values.add(value) }
    }

    private fun ArrayList<Float?>.toFloatBuffer(): FloatBuffer {
        // Copies under the lock so a concurrent put can't change the list mid-read, and nulls
        // become 0F, e.g. [1.5, null] uploads as [1.5, 0.0].
        val data = synchronized(this) { ArrayList(this) }.map { it ?: 0F }.toFloatArray()
        val buffer = FloatBuffer.allocate(data.size)
        buffer.put(data)
        buffer.position(0)
        return buffer
    }

    override fun getId(): Int {
        if (dirty) {
            dirty = false
            GlThread.post {
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId)
            }
            GlThread.post {
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, with(Countable.CountableUtil) { totalSize() }, values.toFloatBuffer(), GLES20.GL_STATIC_DRAW)
            }
        }
        return bufferId
    }

    override fun release() {
        // Without this check, reading bufferId would first generate a buffer only to delete it.
        if (!bufferIdLazy.isInitialized()) return
        val ids = intArrayOf(bufferId)
        GlThread.post { GLES20.glDeleteBuffers(1, ids, 0) }
        this.dirty = true
    }

    override val count: Int
        get() = values.size
    override fun getType(): Int = GLES20.GL_FLOAT

    companion object
}
