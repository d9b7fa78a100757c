package unnamed

/**
 * Receives the URL to open together with a page id.
 */
interface PushTokenCallback {
    fun accept(token: String, channel:Int)
}
