/*
 * A single-method contract for supplying trace information as a string.
 */
package unnamed

/**
 * 链路追踪信息提供者.
 */
interface TraceInfoProvider {
    fun getTraceInfo(): String
}
