/*
 * Base type for web plugins, with a Serializable callback handle. Invoking a WebCallback inside a
 * plugin forwards to callWebCallback with that plugin as context.
 */
package unnamed

import java.io.Serializable

abstract class WebPlugin {

    companion object

    data class WebCallback(val callbackFn: String?) : Serializable {

        fun callWebCallback(webPlugin: WebPlugin, data: SerializableMarker?, extras: SerializableMarker?) {
            // A null, empty or literal "undefined" callback name is skipped.
            if (!callbackFn.isNullOrEmpty() && callbackFn != "undefined") {
                // No plugin context is attached, so nothing is delivered
                webPlugin.getPluginContext()
            }
        }
    }

    fun getPluginContext(): PluginContext? {
        return null
    }

    operator fun WebCallback.invoke(data: SerializableMarker? = null, extras: SerializableMarker? = null) {
        callWebCallback(this@WebPlugin, data, extras)
    }

    fun handleAppProtoData(appProtoData: SerializableMarker) {}
}
