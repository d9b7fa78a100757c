/*
 * Gives callers one static entry point that passes tracking events and app version setup to a
 * single ApmEventTracker shared by the whole object. The @JvmStatic and @JvmOverloads forms let
 * Java callers leave out the trailing map arguments.
 */
package unnamed

object AnalyticsReporter {
    private val tracker = ApmEventTracker()

    object Tracker {

        @JvmStatic
        @JvmOverloads
        fun track(
            url: String,
            action: String,
            traceId: String,
            props: Map<String, String> = emptyMap(),
            actionProps: Map<String, String> = emptyMap()
        ) {
            tracker.track(url, action, traceId, props, actionProps)
        }
        
        @JvmStatic
        @JvmOverloads
        fun trackEnd(url: String, props: Map<String, String>) {
            // An end event is an ordinary track call with action "end", an empty traceId and no
            // action properties.
            track(url, "end", "", props, emptyMap())
        }
    }

    @JvmStatic
    fun updateAppVersion(major: Int, minor: Int, appVersion: String) {
        tracker.initialize(major, minor, appVersion)
    }
}
