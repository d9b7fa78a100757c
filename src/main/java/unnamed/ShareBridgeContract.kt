package unnamed

/** The web container's own text/link share of the page. */
interface ShareBridgeContract {
    fun shareText(webApp: WebApp, path: String?, title: String?, content: String?, summary: String?, extra: String?)
}
