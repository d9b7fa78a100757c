/*
 * Builds slash-separated event paths and logs each one, with its parameters, as a FrogData record
 * through Frog.log. Callers queue parameters with putParam and then call one of the with* methods.
 * withValues turns the values into a path, drains the queued and extra parameters into the record,
 * and logs it. Timing works through a companion map shared by all instances: withoutValues stamps
 * a start time for a path, and withUnique later turns it into a "duration" parameter.
 */
package unnamed

import com.bramenia.android.frog.model.FrogData

class EventTracker(
    private val prefix: String?,
    private val extras: Map<String, Any>?
) : QueryBuilder {

    private val clickPath = "/click"
    private val eventPath = "/event"
    private val timePath = "/time"
    private val exposePath = "/expose"

    /**
     * Parameters queued by putParam for the next logged entry. It stays null until the first put
     * and is reset to null once collectParams drains it.
     */
    private var pendingParams: MutableMap<String, Any?>? = null

    override fun withoutValues(vararg values: String): QueryBuilder {
        return buildPath(*values)?.let { path ->
            startTimes[path] = System.currentTimeMillis()
            this
        } ?: this
    }

    override fun withAnyValues(vararg values: String): QueryBuilder {
        return if (prefix.isNullOrBlank()) {
            withValues(eventPath, *values)
        } else {
            // With prefix "p", withAnyValues("a") logs "/event/p/a"; with no prefix it logs
            // "/event/a".
            withValues(eventPath, prefix, *values)
        }
    }

    override fun withExactValues(vararg values: String): QueryBuilder {
        return if (prefix.isNullOrBlank()) {
            withValues(timePath, *values)
        } else {
            withValues(timePath, prefix, *values)
        }
    }

    override fun withTags(vararg values: String): QueryBuilder {
        return if (prefix.isNullOrBlank()) {
            withValues(clickPath, *values)
        } else {
            withValues(clickPath, prefix, *values)
        }
    }

    override fun withUnique(vararg values: String): QueryBuilder {
        buildPath(*values)?.let { path ->
            try {
                if (startTimes.contains(path)) {
                    val duration = startTimes[path]?.let { start ->
                        System.currentTimeMillis() - start
                    }
                    startTimes.remove(path)
                    duration?.let {
                        // The elapsed milliseconds go in as "duration", which withValues copies
                        // into count only when the logged path begins with "/time".
                        putParam("duration", it).withValues(*values)
                    }
                }
            } catch (e: Throwable) {
            }
        }
        return this
    }

    override fun putParam(key: String?, value: Any?): QueryBuilder {
        if (key == null) {
            return this
        }

        if (value == null) {
            return this
        }

        // A later put with the same key replaces the earlier value.
        pendingParams = (pendingParams ?: mutableMapOf()).also {
            it[key] = value
        }

        return this
    }

    private fun collectParams(): Map<String, String> {
        if (extras == null && pendingParams == null) {
            return mapOf()
        }

        // Extras go in first and pending params second, so a pending key overrides an extra with
        // the same name. Null values are skipped and the rest become strings.
        return mutableMapOf<String, String>().apply {
            extras?.forEach { entry ->
                if (entry.value != null) {
                    this[entry.key] = entry.value.toString()
                }
            }

            pendingParams?.forEach { entry ->
                if (entry.value != null) {
                    this[entry.key] = entry.value.toString()
                }
            }
        }.also {
            // Draining here makes queued params apply to one logged entry only.
            pendingParams?.clear()
            pendingParams = null
        }
    }

    private fun buildPath(vararg values: String?): String? {
        // Any null or blank value gives null, and callers then log nothing.
        if (!noneBlank(*values)) {
            return null
        }

        // ("a","b") becomes "/a/b", while ("/event","a") already starts with a slash and becomes
        // "/event/a".
        return values.joinToString(separator = "/").let {
            if (it.startsWith("/")) {
                it
            } else {
                "/$it"
            }
        }
    }

    override fun withValues(vararg values: String): QueryBuilder {
        // A single value is treated as a whole path and split on "/" with blanks dropped, so
        // "/event/page/name" becomes ["event","page","name"].
        val formattedValues = if (values.size == 1) {
            values.first()?.split("/")?.filterNot {
                it == "/" || it.isBlank()
            }?.toTypedArray() ?: arrayOf()
        } else {
            values
        }

        // When no path can be built, queued params are not collected and stay pending for the next
        // call.
        return buildPath(*formattedValues)?.let {
            val params = collectParams()
            val frogTrackLog = FrogData(
                FrogLoggerProvider.config.productId,
                FrogLoggerProvider.config.versionName,
                it,
                -1L,
                params
            )

            // Three parts map in order to remark, category and userId. For example,
            // withAnyValues("a","b") with no prefix gives remark "/event", category "a" and userId
            // "b".
            if (formattedValues.size == 3) {
                frogTrackLog.remark = formattedValues[0]!!.removeSuffix("/")
                frogTrackLog.category = formattedValues[1]!!.removeSuffix("/")
                frogTrackLog.userId = formattedValues[2]!!.removeSuffix("/")
            }

            params["duration"]?.let { value ->
                value.toLongOrNull()?.let { count ->
                    if (it.startsWith("/time")) {
                        frogTrackLog.count = count
                    }
                }
            }

            Frog.log(frogTrackLog)
            this
        } ?: this
    }

    private fun noneBlank(vararg values: String?): Boolean =
        values.firstOrNull { it.isNullOrBlank() } == null

    companion object {
        /** Logs one entry at a whole path such as "/event/page/name", with optional params. */
        fun track(path: String, params: Map<String, Any?>? = null) {
            val tracker = EventTracker(null, null)
            params?.forEach { (key, value) -> tracker.putParam(key, value) }
            tracker.withValues(path)
        }

        // 记录用户在 path 上的时间
        private val startTimes: MutableMap<String, Long> by lazy {
            // This map is shared by every instance and keyed by the built path, so the start and
            // stop calls must pass the same values.
            HashMap<String, Long>()
        }
    }
}
