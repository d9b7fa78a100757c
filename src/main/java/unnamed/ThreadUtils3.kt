/*
 * Builds a Thread that runs block, sets only the options that differ from their defaults, and
 * starts the thread unless start is false.
 */
package unnamed

import kotlin.Unit

object ThreadUtils3 {
    fun createThread(
        start: Boolean = true,
        daemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val thread = object : Thread() {
            override fun run() {
                block()
            }
        }
        if (daemon) thread.isDaemon = true
        // The default of -1, or any value up to 0, keeps the inherited priority, while a value
        // above Thread.MAX_PRIORITY makes the setter throw.
        if (priority > 0) {
            thread.priority = priority
        }
        if (name != null) {
            thread.name = name
        }
        if (contextClassLoader != null) {
            thread.contextClassLoader = contextClassLoader
        }
        if (start) {
            thread.start()
        }
        return thread
    }
}
