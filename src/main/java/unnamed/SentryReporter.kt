/*
 * Sends URLs as info-level Sentry breadcrumbs with extra data, but only after enable() has been
 * called.
 */
package unnamed

object SentryReporter {

    /**
     * Volatile, so a call to enable() on one thread is seen by reporters on other threads.
     */
    @Volatile
    private var enabled = false

    fun enable() {
        enabled = true
    }

    fun reportEvent(url: String, extra: Map<String, String>) {
        if (!enabled) return
        val event = io.sentry.Breadcrumb()
        event.level = io.sentry.SentryLevel.INFO
        extra.forEach { (key, value) ->
            event.setData(key, value)
        }
        event.message = url
        io.sentry.Sentry.addBreadcrumb(event)
    }
}
