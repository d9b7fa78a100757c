/*
 * A SuspendSink that accepts any value and discards it without suspending.
 */
package unnamed

object NoOpCallback2 : SuspendSink<Any?> {
    override suspend fun send(value: Any?) {}
}
