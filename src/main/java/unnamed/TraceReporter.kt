/*
 * Forwards each event log builder to one logger: the event key and every parameter are put first,
 * then logged under the builder's tag.
 */
package unnamed

class TraceReporter : ReviewCallback {

    private val builder: EventLogger = LoggerHolder.createLogger()

    override fun bind(traceBuilder: EventLogBuilder) {
        builder.put("eventKey", traceBuilder.eventKey)
        traceBuilder.params.forEach { (key, value) ->
            builder.put(key, value)
        }
        builder.log(traceBuilder.tag)
    }

    override fun isEnabled(): Boolean = true
}
