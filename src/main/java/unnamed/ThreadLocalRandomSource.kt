/*
 * Supplies the calling thread's own Random from a per-instance thread-local.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomSource : PlatformRandom() {
    private val randomHolder = RandomThreadLocal()
    override fun javaRandom(): Random = randomHolder.get()
}
