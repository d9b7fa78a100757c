package unnamed

/**
 * Callback with no arguments and no result.
 */
interface Callback2 {
    fun execute()
}
