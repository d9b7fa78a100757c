/*
 * Keeps handlers keyed by an integer; each takes an argument and a WebCallback.
 */
package unnamed

import kotlin.Unit

abstract class HandlerRegistry : WebPlugin() {
    internal val handlers = mutableMapOf<Int, Function2<*, WebPlugin.WebCallback, Unit>>()
}
