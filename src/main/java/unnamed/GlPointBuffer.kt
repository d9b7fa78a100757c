/*
 * Point data is appended one float at a time through put.
 */
package unnamed

interface GlPointBuffer : Countable {
    fun put(value: Float)

    /**
     * Implementers get 4 unless they override it.
     */
    override val itemSize: Int
        get() = 4
}
