/*
 * Callback taking a Trunk, a time in milliseconds and a TrunkUpdater.
 */
package unnamed

interface TimedCallback {
    fun handle(trunk: Trunk, timeMs: Long, updater: TrunkUpdater)

    companion object
}
