/*
 * Creates event log builders and passes each reported one to every enabled interceptor,
 * TraceReporter first.
 */
package unnamed

object EventTracer {

    private val interceptors = listOf<ReviewCallback>(TraceReporter(), ReportTraceInterceptor())

    fun createTraceBuilder(eventKey: String) = EventLogBuilder(eventKey)

    fun reportTrace(traceBuilder: EventLogBuilder) {
        interceptors.forEach {
            it.takeIf { it.isEnabled() }?.bind(traceBuilder)
        }
    }
}
