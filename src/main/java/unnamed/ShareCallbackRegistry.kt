/*
 * Holds share callbacks keyed by transaction id. Null or blank ids are ignored on register.
 * Unregister removes and returns the callback, or null when the id is absent.
 */
package unnamed

internal object ShareCallbackRegistry {

    private val callbacks: MutableMap<String, ChannelShareCallback> = HashMap()

    fun register(transactionId: String?, iChannelShareCallback: ChannelShareCallback) {
        if (transactionId.isNullOrBlank()) return
        callbacks[transactionId] = iChannelShareCallback
    }

    fun unregister(transition: String?): ChannelShareCallback? =
        if (transition.isNullOrBlank()) null else callbacks.remove(transition)
}
