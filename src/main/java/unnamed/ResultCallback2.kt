package unnamed

/**
 * Receives either a message string or an exception.
 */
interface ResultCallback2 {
    fun onMessage(message: String)

    fun onError(exception: Exception)
}
