/*
 * A single shared instance builds one trace per call from a sender's key, params and tag.
 */
package unnamed

/**
 * Sends a [LogSender]'s trace event: its key and params go to [EventTracer] as one trace under the
 * sender's tag, like an [EventLogBuilder]'s.
 */
class LogEvent private constructor() {

    fun trace(sender: LogSender) {
        val builder = EventTracer.createTraceBuilder(sender.eventKey)
        // Every param is added as a string, in the map's iteration order.
        sender.params.forEach { (key, value) -> builder.addStringParam(key, value) }
        builder.setTag(sender.tag)
    }

    companion object {
        val instance = LogEvent()
    }
}
