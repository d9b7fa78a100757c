/*
 * Hands out increasing Long values from zero, one per synchronized call.
 */
package unnamed

import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile

class SequenceGenerator : LongSource {
    @Volatile
    private var counter: Long = 0

    @Synchronized
    override fun next(): Long {
        return counter++
    }
}
