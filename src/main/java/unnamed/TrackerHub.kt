/*
 * Routes app tracking through one ApmEventTracker shared by the whole singleton. setAppVersion
 * initializes that tracker with the version numbers and string. PageEventTracker forwards page
 * actions to the same tracker, and nested callers reach it only through these static methods.
 */
package unnamed

object TrackerHub {
    private val tracker = ApmEventTracker()

    @JvmStatic
    fun setAppVersion(major: Int, minor: Int, appVersion: String) {
        tracker.initialize(major, minor, appVersion)
    }

    /**
     * 具体事件相关的Tracker
     */
    object PageEventTracker {
        /**
         * 位置 - 动作跟踪 - 带自定义参数
         */
        @JvmStatic
        @JvmOverloads
        fun track(url: String, action: String, traceId: String, props: Map<String, String> = emptyMap(), actionProps: Map<String, String> = emptyMap()) {
            tracker
                .track(url, action, traceId, props, actionProps)
        }

        /**
         * 带自定义参数的end事件
         * @param url 位置标识
         * @param props 自定义参数
         */
        @JvmStatic
        @JvmOverloads
        fun trackEnd(url: String, props: Map<String, String>) {
            // An end event is a track call with the action fixed to "end", an empty trace id and
            // no action props.
            track(url, "end", "", props)
        }
    }
}
