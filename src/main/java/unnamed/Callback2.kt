package unnamed

/**
 * Callback with no arguments and no result.
 */
interface Callback2 {

    /**
     * Takes no argument and returns nothing; callers rely only on it being invoked.
     */
    fun call()

    fun execute()
}
