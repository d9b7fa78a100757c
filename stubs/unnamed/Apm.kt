// Stand-in for the APM SDK's entry point (the SDK is not served): it keeps the configuration it is
// initialized with, the listeners and the common params; no sampling, lag or OOM probe runs here, so
// listeners are only held, never called.
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Apm {
    @Volatile
    var config: ApmConfig? = null
        private set

    private val listeners = CopyOnWriteArrayList<ApmListener>()
    private val params = ConcurrentHashMap<String, String>()

    fun init(config: ApmConfig) {
        this.config = config
    }

    fun addListener(listener: ApmListener) {
        listeners.addIfAbsent(listener)
    }

    /** A common param sent with every APM report; a null value removes it. */
    fun putParam(key: String, value: String?) {
        if (value == null) params.remove(key) else params[key] = value
    }

    fun getParam(key: String): String? = params[key]
}
