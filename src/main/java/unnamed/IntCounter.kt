/*
 * Keeps an Int in a replaying flow; the constructor emits the initial value, and reads and delta
 * updates both lock the instance.
 */
package unnamed

class IntCounter(initialValue: Int) :
    ReplayStateFlow<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST),
    ValueHolder<Int> {

    init {
        tryEmit(initialValue)
    }

    override fun getValue(): Int = synchronized(this) { lastReplayedValue() }

    fun addDelta(delta: Int) = synchronized(this) { tryEmit(lastReplayedValue() + delta) }
}
