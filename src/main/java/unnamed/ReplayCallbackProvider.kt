/*
 * Gives an optional ReplayControllerListener, which is null unless overridden.
 */
package unnamed

interface ReplayCallbackProvider {
    fun getReplayControllerListener(): ReplayControllerListener? {
        return null
    }
}
