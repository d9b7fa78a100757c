package unnamed

/**
 * Receives the URL to open together with a page id.
 */
interface AdCallback {
    fun accept(openUrl: String, pageId:Int)
}
