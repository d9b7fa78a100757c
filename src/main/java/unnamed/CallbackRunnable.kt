/*
 * When run, fires the bean's web view callback, then hands the bean, possibly null, to the
 * handler.
 */
package unnamed

class CallbackRunnable(
    private val bean: WebApiBean?,
    private val host: JsBridgeHost,
    private val handler: WebMessageHandler?,
) : Runnable {
    override fun run() {
        bean?.callback(host.webView)
        handler?.handle(bean)
    }
}
