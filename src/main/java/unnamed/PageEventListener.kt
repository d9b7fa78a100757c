/*
 * Callbacks for an open event, text messages, error text and retry requests.
 */
package unnamed

interface PageEventListener {
    fun onOpen()

    fun onMessage(message: String)

    fun onError(error: String)

    fun onRetry()
}
