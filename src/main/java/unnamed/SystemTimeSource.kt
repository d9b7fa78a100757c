/*
 * A single shared TimeSource that reads System.currentTimeMillis, which moves if the user changes
 * the device clock.
 */
package unnamed

/** The device's wall clock in milliseconds. */
class SystemTimeSource private constructor() : TimeSource {
    override fun now(): Long = System.currentTimeMillis()

    companion object {
        @JvmField
        val instance = SystemTimeSource()
    }
}
