/*
 * next() returns the counter and then increments it under this object's lock.
 */
package unnamed

class SynchronizedSequence : SequenceSource {
    @JvmField
    @Volatile
    var value = 0L

    @Synchronized
    override fun next(): Long {
        return value++
    }
}
