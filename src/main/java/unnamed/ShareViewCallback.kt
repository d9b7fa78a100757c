/*
 * Two no-argument hooks, call and execute; implementers must provide both, as neither has a
 * default body.
 */
package unnamed

/**
 * Callback with no arguments and no result.
 */
interface ShareViewCallback {

    /**
     * Takes no argument and returns nothing; callers rely only on it being invoked.
     */
    fun call()

    fun execute()
}
