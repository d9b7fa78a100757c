/*
 * Contract for sharing a web page; every share field may be null.
 */
package unnamed

/** The web container's default share (title-bar right button) of the page. */
interface ShareBridgeContract {
    fun share(webApp: WebApp, title: String?, desc: String?, imageUrl: String?, url: String?, channels: String?)
}
