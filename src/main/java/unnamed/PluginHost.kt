/*
 * Contract for a host exposing a lifecycle listener and attaching to a Context.
 */
package unnamed

import android.content.Context

interface PluginHost {
    val config: ActivityLifecycleListener

    fun attach(context: Context)
}
