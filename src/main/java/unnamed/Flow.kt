/*
 * A suspending source that delivers its values to a SuspendSink.
 */
package unnamed

interface Flow<out T> {
    suspend fun collect(collector: SuspendSink<T>)
}
