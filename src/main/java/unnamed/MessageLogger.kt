/*
 * Declares a callback that takes either a text message or an exception.
 */
package unnamed

/**
 * Receives either a message string or an exception.
 */
interface MessageLogger {
    fun onMessage(message: String)

    fun onError(exception: Exception)
}
