/*
 * Callback that reports whether it is enabled and binds itself to an EventLogBuilder.
 */
package unnamed

interface ReviewCallback {
    fun isEnabled(): Boolean

    fun bind(eventLogBuilder: EventLogBuilder)
}
