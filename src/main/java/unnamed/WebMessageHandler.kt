/*
 * A functional interface, so a lambda can serve as a handler; the bean passed may be null.
 */
package unnamed

/** Handles one decoded web-API bean; JsBridgeHost keeps one per bean class. */
fun interface WebMessageHandler {
    fun handle(bean: WebApiBean?)
}
