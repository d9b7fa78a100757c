/*
 * Logs a trace's params under the name "tag-eventKey". isEnabled always reports false.
 */
package unnamed

class ReportTraceInterceptor : ReviewCallback {
    override fun isEnabled(): Boolean {
        return false
    }

    override fun bind(traceBuilder: EventLogBuilder) {
        // For example, params (a, 1) and (b, 2) become "-->a:{1}" and "-->b:{2}", each ending in a
        // newline, joined together.
        traceBuilder.params.joinToString(
            separator = "-->",
            prefix = "-->",
            transform = { (first, second) -> "$first:{$second}\n" }).let { AppLog.log("${traceBuilder.tag}-${traceBuilder.eventKey}", it) }
    }
}
